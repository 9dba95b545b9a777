package ai.zile.app.base.ui;

import ai.zile.app.base.viewmodel.BaseViewModel;

import androidx.databinding.ViewDataBinding;

/** A screen with a view model: BaseNoModelActivity, plus the view model of type VM, made before initView. */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseNoModelActivity<B> {
    protected VM viewModel;

    @Override
    void createViewModel() {
        viewModel = ViewModels.create(this, getApplication(), getClass(), BaseActivity.class);
    }
}
