/*
 * A RelativeLayout that clips what it draws to a rectangle with chosen rounded corners and paints
 * a solid fill, switching to a focus color while a touch is held. The constructor reads radius,
 * corner mask and colors from the ZLRoundAttres styleable. The setters and onSizeChanged rebuild
 * the clip path, which onDraw applies before painting. dispatchTouchEvent toggles the pressed flag
 * and asks for a redraw without consuming the event.
 */
package ai.zile.app.course.view;

import ai.zile.app.course.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 支持圆角功能的布局
 */
public class ZLRoundRectangleLayout extends RelativeLayout {

    // Corner bit flags in the order of Path.addRoundRect radii: top-left, top-right, bottom-right, bottom-left
    private static final int[] CORNER_FLAGS = { 1, 2, 4, 8 };

    /**
     * Rebuilt by updateClipPath; it stays empty when the radius is under 1 or no corner bit is
     * set, and onDraw then skips clipping.
     */
    private final Path clipPath = new Path();

    /**
     * Bit mask made of CORNER_FLAGS values; for example 5 rounds top-left (1) and bottom-right
     * (4).
     */
    private int roundedCorners;
    private int cornerRadius;
    /**
     * Raw ARGB int read with getInt; 0 means no fill is drawn.
     */
    private int backgroundColor = 0;
    /**
     * Replaces backgroundColor only while pressed, and only when non-zero.
     */
    private int backgroundFocusColor = 0;
    boolean pressed = false;

    public ZLRoundRectangleLayout(Context context) {
        this(context, null);
    }

    public ZLRoundRectangleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLRoundRectangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this neither the clip nor the fill would be
        // drawn.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZLRoundAttres);
        cornerRadius = a.getDimensionPixelSize(R.styleable.ZLRoundAttres_radius, 0);
        roundedCorners = a.getInt(R.styleable.ZLRoundAttres_roundedCorners, 0);
        backgroundColor = a.getInt(R.styleable.ZLRoundAttres_backgroundColor, 0);
        backgroundFocusColor = a.getInt(R.styleable.ZLRoundAttres_backgroundFocusColor, 0);
        a.recycle();
    }

    /**
     * Rebuilds only on a real change; before layout the size is 0, and onSizeChanged builds the
     * path again once the size is known.
     */
    public void setCornerRadius(int cornerRadius) {
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            updateClipPath();
            invalidate();
        }
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setRoundedCorners(int roundedCorners) {
        if (this.roundedCorners != roundedCorners) {
            this.roundedCorners = roundedCorners;
            updateClipPath();
            invalidate();
        }
    }

    /**
     * True only when every bit of corner is set, so hasCorner(3) needs both top corners.
     */
    public boolean hasCorner(int corner) {
        return (roundedCorners & corner) == corner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping to an empty path would hide everything, so an empty path means no rounding.
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        int backgroundColor = this.backgroundColor;
        if (pressed && this.backgroundFocusColor != 0) {
            backgroundColor = this.backgroundFocusColor;
        }

        // Fill is painted after the layout's own background, covering its whole bounds within the
        // clip.
        if (backgroundColor != 0) {
            Paint paint = new Paint();
            paint.setColor(backgroundColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is built from getWidth/getHeight, so it must follow every size change.
        updateClipPath();
    }

    private void updateClipPath() {
        clipPath.rewind();
        if (cornerRadius >= 1f && roundedCorners != 0) {
            float[] radii = new float[8];
            for (int i = 0; i < CORNER_FLAGS.length; ++i) {
                if (hasCorner(CORNER_FLAGS[i])) {
                    // Path.addRoundRect takes an x,y radius pair per corner; i = 2 (flag 4,
                    // bottom-right) fills radii[4] and radii[5].
                    radii[i * 2] = radii[i * 2 + 1] = cornerRadius;
                }
            }
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                    radii, Path.Direction.CW);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Compares the unmasked action, so pointer up/down actions from extra fingers reach
        // default and leave pressed unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                postInvalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                postInvalidate();
                break;
            default:
                break;
        }
        // Always passes the event on, so children still receive the touch; the highlight never
        // consumes it.
        return super.dispatchTouchEvent(event);
    }
}
