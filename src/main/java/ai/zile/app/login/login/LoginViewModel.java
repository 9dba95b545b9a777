/*
 * Backs the phone login form. phoneInput and codeInput hold the typed text, buttonEnabled follows
 * whether both are non-empty, and hintText with tipsHighlight carries each refusal or status
 * message. sendCode and login check the input locally, then call LoginApi through request, which
 * unwraps the answer and delivers it on the UI thread. A successful login stores the session,
 * calls finishAll on the activity stack manager and opens the main route.
 */
package ai.zile.app.login.login;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.login.api.LoginApi;
import ai.zile.app.login.bean.WechatLogin;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;

/**
 * Phone and SMS code sign-in (loginType 1), or linking a phone to a WeChat account (loginType 0 with bindCode).
 * Refusals and server errors show in hintText, highlighted.
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * 0 makes login call bindPhone with bindCode; any other value makes it call phoneLogin.
     */
    public int loginType;
    public String from;
    public String bindCode;

    public final MutableLiveData<String> phoneInput = new MutableLiveData<>("");
    public final MutableLiveData<String> codeInput = new MutableLiveData<>("");
    public final MutableLiveData<String> hintText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> tipsHighlight = new MutableLiveData<>(false);

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void validatePhone() {
        updateButton();
    }

    public void validateCode() {
        updateButton();
    }

    private void updateButton() {
        boolean ready = !TextUtils.isEmpty(phoneInput.getValue()) && !TextUtils.isEmpty(codeInput.getValue());
        // Set only on change, so observers are not notified again with the same value.
        if (ready != Boolean.TRUE.equals(buttonEnabled.getValue())) buttonEnabled.setValue(ready);
    }

    /** The refusal for the number, or null when it can be sent: mainland numbers are 11 digits from 1. */
    private String checkPhone(String areaCode) {
        String phone = phoneInput.getValue();
        if (TextUtils.isEmpty(phone)) return "请输入手机号";
        // For area code 86 the number must be 1 followed by ten digits, as in 13800000000. Any
        // other area takes five to fifteen digits, so 12345 passes and 1234 fails.
        boolean valid = "86".equals(areaCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}");
        return valid ? null : "手机号格式不正确";
    }

    private void hint(String text, boolean highlight) {
        // Highlight is set before text, so an observer of hintText reads the matching
        // tipsHighlight.
        tipsHighlight.setValue(highlight);
        hintText.setValue(text);
    }

    public void sendCode(Activity activity, String areaCode) {
        String refusal = checkPhone(areaCode);
        if (refusal != null) {
            hint(refusal, true);
            return;
        }
        request(LoginApi.sendCode(phoneInput.getValue(), areaCode), sent -> hint("验证码已发送", false));
    }

    public void login(Activity activity, String areaCode) {
        String refusal = checkPhone(areaCode);
        // A phone refusal wins, and the empty-code refusal is used only when the number itself
        // passes.
        if (refusal == null && TextUtils.isEmpty(codeInput.getValue())) refusal = "请输入验证码";
        if (refusal != null) {
            hint(refusal, true);
            return;
        }
        String phone = phoneInput.getValue(), code = codeInput.getValue();
        request(loginType == 0 ? LoginApi.bindPhone(phone, code, areaCode, bindCode) : LoginApi.phoneLogin(phone, code, areaCode),
                this::saveSession);
    }

    private void saveSession(WechatLogin info) {
        SpUtils.setAccessToken(info.getAccessToken());
        SpUtils.setFamilyId(info.getFamilyId());
        SpUtils.setKidId(info.getKidId());
        SpUtils.setUid(info.getUid());
        SpUtils.setLoggedIn(true);
        SpUtils.setPhone(info.getPhone());
        // Session values are written before the activity stack is cleared and the main route
        // opened, and loginSuccess is posted last.
        ActivityStackManager.getInstance().finishAll();
        ARouter.getInstance().build("/app/main/").navigation();
        loginSuccess.setValue(true);
    }

    private <T> void request(Flowable<BaseResult<T>> call, io.reactivex.functions.Consumer<T> onAnswer) {
        // ResultMap turns each BaseResult into the T handed to onAnswer; any failure, including
        // one raised by ResultMap, shows its message highlighted.
        call.map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(onAnswer, e -> hint(e.getMessage(), true));
    }
}
