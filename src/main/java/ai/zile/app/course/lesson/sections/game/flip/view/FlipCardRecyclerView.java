package ai.zile.app.course.lesson.sections.game.flip.view;

import ai.zile.app.course.lesson.sections.game.flip.adapter.FlipCardAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The card grid: it takes no touch while two unmatched cards are face up, until they have turned back. */
public class FlipCardRecyclerView extends RecyclerView {
    private FlipCardAdapter flipCardAdapter;

    public FlipCardRecyclerView(Context context) {
        super(context);
    }

    public FlipCardRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlipCardAdapter(FlipCardAdapter adapter) {
        this.flipCardAdapter = adapter;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return (flipCardAdapter != null && flipCardAdapter.isBusy()) || super.onInterceptTouchEvent(e);
    }
}
