package ai.zile.app.base.ui;

import ai.zile.app.base.R;
import ai.zile.app.base.utils.ActivityStackManager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * A screen without a view model. onCreate runs, in order: initImmersionBar (AutoDisposeActivity), preInit, which may
 * finish the activity and so end onCreate; the push on the activity stack; the ARouter injection of the extras; the
 * content (the layout of getLayoutId(), none for 0) inside the base frame; initView; initData; initViewObservable.
 * The content is shown from the start; the show* helpers switch the frame's states.
 */
public abstract class BaseNoModelActivity<B extends ViewDataBinding> extends AutoDisposeActivity {
    protected B binding;
    protected AppCompatActivity activity;
    protected RxPermissions rxPermissions;
    /** null without a layout. */
    private Frame frame;

    /** The content's layout; 0 for none. */
    protected abstract int getLayoutId();

    /** Before anything else of the screen; the screen may finish itself here. */
    protected void preInit() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initViewObservable() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        preInit();
        if (isFinishing()) {
            return;
        }
        ActivityStackManager.getInstance().add(this);
        ARouter.getInstance().inject(this);
        rxPermissions = new RxPermissions(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(R.layout.base_frame);
            frame = new Frame(findViewById(R.id.base_frame));
            binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, frame.container, true);
        }
        createViewModel();
        initBaseView();
        initView();
        initData();
        initViewObservable();
    }

    /** BaseActivity makes its view model here, before initView. */
    void createViewModel() {
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    /** Puts the frame in its first state, the content shown. */
    protected void initBaseView() {
        showContent();
    }

    /** Shows the content once initView has filled it. */
    protected void afterInitView() {
        showContent();
    }

    /** Shows the frame's toolbar: the activity's title and a back arrow. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    protected void showContent() {
        if (frame != null) {
            frame.showContent();
        }
    }

    protected void hideLoading() {
        if (frame != null) {
            frame.hideLoading();
        }
    }

    protected void showEmpty() {
        if (frame != null) {
            frame.showEmpty();
        }
    }

    protected void showError(String message) {
        if (frame != null) {
            frame.showError(message, null);
        }
    }

    protected void showNetworkError() {
        showError(getString(R.string.base_network_error));
    }
}
