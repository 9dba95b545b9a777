package ai.zile.app.base.ui;

import ai.zile.app.base.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The base frame (R.layout.base_frame) around a screen's content, and its states. */
final class Frame {
    final FrameLayout container;
    final View loadingView;
    /** Lies beneath the content: an empty list shows it, a page with its own background covers it. */
    private final TextView emptyView;
    private final TextView errorView;

    Frame(View root) {
        container = root.findViewById(R.id.container);
        loadingView = root.findViewById(R.id.loadingView);
        emptyView = root.findViewById(R.id.emptyView);
        errorView = root.findViewById(R.id.errorView);
    }

    void showContent() {
        container.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /** Over the content, which stays as it is. */
    void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    void showEmpty() {
        showContent();
        emptyView.setVisibility(View.VISIBLE);
    }

    /** In place of the content; a tap on the message runs action, if any. */
    void showError(CharSequence message, View.OnClickListener action) {
        container.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setOnClickListener(action);
        errorView.setClickable(action != null);
        errorView.setVisibility(View.VISIBLE);
    }
}
