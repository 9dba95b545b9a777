package ai.zile.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A thin bar over a web page: how far the page has loaded, in percent. */
public class WebProgressBarView extends View {
    private final Paint paint = new Paint();
    private int progress;

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50);
    }

    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Fills the bar, then runs onFinished after delayMillis. */
    public void finishProgress(int delayMillis, Runnable onFinished) {
        setNormalProgress(100);
        postDelayed(onFinished, delayMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
