package ai.zile.app.base.web;

/**
 * The base of the modules' web pages: AppWebViewActivity with a hint the page may ask for. Extra "execStatus" 1
 * asks a page for its hint once it is loaded.
 */
public abstract class BaseWebViewActivity extends AppWebViewActivity {
    protected int mExecStatus;

    @Override
    protected void initData() {
        mExecStatus = getIntent().getIntExtra("execStatus", 0);
        super.initData();
    }

    protected void handleExecStatus(int execStatus) {
        if (execStatus == 1) {
            showHintDialog();
        }
    }

    /** None by default. */
    public void showHintDialog() {
    }
}
