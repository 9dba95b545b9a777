/*
 * Joins the login screen to its view model in both directions. Text watchers, added once, push
 * each edit into phoneInput or codeInput, and executeBindings pulls those values back into the
 * fields. Both directions skip writing a value that is unchanged, which keeps an edit from
 * bouncing between field and LiveData.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.login.BR;
import ai.zile.app.login.R;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.LoginViewModel;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/** Binds the phone and code fields both ways to the view model; clicks: 1 area, 2 clear, 3 send code, 4 login. */
public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding implements ViewClickListener.Callback {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnLogin, 1);
        sViewsWithIds.put(R.id.etCode, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.tvAreaCode, 6);
        sViewsWithIds.put(R.id.tvHint, 7);
        sViewsWithIds.put(R.id.tvSendCode, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }

    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields, 0 for phoneInput and 1 for codeInput, match the registrations in
        // executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        BindingAdapters.setOnClick(tvAreaCode, new ViewClickListener(this, 1));
        BindingAdapters.setOnClick(ivClear, new ViewClickListener(this, 2));
        BindingAdapters.setOnClick(tvSendCode, new ViewClickListener(this, 3));
        BindingAdapters.setOnClick(btnLogin, new ViewClickListener(this, 4));
        // The watcher looks up the view model at each edit, not now while it is still null, so it
        // follows any view model set later.
        etPhone.addTextChangedListener(into(() -> viewModel == null ? null : viewModel.phoneInput));
        etCode.addTextChangedListener(into(() -> viewModel == null ? null : viewModel.codeInput));
        // Schedules the first executeBindings, which writes nothing while there is no view model.
        invalidateAll();
    }

    private interface Target {
        MutableLiveData<String> get();
    }

    private static TextWatcher into(Target target) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> field = target.get();
                // For example, typing 5 after 138 stores 1385. When executeBindings then sees the
                // field already holding 1385, it leaves the field alone, so nothing echoes back.
                if (field != null && !s.toString().equals(field.getValue())) field.setValue(s.toString());
            }
        };
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((LoginActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Only a rebind is requested here; the new view model's values reach the fields in the
        // next executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Registers the current LiveData in slots 0 and 1 so that a replaced view model's
            // fields are the ones followed; a null view model leaves the earlier registrations as
            // they are.
            updateLiveDataRegistration(0, viewModel.phoneInput);
            updateLiveDataRegistration(1, viewModel.codeInput);
            setText(etPhone, viewModel.phoneInput.getValue());
            setText(etCode, viewModel.codeInput.getValue());
        }
    }

    /**
     * A null value leaves the field as it is. An equal value is not set again, because setting it
     * would move the cursor and fire the watcher.
     */
    private static void setText(EditText view, String text) {
        if (text != null && !text.equals(view.getText().toString())) view.setText(text);
    }

    @Override
    public final void onClick(int id, View view) {
        LoginActivity activity = this.activity;
        // With no activity every click is dropped, the clear button's too.
        if (activity == null) return;
        // Slot 2 clears the phone field directly, and its watcher then sets phoneInput to the
        // empty string as well.
        if (id == 1) activity.openAreaPicker();
        else if (id == 2) etPhone.setText("");
        else if (id == 3) activity.sendVerifyCode();
        else if (id == 4) activity.loginByCode();
    }
}
