/*
 * Reserves a header band above the first item of each group and draws the group's tag in it. tags
 * gives the tag of each adapter position, and a position starts a group when it is 0 or its tag
 * differs from the one before it. The setters return this for chaining. Headers are drawn in
 * onDraw relative to each child's top, so they scroll with the items.
 */
package ai.zile.app.login.view.grouplist.decoration;

import ai.zile.app.login.view.grouplist.util.DensityUtils;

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

/** Draws a letter header above the first item of each group; tags holds the letter of each position. */
public class GroupHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint background = new Paint(), text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> tags = new ArrayList<>();
    /**
     * groupHeight is in pixels, converted from dp by setGroupHeight, while textPadding is taken as
     * pixels directly.
     */
    private int groupHeight, textPadding;

    public GroupHeaderItemDecoration(Context context) {
        this.context = context;
        // The default height is 40 dp; text size and colours stay at Paint's defaults until their
        // setters are called.
        setGroupHeight(40);
    }

    public GroupHeaderItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public GroupHeaderItemDecoration setTextSize(int sp) {
        // scaledDensity follows the user's font scale, so 14 sp at a scaledDensity of 3 gives 42
        // px.
        text.setTextSize(sp * context.getResources().getDisplayMetrics().scaledDensity);
        return this;
    }

    public GroupHeaderItemDecoration setGroupHeight(int dp) {
        groupHeight = DensityUtils.dpToPx(context, dp);
        return this;
    }

    public GroupHeaderItemDecoration setGroupBackground(String color) {
        background.setColor(Color.parseColor(color));
        return this;
    }

    public GroupHeaderItemDecoration setTextColor(String color) {
        text.setColor(Color.parseColor(color));
        return this;
    }

    public GroupHeaderItemDecoration setTextPadding(int px) {
        textPadding = px;
        return this;
    }

    private boolean startsGroup(int position) {
        return position >= 0 && position < tags.size() && (position == 0 || !tags.get(position).equals(tags.get(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (startsGroup(parent.getChildAdapterPosition(view))) outRect.top = groupHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) continue;
            int bottom = child.getTop();
            // The band fills the space getItemOffsets reserved: with an 80 px header and a child
            // top of 300, it covers 220 to 300, and the text is centred near 260.
            c.drawRect(parent.getPaddingLeft(), bottom - groupHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            c.drawText(tags.get(position), parent.getPaddingLeft() + textPadding,
                    bottom - groupHeight / 2f - (text.ascent() + text.descent()) / 2, text);
        }
    }
}
