/*
 * A hue bar that reports the colour under the finger. onSizeChanged spreads a gradient of the
 * seven HUES stops across the current width, onDraw fills the whole view with it, and onTouchEvent
 * turns the touch's x into the matching hue. The listener gets start on down, a colour on every
 * event, and stop on up or cancel.
 */
package ai.zile.app.schedule.autoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A bar of hues from red round to red; touching it picks the colour under the finger. */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The shader is tied to the width, so it is rebuilt on each resize; with null positions
        // the seven stops fall evenly, one every sixth of the width.
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    /** The colour at a fraction (0..1) of the bar's width. */
    private static int colorAt(float fraction) {
        // A clamped fraction maps linearly onto 0..360 degrees: x 150 on a 300 px bar gives 0.5,
        // hue 180, cyan, where the gradient has its cyan stop.
        float hue = 360f * Math.max(0f, Math.min(1f, fraction));
        // The % folds hue 360 back to 0, so both ends give red, as the bar's ends do.
        return Color.HSVToColor(new float[]{hue % 360f, 1f, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or before layout when the width is 0 and the division would fail, the
        // event goes to View.
        if (listener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onStartTrackingTouch(this);
        }
        // A drag past either end still gives red at the left and magenta-to-red at the right, by
        // the clamp.
        listener.onColorChanged(this, colorAt(event.getX() / getWidth()));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
