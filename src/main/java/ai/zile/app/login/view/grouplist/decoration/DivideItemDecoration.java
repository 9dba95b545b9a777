/*
 * Draws a thin divider below each item whose next item has the same tag, so the last item of each
 * group and the list's last item get none. getItemOffsets reserves the divider's height under such
 * items, and onDraw paints it in that gap between the list's horizontal padding. tags must line up
 * with adapter positions.
 */
package ai.zile.app.login.view.grouplist.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A hairline under each item that is not the last of its group. */
public class DivideItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private List<String> tags = new ArrayList<>();

    public DivideItemDecoration(Context context) {
        paint.setColor(Color.parseColor("#EBEBEB"));
        // Half a dp rounded, at least one pixel: density 3 gives 2 px, while density 0.75 rounds
        // to 0 and becomes 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    public DivideItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    private boolean divided(int position) {
        // NO_POSITION (-1) and the last position never get a divider.
        return position >= 0 && position + 1 < tags.size() && tags.get(position).equals(tags.get(position + 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divided(parent.getChildAdapterPosition(view))) outRect.bottom = height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (divided(parent.getChildAdapterPosition(child))) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
