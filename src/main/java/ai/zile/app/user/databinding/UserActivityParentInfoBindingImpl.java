/*
 * Wires the parent profile layout to a ParentInfoActivity. The constructor resolves seven views,
 * each binding pass attaches click listeners with source ids 1 to 5, and onClick maps each id to
 * one presenter call. Setting the presenter requests a rebind, and clicks while it is null are
 * ignored.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.parent.ParentInfoActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The parent profile; the nickname row and field both start editing. */
public class UserActivityParentInfoBindingImpl extends UserActivityParentInfoBinding implements ViewClickListener.Callback {
    /**
     * Slots follow the base constructor's argument order; tvPhone in slot 5 fills its field but
     * gets no click listener below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etNickName, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.layoutNickName, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.tvRelation, 6);
        sViewsWithIds.put(R.id.tvWechat, 7);
    }

    public UserActivityParentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots fit the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserActivityParentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        setRootTag(root);
        // Schedules the first executeBindings pass, where the listeners are attached.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((ParentInfoActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ParentInfoActivity presenter) {
        mPresenter = presenter;
        // Runs executeBindings again, which installs fresh listener objects; they still go through
        // mPresenter at click time.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ivBack.setOnClickListener(new ViewClickListener(this, 1));
        ivAvatar.setOnClickListener(new ViewClickListener(this, 2));
        layoutNickName.setOnClickListener(new ViewClickListener(this, 3));
        etNickName.setOnClickListener(new ViewClickListener(this, 3));
        tvRelation.setOnClickListener(new ViewClickListener(this, 4));
        tvWechat.setOnClickListener(new ViewClickListener(this, 5));
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ParentInfoActivity presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Ids outside 1 to 5 fall through and do nothing; id 3 can come from either the row or the
        // field.
        switch (sourceId) {
            case 1: presenter.onBackPressed(); break;
            case 2: presenter.showPicSelectDialog(); break;
            case 3: presenter.editNickName(); break;
            case 4: presenter.showRelationPicker(); break;
            case 5: presenter.startWechatAuth(); break;
        }
    }
}
