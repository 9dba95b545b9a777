/*
 * Binds a schedule event row. A nine-entry id table puts the views in slots 1 to 9, and the
 * private constructor casts them into the base fields and installs a click listener on the root.
 * Two variables, the presenter and the event, each request a rebind when set. The binding pass
 * writes only the event's name and leaves the other views untouched.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemLoginScheduleContentBindingImpl extends ScheduleItemLoginScheduleContentBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each slot here equals the index cast in the private constructor, so the table and the
        // casts must change together; mapBindings gets 10 slots, which leaves slot 0 unread.
        viewIdMap.put(R.id.switchOffMask, 1);
        viewIdMap.put(R.id.ivEventType, 2);
        viewIdMap.put(R.id.tvStartAt, 3);
        viewIdMap.put(R.id.tvTimeLabel, 4);
        viewIdMap.put(R.id.ivMediaType, 5);
        viewIdMap.put(R.id.ivAlbumCover, 6);
        viewIdMap.put(R.id.tvMediaType, 7);
        viewIdMap.put(R.id.tvContentName, 8);
        viewIdMap.put(R.id.textViewCourseTime, 9);
    }

    public ScheduleItemLoginScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private ScheduleItemLoginScheduleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        setRootTag(root);
        // The listener reads mAdapter and mSchedule when tapped, not when set, so one listener
        // serves every item the row is rebound to; a tap with no presenter is ignored.
        root.setOnClickListener(v -> {
            if (mAdapter != null) mAdapter.onItemClick(v, mSchedule);
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids are checked here. A value of the wrong type for either one throws
        // ClassCastException, and any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((ItemPresenter) variable);
            return true;
        }
        if (BR.schedule == variableId) {
            setSchedule((LoginSchedule.ScheduleEventListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ItemPresenter adapter) {
        this.mAdapter = adapter;
        requestRebind();
    }

    @Override
    public void setSchedule(@Nullable LoginSchedule.ScheduleEventListBean schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The event name goes into tvTimeLabel, and a null event clears that text.
        tvTimeLabel.setText(mSchedule == null ? null : mSchedule.getName());
    }
}
