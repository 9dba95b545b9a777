/*
 * Draws the distinct group letters as an evenly divided vertical column and maps a touch to the
 * letter under it. setIndexList takes one letter per list item and keeps each letter once, in
 * first-seen order. Each touch is reported with the touched letter and that letter's first index
 * in the item list.
 */
package ai.zile.app.login.view.grouplist;

import ai.zile.app.login.view.grouplist.listener.IndexTouchListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** A column of the group letters; touching one reports it with the first position of its group. */
public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexArray = new String[0];
    private List<String> tags = new ArrayList<>();
    private IndexTouchListener listener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2B2D2E"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** tags holds the letter of each list item; the bar shows each letter once. */
    public void setIndexList(List<String> tags, IndexTouchListener listener) {
        this.tags = tags;
        this.listener = listener;
        // LinkedHashSet keeps first-seen order, so the letters A, A, B, C, C give A, B, C.
        indexArray = new LinkedHashSet<>(tags).toArray(new String[0]);
        invalidate();
    }

    public String[] getIndexArray() {
        return indexArray;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexArray.length == 0) return;
        float cell = getHeight() / (float) indexArray.length;
        for (int i = 0; i < indexArray.length; i++) {
            // Each letter is centred in its cell: with a height of 260 and 26 letters, cells are
            // 10 px, and the first baseline sits near 5 px, shifted by the font's ascent and
            // descent.
            canvas.drawText(indexArray[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexArray.length == 0 || listener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onTouchEnd();
        } else {
            // y is scaled to a cell index, and clamping sends touches above or below the bar to
            // the first or last letter. For example, y 265 on a 260 px bar with 26 letters gives
            // 26, which is clamped to 25.
            int i = (int) (event.getY() / getHeight() * indexArray.length);
            String letter = indexArray[Math.max(0, Math.min(indexArray.length - 1, i))];
            listener.onIndexTouched(letter, tags.indexOf(letter));
        }
        return true;
    }
}
