/*
 * Fills the video preview binding with its two views only. mapBindings finds them by id and places
 * them in slots 1 and 2 of a three-slot array. No variable can be set, because setVariable returns
 * false for every id.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.jzvd.JzvdStd;

public class SchedulePreVideoBindingImpl extends SchedulePreVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivVideoBack, 1);
        sViewsWithIds.put(R.id.jzVideo, 2);
    }

    public SchedulePreVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SchedulePreVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (JzvdStd) bindings[2]);
        // Only the root is tagged; no binding pass is requested here, and executeBindings would do
        // nothing anyway.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
