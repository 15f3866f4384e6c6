/*
 * Watches global layout passes of an activity's decor view and turns them into shown and hidden
 * callbacks for the soft keyboard. Each pass measures how much of the root view's height lies
 * below the visible window frame. The listener is only called when that measurement crosses the
 * threshold in either direction, so repeated layouts in the same state stay silent.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing in an activity, from the change of the visible
 * height of its window (a change of more than a quarter of the screen counts as the keyboard).
 */
public class KeyboardUtils {

    public static void setKeyboardListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        // The listener stays attached for the life of the decor view, and calling this method
        // twice adds two independent listeners.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Last reported state; it starts false, so the first callback is always a shown event.
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int screenHeight = root.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                // Example: a 2000-pixel root with the frame bottom at 1200 gives 800 > 500, so
                // shown; with the bottom at 1900, 100 is under 500, so hidden, and the hidden
                // callback receives that small remainder rather than the keyboard's height.
                boolean nowShown = keyboardHeight > screenHeight / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.onKeyboardShown(keyboardHeight);
                    } else {
                        listener.onKeyboardHidden(keyboardHeight);
                    }
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
