/*
 * Callback for item clicks and named item events; events default to doing nothing.
 */
package ui.adapter;

public interface ItemListener<T> {
    void onItemClick(T item, int position);
    default void onItemEvent(String eventName, T item, int position) {}
}
