/*
 * Connects the schedule-editing layout to its presenter. The constructor fills a 37-slot array:
 * slots 10 to 36 come from viewIdMap, and slots 1, 3, 4 and 8 are read too but are not in that
 * map. It passes the views to the base class and builds ClickBindings over the same array with
 * this class as callback. Each executeBindings pass calls clicks.bind, and onClick sends source
 * ids 1 to 9 to presenter methods, doing nothing when no presenter is set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.change.ChangeScheduleActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleChangeScheduleBindingImpl extends ScheduleChangeScheduleBinding implements ViewClickListener.Callback {
    /**
     * Ids start at slot 10; slots 1 to 9 are left out of this map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 10);
        viewIdMap.put(R.id.etName, 11);
        viewIdMap.put(R.id.rgFuncType, 12);
        viewIdMap.put(R.id.tvFuncType, 13);
        viewIdMap.put(R.id.nonAlarmLayout, 14);
        viewIdMap.put(R.id.nonAlarmDivider, 15);
        viewIdMap.put(R.id.audioOnlyLayout, 16);
        viewIdMap.put(R.id.tvContentName, 17);
        viewIdMap.put(R.id.ivCover, 18);
        viewIdMap.put(R.id.ivMediaType, 19);
        viewIdMap.put(R.id.ivAddContent, 20);
        viewIdMap.put(R.id.tvAddContent, 21);
        viewIdMap.put(R.id.tvStartTime, 22);
        viewIdMap.put(R.id.tvDate, 23);
        viewIdMap.put(R.id.tvRepeatLabel, 24);
        viewIdMap.put(R.id.tvRepeat, 25);
        viewIdMap.put(R.id.ivRepeatArrow, 26);
        viewIdMap.put(R.id.ivRepeatIcon, 27);
        viewIdMap.put(R.id.repeatDivider, 28);
        viewIdMap.put(R.id.tvSongRepeat, 29);
        viewIdMap.put(R.id.tvAllRepeat, 30);
        viewIdMap.put(R.id.tvStopIndex, 31);
        viewIdMap.put(R.id.etReminder, 32);
        viewIdMap.put(R.id.tvReminderCount, 33);
        viewIdMap.put(R.id.switchSchedule, 34);
        viewIdMap.put(R.id.btnSave, 35);
        viewIdMap.put(R.id.pickerContainer, 36);
    }

    /**
     * Built once in the constructor and used on every executeBindings pass.
     */
    private final ClickBindings clicks;

    public ScheduleChangeScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 37 is the highest mapped slot (36) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, viewIdMap));
    }

    private ScheduleChangeScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Switch) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.FrameLayout) bindings[36]);
        // Built after super returns, over the same bindings array the base constructor read. The 9
        // matches the highest source id that onClick handles.
        clicks = new ClickBindings(bindings, 9, this);
        setRootTag(root);
        // Invalidating here makes the first scheduled pass run executeBindings, and with it
        // clicks.bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((ChangeScheduleActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ChangeScheduleActivity presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Runs on every rebind, including the one that setPresenter requests.
        clicks.bind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Reads the field once, so the null check and the call below use the same presenter even
        // if setPresenter runs in between.
        ChangeScheduleActivity presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Ids outside 1 to 9 match no case and are ignored.
        switch (sourceId) {
            case 1:
                presenter.selectContent();
                break;
            case 2:
                presenter.showTimePicker();
                break;
            case 3:
                presenter.showDatePicker();
                break;
            case 4:
                presenter.showWeekRepeatDialog();
                break;
            case 5:
                // Ids 5 and 6 share one dialog and differ only in its argument: a click with
                // source id 6, for example, calls showRepeatCountDialog(2).
                presenter.showRepeatCountDialog(1);
                break;
            case 6:
                presenter.showRepeatCountDialog(2);
                break;
            case 7:
                presenter.showStopIndexDialog();
                break;
            case 8:
                presenter.showDeleteConfirm();
                break;
            case 9:
                // Id 9 sends the click to the presenter's back handling, not to a dialog.
                presenter.onBackPressed();
                break;
        }
    }
}
