package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Keeps one TextView as a small overlay window; the visible flag records whether it is attached,
 * so each add and remove happens once.
 */
public class ReleaseLabel {

    public Context context;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TextView label;

    /**
     * Must stay in step with the window manager, since adding an attached view or removing a
     * detached one is rejected.
     */
    public boolean visible = false;

    public ReleaseLabel(Context context) {
        this.context = context;
        // initLabel runs from the constructor, so the label, layout params and window manager all
        // exist before show is called.
        initLabel();
    }

    public void hide() {
        if (windowManager == null || label == null) {
            return;
        }
        if(visible){
            windowManager.removeView(label);
            visible = false;
        }
    }

    public final void initLabel() {
        label = new TextView(context);
        label.setText("release");
        label.setTextColor(Color.parseColor("#ffffff"));
        label.setWidth(80);
        label.setHeight(50);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.parseColor("#cc000000"));
        // Layout params are built only with the first window manager lookup, placing the window at
        // offset 0,0 from the bottom-right corner.
        if (windowManager == null) {
            initLayoutParams(0,0);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public final void initLayoutParams(int x, int y) {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;//悬浮窗的对齐方式
        layoutParams.x = x;
        layoutParams.y = y;
        layoutParams.width = 80;
        layoutParams.height = 50;

        // The window never takes focus or touches, so input reaches whatever lies beneath, and the
        // screen stays on while it is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;
    }

    public void show(String text) {
        // Concatenating with an empty string turns a null argument into the text "null" rather
        // than passing null on.
        label.setText(""+text);
        if(!visible){
            windowManager.addView(label, layoutParams);
            visible = true;
        }
    }
}
