package ai.zile.app.course.lesson.sections.word.mould.view;

import ai.zile.app.course.view.SingleViewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the word pager and takes over the drags its direction refuses (as SingleViewPager reads it), so the page
 * under the finger does not react to a refused swipe either.
 */
public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    /** The first page, which no page change sets, is limited too until it is done. */
    private SingleViewPager.ScrollDirection direction = SingleViewPager.ScrollDirection.LEFT;
    private float downX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAllowSwipeDiretion(SingleViewPager.ScrollDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || direction == SingleViewPager.ScrollDirection.BOTH) {
            return false;
        }
        float dx = ev.getX() - downX;
        return direction == SingleViewPager.ScrollDirection.NONE ? Math.abs(dx) > touchSlop : dx < -touchSlop;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // the rest of a refused drag ends here
        return true;
    }
}
