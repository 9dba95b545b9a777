/*
 * Abstract binding of the phone login screen. It exposes the nine views of the layout that have
 * ids and holds two variables: the LoginActivity that handles clicks, and the LoginViewModel whose
 * phone and code LiveData the implementation keeps in step with the two text fields.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.LoginViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
    public final TextView btnLogin;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final TextView tvAreaCode;
    public final TextView tvHint;
    public final TextView tvSendCode;
    public final TextView tvTitle;

    /**
     * Read only when a click comes in; while it is null every click is ignored.
     */
    @Nullable
    protected LoginActivity activity;
    /**
     * Both source and target of the phone and code text; while it is null the text fields neither
     * show nor store anything.
     */
    @Nullable
    protected LoginViewModel viewModel;

    protected LoginActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView btnLogin, EditText etCode, EditText etPhone, ImageView ivBack, ImageView ivClear,
            TextView tvAreaCode, TextView tvHint, TextView tvSendCode, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.tvAreaCode = tvAreaCode;
        this.tvHint = tvHint;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable LoginActivity activity);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
