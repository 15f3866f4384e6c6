/*
 * Declares one no-argument getData call with no callback or result.
 */
package app.api;

public interface DataApi {
    void getData();
}
