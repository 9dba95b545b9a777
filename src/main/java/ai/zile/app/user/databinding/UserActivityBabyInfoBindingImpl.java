/*
 * Connects the baby profile layout to a BabyInfoActivity. The constructor resolves twelve views
 * into the base class fields, each binding pass attaches click listeners with source ids 1 to 6,
 * and onClick turns each id into one activity call. Setting the activity requests a rebind, and
 * invalidateAll in the constructor schedules the first pass even before any activity is set.
 * Clicks that arrive while no activity is set are ignored.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.baby.BabyInfoActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The baby profile: each row's click goes to the activity (see onClick). */
public class UserActivityBabyInfoBindingImpl extends UserActivityBabyInfoBinding implements ViewClickListener.Callback {
    /**
     * Slot numbers follow the order of the base constructor's arguments; they are not the click
     * source ids used in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etFullName, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.rbBoy, 5);
        sViewsWithIds.put(R.id.rbGirl, 6);
        sViewsWithIds.put(R.id.rgGender, 7);
        sViewsWithIds.put(R.id.tvArea, 8);
        sViewsWithIds.put(R.id.tvBirthday, 9);
        sViewsWithIds.put(R.id.tvRelation, 10);
        sViewsWithIds.put(R.id.tvSave, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
    }

    public UserActivityBabyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, so the highest index, 12, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private UserActivityBabyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioGroup) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12]);
        setRootTag(root);
        // Schedules the first executeBindings pass, which is where the click listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((BabyInfoActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable BabyInfoActivity activity) {
        mActivity = activity;
        // Runs executeBindings again, which replaces each listener with a new one; the listeners
        // only read mActivity at click time.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Source ids here are click codes for onClick. For example, ivBack gets 1 even though it
        // sits in slot 4 of sViewsWithIds.
        ivBack.setOnClickListener(new ViewClickListener(this, 1));
        ivAvatar.setOnClickListener(new ViewClickListener(this, 2));
        tvBirthday.setOnClickListener(new ViewClickListener(this, 3));
        tvRelation.setOnClickListener(new ViewClickListener(this, 4));
        tvArea.setOnClickListener(new ViewClickListener(this, 5));
        tvSave.setOnClickListener(new ViewClickListener(this, 6));
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The field is read once into a local; a null activity drops the click.
        BabyInfoActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Ids outside 1 to 6 match no case and do nothing.
        switch (sourceId) {
            case 1: activity.onBackPressed(); break;
            case 2: activity.showPicSelectDialog(); break;
            case 3: activity.showDatePicker(); break;
            case 4: activity.showRelationPicker(); break;
            case 5: activity.showAreaPicker(); break;
            case 6: activity.saveBabyInfo(); break;
        }
    }
}
