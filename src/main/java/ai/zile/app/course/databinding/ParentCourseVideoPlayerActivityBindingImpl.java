/*
 * Concrete binding for the player page, built on a two-slot array. The root takes slot 0 and the
 * player, found by id, takes slot 1. setActivity stores the activity and schedules a rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.player.video.HalfPlayer;
import ai.zile.app.course.player.video.VideoPlayerActivity;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The section player's page: one player. */
public class ParentCourseVideoPlayerActivityBindingImpl extends ParentCourseVideoPlayerActivityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is cast to HalfPlayer in the constructor, so the view with this id must be of
        // that type.
        sViewsWithIds.put(R.id.player, 1);
    }

    public ParentCourseVideoPlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ParentCourseVideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HalfPlayer) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((VideoPlayerActivity) variable);
            return true;
        }
        // Only BR.activity is accepted; any other variable id returns false.
        return false;
    }

    @Override
    public void setActivity(@Nullable VideoPlayerActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    /**
     * No expression reads the activity, so a pass changes no view. The activity is kept only for
     * getActivity.
     */
    @Override
    protected void executeBindings() {
    }
}
