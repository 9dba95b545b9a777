/*
 * Static entry points for the sign-in requests. Each one builds the Retrofit LoginService through
 * BaseApiClient and returns its Flowable unchanged, so no request goes out until a caller
 * subscribes, and threading is left to that caller.
 */
package ai.zile.app.login.api;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.login.bean.WechatLogin;

import io.reactivex.Flowable;

/** Sign-in requests; each answers with the session to save, on the caller's scheduler. */
public class LoginApi {

    private static LoginService service() {
        return BaseApiClient.getInstance().create(LoginService.class);
    }

    public static Flowable<BaseResult<WechatLogin>> wechatLogin(String code) {
        return service().wechatLogin(code);
    }

    public static Flowable<BaseResult<Object>> sendCode(String phone, String areaCode) {
        return service().sendCode(phone, areaCode);
    }

    public static Flowable<BaseResult<WechatLogin>> phoneLogin(String phone, String code, String areaCode) {
        return service().phoneLogin(phone, code, areaCode);
    }

    /**
     * The bindCode is the one a sign-in answer carries for a WeChat account that has no phone.
     */
    public static Flowable<BaseResult<WechatLogin>> bindPhone(String phone, String code, String areaCode, String bindCode) {
        return service().bindPhone(phone, code, areaCode, bindCode);
    }
}
