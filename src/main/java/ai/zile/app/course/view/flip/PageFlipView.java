/*
 * Holds the current page number, its two loaded halves and a drag offset. The caller feeds touch
 * positions into startFlip, moveFlip and endFlip, and onDraw paints the halves plus a shaded strip
 * for the offset. A turn animates the offset out to a full width, then moves page by one, reloads
 * both halves through Glide and tells the listener. While a turn runs, drags and flipToNext are
 * ignored.
 */
package ai.zile.app.course.view.flip;

import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * An open picture book: the page shown spreads its left and right pictures over the two halves. A drag (startFlip,
 * moveFlip, endFlip) of more than a quarter of the width turns the page forward (to the left) or back; the turn
 * slides the page's edge across, then the next page shows.
 */
public class PageFlipView extends View {
    /**
     * Length of every turn, whatever distance remains.
     */
    private static final long TURN_MILLIS = 400;

    private final int courseId, lessonId;
    private final List<StoryBean.StoriesBean> pages;
    /**
     * Index 0 is the left picture and 1 the right; each stays null until its load finishes.
     */
    private final Bitmap[] halves = new Bitmap[2];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PageFlipEvents.PageFlipListener listener;
    /** 1-based. */
    private int page = 1;
    private float downX;
    /** How far the page's edge has travelled: below 0 forward, above 0 back. */
    private float offset;
    /**
     * Non-null only while a turn animates, and this is what blocks new drags and turns.
     */
    private ValueAnimator turning;

    public PageFlipView(Context context, int courseId, int lessonId, List<StoryBean.StoriesBean> pages) {
        super(context);
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.pages = pages;
        // Starts loading page 1's pictures at once.
        showPage();
    }

    public void setPageListener(PageFlipEvents.PageFlipListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        invalidate();
    }

    /** A turn under way ends at once. */
    public void onPause() {
        if (turning != null) {
            // end() jumps to the final value and fires onAnimationEnd, so the page still changes
            // before the pause.
            turning.end();
        }
    }

    public void startFlip(float x, float y) {
        downX = x;
    }

    public void moveFlip(float x, float y) {
        if (turning == null) {
            // The offset follows the finger from the down point; y is not used.
            offset = x - downX;
            invalidate();
        }
    }

    public void endFlip(float x, float y) {
        if (turning != null) {
            return;
        }
        float travel = x - downX;
        // The threshold is a quarter of the width: on an 800 px view a travel of -250 turns
        // forward unless this is the last page, while -150 snaps back.
        if (travel < -getWidth() / 4f && page < pageCount()) {
            turn(true);
        } else if (travel > getWidth() / 4f && page > 1) {
            turn(false);
        } else {
            offset = 0;
            invalidate();
        }
    }

    public void flipToNext() {
        if (turning == null && page < pageCount()) {
            turn(true);
        }
    }

    private int pageCount() {
        // A null list counts as no pages, so nothing can be turned.
        return pages == null ? 0 : pages.size();
    }

    private void turn(boolean forward) {
        int from = page;
        // Starts from the current offset, so a turn continues from where the finger let go, out to
        // minus the width going forward or plus it going back.
        turning = ValueAnimator.ofFloat(offset, forward ? -getWidth() : getWidth());
        turning.setDuration(TURN_MILLIS);
        turning.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        turning.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so that drags work again by the time the listener runs.
                turning = null;
                offset = 0;
                page = forward ? from + 1 : from - 1;
                showPage();
                if (listener != null) {
                    // The listener first gets the page that was left and the direction, then the
                    // page now shown.
                    listener.onPageTurn(from, forward);
                    listener.onPageEnd(page);
                }
            }
        });
        turning.start();
    }

    private void showPage() {
        // Old pictures are dropped at once so they do not show under the new page.
        halves[0] = halves[1] = null;
        invalidate();
        // An out-of-range page, such as page 1 of an empty list, is left blank.
        if (page < 1 || page > pageCount()) {
            return;
        }
        StoryBean.StoriesBean story = pages.get(page - 1);
        load(0, story.getImageL());
        load(1, story.getImageR());
    }

    private void load(int half, String name) {
        // Captures the page this load is for; a bitmap that arrives after a turn is dropped.
        int shown = page;
        Glide.with(getContext()).asBitmap().load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, name))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> t) {
                        if (shown == page) {
                            halves[half] = bitmap;
                            invalidate();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < 2; i++) {
            if (halves[i] != null) {
                // Half i spans x from i*width/2 to (i+1)*width/2, at full height.
                canvas.drawBitmap(halves[i], null, new Rect(i * width / 2, 0, (i + 1) * width / 2, height), paint);
            }
        }
        if (offset != 0) {
            // With width 800, offset -200 shades x 600 to 800 and offset 200 shades 0 to 200, in
            // translucent black.
            float edge = offset < 0 ? width + offset : offset;
            paint.setColor(Color.argb(60, 0, 0, 0));
            canvas.drawRect(offset < 0 ? edge : 0, 0, offset < 0 ? width : edge, height, paint);
            paint.setColor(Color.BLACK);
        }
    }
}
