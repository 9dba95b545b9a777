/*
 * Declares the view fields of the punch-card editor layout: fourteen ImageView controls, five
 * TextViews, one LinearLayout and the RichEditor. A subclass supplies the slot array and
 * implements setActivity. The activity field is bindable, so change notices can be raised for it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.autoview.RichEditor;
import ai.zile.app.schedule.punchcard.editor.EditorActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleFragmentPunchcardEditorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionBlockquote, actionStrikethrough, actionSubscript, actionSuperscript, buttonAlignCenter,
            buttonAlignLeft, buttonAlignRight, buttonBold, buttonIndent, buttonItalic, buttonListOl, buttonListUl,
            buttonOutdent, buttonUnderline;
    @NonNull
    public final TextView buttonImage, buttonTextColor, insertVideo, tvMainPreview, tvTitle;
    @NonNull
    public final LinearLayout llMainColor;
    @NonNull
    public final RichEditor richEditor;
    /**
     * Marked bindable so that the subclass's setActivity can raise a change notice under
     * BR.activity.
     */
    @Bindable
    protected EditorActivity activity;

    /** views: the slots 1.. of the Impl, in the order of the fields above. */
    protected ScheduleFragmentPunchcardEditorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Object[] views) {
        // Reads slots 1 to 21 by fixed index, so the array must hold at least 22 entries, and a
        // view of another type in any slot throws ClassCastException here.
        super(bindingComponent, root, localFieldCount);
        actionBlockquote = (ImageView) views[1];
        actionStrikethrough = (ImageView) views[2];
        actionSubscript = (ImageView) views[3];
        actionSuperscript = (ImageView) views[4];
        buttonAlignCenter = (ImageView) views[5];
        buttonAlignLeft = (ImageView) views[6];
        buttonAlignRight = (ImageView) views[7];
        buttonBold = (ImageView) views[8];
        buttonIndent = (ImageView) views[9];
        buttonItalic = (ImageView) views[10];
        buttonListOl = (ImageView) views[11];
        buttonListUl = (ImageView) views[12];
        buttonOutdent = (ImageView) views[13];
        buttonUnderline = (ImageView) views[14];
        buttonImage = (TextView) views[15];
        buttonTextColor = (TextView) views[16];
        insertVideo = (TextView) views[17];
        tvMainPreview = (TextView) views[18];
        tvTitle = (TextView) views[19];
        llMainColor = (LinearLayout) views[20];
        richEditor = (RichEditor) views[21];
    }

    public abstract void setActivity(@Nullable EditorActivity activity);
}
