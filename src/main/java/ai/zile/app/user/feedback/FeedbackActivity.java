/*
 * Feedback screen that binds itself into its layout, sets up the toolbar and a dark status bar
 * font, and keeps a character counter in step with the feedback text. Each edit to etFeedback
 * rewrites tvCount as the current length over 100.
 */
package ai.zile.app.user.feedback;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivityFeedbackBinding;

import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/user/fragment/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackModel, UserActivityFeedbackBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_feedback;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        initToolbar();
        // The counter changes only after the first edit; until then tvCount shows whatever the
        // layout sets.
        binding.etFeedback.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * Created with the activity but reads binding only when text changes, which can happen only
     * after initView has attached it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, 37 characters show "37/100". The 100 is only text here and does not
            // limit the length.
            binding.tvCount.setText(s.length() + "/100");
        }
    };
}
