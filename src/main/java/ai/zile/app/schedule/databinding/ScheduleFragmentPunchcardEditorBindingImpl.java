/*
 * Supplies the slot table and variable handling for the editor layout declared by its base class.
 * The static block numbers the ids from 1 in array order, mapBindings fills a 22-entry array from
 * that table, and the base constructor copies the entries into fields. Because executeBindings is
 * empty, setting the activity changes no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.punchcard.editor.EditorActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleFragmentPunchcardEditorBindingImpl extends ScheduleFragmentPunchcardEditorBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Order matters: position i becomes slot i + 1, and the base reads slot 1 as
        // actionBlockquote through slot 21 as richEditor, so reordering this list swaps fields or
        // breaks casts.
        int[] ids = {R.id.action_blockquote, R.id.action_strikethrough, R.id.action_subscript, R.id.action_superscript,
                R.id.button_align_center, R.id.button_align_left, R.id.button_align_right, R.id.button_bold,
                R.id.button_indent, R.id.button_italic, R.id.button_list_ol, R.id.button_list_ul, R.id.button_outdent,
                R.id.button_underline, R.id.button_image, R.id.button_text_color, R.id.insert_video,
                R.id.tv_main_preview, R.id.tv_title, R.id.ll_main_color, R.id.rich_editor};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public ScheduleFragmentPunchcardEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((EditorActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable EditorActivity activity) {
        this.activity = activity;
        // Besides storing the activity, this raises a change notice, so observers of the bindable
        // activity property see the new value.
        notifyPropertyChanged(BR.activity);
    }

    @Override
    protected void executeBindings() {
    }
}
