/*
 * Abstract holder for the schedule-editing layout: thirty-one view references and the presenter
 * that handles clicks. The constructor assigns each reference once, in parameter order.
 * setPresenter is left to subclasses so they can send clicks to whichever presenter is current.
 * The class keeps no other state, and showing, hiding or filling these views is done by code
 * outside it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.change.ChangeScheduleActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleChangeScheduleBinding extends ViewDataBinding {
    /**
     * The subclass fills contentLayout, dateLayout and repeatLayout from slots 1, 3 and 4 of its
     * bindings array, not from its id map.
     */
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout dateLayout;
    public final android.widget.LinearLayout repeatLayout;
    /**
     * Filled from slot 8, the same number that the subclass's onClick maps to the delete
     * confirmation.
     */
    public final android.widget.TextView btnDelete;
    public final android.widget.TextView tvTitle;
    public final android.widget.EditText etName;
    public final android.widget.RadioGroup rgFuncType;
    public final android.widget.TextView tvFuncType;
    public final android.widget.LinearLayout nonAlarmLayout;
    /**
     * Typed as a plain View, like repeatDivider, so the layout can use any view type for this
     * divider without breaking the cast.
     */
    public final android.view.View nonAlarmDivider;
    public final android.widget.LinearLayout audioOnlyLayout;
    public final android.widget.TextView tvContentName;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivMediaType;
    public final android.widget.ImageView ivAddContent;
    public final android.widget.TextView tvAddContent;
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvRepeatLabel;
    public final android.widget.TextView tvRepeat;
    public final android.widget.ImageView ivRepeatArrow;
    public final android.widget.ImageView ivRepeatIcon;
    public final android.view.View repeatDivider;
    public final android.widget.TextView tvSongRepeat;
    public final android.widget.TextView tvAllRepeat;
    public final android.widget.TextView tvStopIndex;
    /**
     * An EditText, so its text belongs to the user and is not set by any binding expression in the
     * subclass.
     */
    public final android.widget.EditText etReminder;
    public final android.widget.TextView tvReminderCount;
    /**
     * This is the framework Switch type; a layout that swapped in a different switch class would
     * fail the cast in the subclass.
     */
    public final android.widget.Switch switchSchedule;
    public final android.widget.TextView btnSave;
    public final android.widget.FrameLayout pickerContainer;

    @Nullable
    protected ChangeScheduleActivity mPresenter;

    /**
     * The 31 view parameters come in the same order as the fields. The subclass's casts must match
     * this order: two same-typed views swapped there would compile but bind to the wrong fields.
     */
    protected ScheduleChangeScheduleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout contentLayout, android.widget.LinearLayout dateLayout, android.widget.LinearLayout repeatLayout, android.widget.TextView btnDelete, android.widget.TextView tvTitle, android.widget.EditText etName, android.widget.RadioGroup rgFuncType, android.widget.TextView tvFuncType, android.widget.LinearLayout nonAlarmLayout, android.view.View nonAlarmDivider, android.widget.LinearLayout audioOnlyLayout, android.widget.TextView tvContentName, android.widget.ImageView ivCover, android.widget.ImageView ivMediaType, android.widget.ImageView ivAddContent, android.widget.TextView tvAddContent, android.widget.TextView tvStartTime, android.widget.TextView tvDate, android.widget.TextView tvRepeatLabel, android.widget.TextView tvRepeat, android.widget.ImageView ivRepeatArrow, android.widget.ImageView ivRepeatIcon, android.view.View repeatDivider, android.widget.TextView tvSongRepeat, android.widget.TextView tvAllRepeat, android.widget.TextView tvStopIndex, android.widget.EditText etReminder, android.widget.TextView tvReminderCount, android.widget.Switch switchSchedule, android.widget.TextView btnSave, android.widget.FrameLayout pickerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.dateLayout = dateLayout;
        this.repeatLayout = repeatLayout;
        this.btnDelete = btnDelete;
        this.tvTitle = tvTitle;
        this.etName = etName;
        this.rgFuncType = rgFuncType;
        this.tvFuncType = tvFuncType;
        this.nonAlarmLayout = nonAlarmLayout;
        this.nonAlarmDivider = nonAlarmDivider;
        this.audioOnlyLayout = audioOnlyLayout;
        this.tvContentName = tvContentName;
        this.ivCover = ivCover;
        this.ivMediaType = ivMediaType;
        this.ivAddContent = ivAddContent;
        this.tvAddContent = tvAddContent;
        this.tvStartTime = tvStartTime;
        this.tvDate = tvDate;
        this.tvRepeatLabel = tvRepeatLabel;
        this.tvRepeat = tvRepeat;
        this.ivRepeatArrow = ivRepeatArrow;
        this.ivRepeatIcon = ivRepeatIcon;
        this.repeatDivider = repeatDivider;
        this.tvSongRepeat = tvSongRepeat;
        this.tvAllRepeat = tvAllRepeat;
        this.tvStopIndex = tvStopIndex;
        this.etReminder = etReminder;
        this.tvReminderCount = tvReminderCount;
        this.switchSchedule = switchSchedule;
        this.btnSave = btnSave;
        this.pickerContainer = pickerContainer;
    }

    /**
     * Implementations store the presenter and request a rebind; clicks read it at the time they
     * happen.
     */
    public abstract void setPresenter(@Nullable ChangeScheduleActivity presenter);
}
