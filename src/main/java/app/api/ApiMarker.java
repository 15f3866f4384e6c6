/*
 * Declares an empty interface that adds no methods to any implementer.
 */
package app.api;

public interface ApiMarker { }
