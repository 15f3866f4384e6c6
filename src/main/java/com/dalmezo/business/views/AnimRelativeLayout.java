/*
 * Draws a moving diagonal white sheen over a RelativeLayout's children. onSizeChanged builds the
 * gradient, its paint and its matrix once, sized to the first non-zero measured size. A
 * ValueAnimator then shifts the gradient through the matrix on each frame and invalidates, and
 * dispatchDraw paints the bounds with that paint after the children. The running flag gates both
 * the overlay and the start and stop calls, and each start waits for the next global layout so it
 * begins after sizing.
 */
package com.dalmezo.business.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that paints a diagonal white highlight sweeping across its area while running;
 * the highlight is drawn over the children in dispatchDraw.
 */
public class AnimRelativeLayout extends RelativeLayout {
    /**
     * Holds the gradient with LIGHTEN blending, so the sheen can only brighten pixels the children
     * have already drawn.
     */
    public Paint shaderPaint;
    public Shader gradientShader;
    public Matrix shaderMatrix;
    public Rect bounds;
    /**
     * Zero means the gradient is not built yet; onSizeChanged checks it so the shader is created
     * once and keeps its first size after later resizes.
     */
    public int gradientWidth = 0;
    public int gradientHeight = 0;
    public float translateX = 0;
    public float translateY = 0;
    public ValueAnimator animator;
    public boolean running = false;
    public boolean autoRun = false;

    public AnimRelativeLayout(Context context) {
        super(context);
        init();
    }

    public AnimRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setupAnimator();
    }

    public final void setupAnimator() {
        try {
            // Each cycle runs from 0 to 1 over five seconds and repeats until cancelled.
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(5000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // Moves the gradient from two widths left of the view to two widths right, and
                    // down by one height; with width 400 and height 200, a value of 0 gives (-800,
                    // 0), 0.5 gives (0, 100) and 1 gives (800, 200).
                    translateX = gradientWidth * 4 * animatedValue - gradientWidth * 2;
                    translateY = gradientHeight * animatedValue;
                    shaderMatrix.setTranslate(translateX, translateY);
                    gradientShader.setLocalMatrix(shaderMatrix);
                    invalidate();
                }
            });

            // 在布局完成后启动动画
            if (autoRun) {
                // Registered only when autoRun is already set at this point; the listener removes
                // itself so the start happens once.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        running = true;
                        animator.start();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    public void stopAnimation() {
        // A second stop does nothing; invalidate redraws without the overlay because dispatchDraw
        // now sees running as false.
        if (running) {
            running = false;
            animator.cancel();
            invalidate();
        }
    }

    public void startAnimation() {
        try {
            // Builds a fresh animator, replacing the one from setupAnimator; running is set at
            // once, so until the deferred start the overlay is painted at the matrix's last
            // offset.
            if (!running) {
                running = true;
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(5000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float animatedValue = (float) animation.getAnimatedValue();
                        translateX = gradientWidth * 4 * animatedValue - gradientWidth * 2;
                        translateY = gradientHeight * animatedValue;
                        // Skips the frame while onSizeChanged has not built the shader, which is
                        // the case while the width is still zero.
                        if (shaderMatrix == null || gradientShader == null) {
                            return;
                        }
                        shaderMatrix.setTranslate(translateX, translateY);
                        gradientShader.setLocalMatrix(shaderMatrix);
                        invalidate();
                    }
                });
                // The animator starts only on the next global layout; if no layout pass follows
                // this call, the sheen does not move.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        animator.start();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the rectangle lies over them; the overlay is skipped when
        // stopped or before the shader exists.
        super.dispatchDraw(canvas);
        if (running && shaderMatrix != null) {
            canvas.drawRect(bounds, shaderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // bounds follows every measure pass, while the gradient keeps its first size.
        bounds = new Rect(0, 0, width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            if (gradientWidth == 0) {
                gradientWidth = getMeasuredWidth();
                gradientHeight = getMeasuredHeight();
                if (gradientWidth > 0) {
                    shaderPaint = new Paint();
                    // Transparent at both ends with a faint white peak at 90% along the diagonal;
                    // CLAMP keeps everything outside the band transparent.
                    gradientShader = new LinearGradient(
                            0, 0, gradientWidth, gradientHeight,
                            new int[]{0x00ffffff, 0x55ffffff, 0x00ffffff},
                            new float[]{0f, 0.9f, 1f},
                            Shader.TileMode.CLAMP
                    );
                    shaderPaint.setShader(gradientShader);
                    shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                    shaderMatrix = new Matrix();
                    // The horizontal offset equals an animated value of 0, so the band starts out
                    // of view to the left before the first frame.
                    shaderMatrix.setTranslate(-gradientWidth * 2, gradientHeight);
                    gradientShader.setLocalMatrix(shaderMatrix);
                    bounds = new Rect(0, 0, w, h);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }
}
