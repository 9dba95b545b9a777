package ai.zile.app.course.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swipes can be limited to the previous page (LEFT) or turned off (NONE). */
public class SingleViewPager extends ViewPager {

    public enum ScrollDirection {
        /** No swipe. */
        NONE,
        /** Only back to the page on the left. */
        LEFT,
        BOTH
    }

    private ScrollDirection direction = ScrollDirection.BOTH;
    private float downX;

    public SingleViewPager(Context context) {
        super(context);
    }

    public SingleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowSwipeDiretion(ScrollDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onTouchEvent(ev);
    }

    /** A move toward the next page (finger to the left) is allowed only with BOTH. */
    private boolean allowed(MotionEvent ev) {
        if (direction == ScrollDirection.NONE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction == ScrollDirection.LEFT) {
            return ev.getX() >= downX;
        }
        return true;
    }
}
