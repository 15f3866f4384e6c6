/*
 * Combines the load-more and refresh callbacks so one object can implement both.
 */
package app.refresh.listener;

public interface RefreshAndLoadListener extends LoadMoreListener, RefreshListener {

}
