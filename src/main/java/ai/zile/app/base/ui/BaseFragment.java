package ai.zile.app.base.ui;

import ai.zile.app.base.R;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * A page with a view model of type VM. onCreateView puts the content (the layout of getLayoutId(), none for 0) in
 * the base frame and makes the view model; onViewCreated runs initView, then loadData unless initView already did.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected VM viewModel;
    protected FragmentActivity mActivity;
    /** Holds the content. */
    protected FrameLayout container;
    /** The spinner, laid out in the frame's RelativeLayout. */
    protected View loadingView;
    private Frame frame;
    private boolean loadStarted;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Loads the page's data; an override that loads from initView calls super, so the base does not load again. */
    public void loadData() {
        loadStarted = true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_frame, parent, false);
        frame = new Frame(root);
        container = frame.container;
        loadingView = frame.loadingView;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, true);
        }
        if (viewModel == null) {
            viewModel = ViewModels.create(this, requireActivity().getApplication(), getClass(), BaseFragment.class);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadStarted = false;
        initView();
        if (!loadStarted) {
            loadData();
        }
    }

    /** Ends when the page's view is destroyed (when the page itself is, outside the view's life). */
    protected AndroidLifecycleScopeProvider getScopeProvider() {
        LifecycleOwner owner = getView() != null ? getViewLifecycleOwner() : this;
        return AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY);
    }

    /** Shows the content once initView has filled it. */
    protected void afterInitView() {
        showContent();
    }

    protected void showContent() {
        if (frame != null) {
            frame.showContent();
        }
    }

    protected void showLoading() {
        if (frame != null) {
            frame.showLoading();
        }
    }

    protected void showEmpty() {
        if (frame != null) {
            frame.showEmpty();
        }
    }

    /** A tap on the message runs action. */
    protected void showErrorWithAction(String message, View.OnClickListener action) {
        if (frame != null) {
            frame.showError(message, action);
        }
    }

    /** A tap on the message loads again. */
    protected void showNetworkError() {
        showErrorWithAction(getString(R.string.base_network_error), v -> {
            showLoading();
            loadData();
        });
    }
}
