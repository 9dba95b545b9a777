/*
 * Shows a centered dialog with the privacy notice, in which the title of the user agreement is a
 * blue link. onCreateView inflates the data-bound layout, clears the window background and calls
 * setupAgreementText. That method wires the confirm button to dismiss the dialog and builds the
 * spannable text. Tapping the link routes through ARouter to the agreement page. The lifecycle
 * overrides call super first and then report the event to the Sensors Data tracker.
 */
package ai.zile.app.ui.main;

import ai.zile.app.R;
import ai.zile.app.databinding.AppFragmentNotifyAgreementBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 展示APP隐私协议提示的弹窗
 */
@Route(path = "/app/notifyagreement/")
public class NotifyAgreementDialogFragment extends DialogFragment {
    public static final String TAG = "NotifyAgreementDialogFragment";


    /**
     * Set in onCreateView before setupAgreementText reads it, so that call must stay after
     * inflation.
     */
    private AppFragmentNotifyAgreementBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.app_fragment_notify_agreement, container, false);

        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setupAgreementText();

        return binding.getRoot();
    }

    private void setupAgreementText() {
        try {
            binding.tvConfirm.setOnClickListener(this::onCloseClick);

            String tips = "欢迎您使用书童童！我们高度重视您的数据安全与个人隐私。我们将通过《书童童用户协议及隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的安全技术。";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
            // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so
            // the link would not react.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // 协议书名号部分可点击
            spannableStringBuilder.setSpan(new AgreementSpan(), 32, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvContent.setText(spannableStringBuilder);
        } catch (Exception e) {
            // A failure here is only printed, leaving the dialog without its text or without its
            // close action, depending on where it failed.
            e.printStackTrace();
        }
    }

    /**
     * Static, so the span holds no reference to the fragment; it opens the agreement route by path
     * alone.
     */
    private static class AgreementSpan extends ClickableSpan {

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            ARouter.getInstance().build("/user/fragment/agreement").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super skips ClickableSpan's default link color and underline, so the
            // link is drawn blue with no underline.
            ds.setColor(Color.BLUE);
        }
    }


    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Dismissing is the confirm button's only effect; no acceptance is stored here.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Gravity is applied on each resume, when the window exists, so the dialog stays centered.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
