/*
 * Adds a no-op refreshEmptyState to ProductView's callbacks, which a screen overrides only when it
 * has an empty state.
 */
package view;

/**
 * The photo manager screen's name for ProductView.
 */
public interface PhotoManagerView extends ProductView {
    default void refreshEmptyState() {
    }
}
