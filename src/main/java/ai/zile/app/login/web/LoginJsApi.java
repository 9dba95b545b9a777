package ai.zile.app.login.web;

/** The privacy page's bridge: the page calls no method of the app. */
public class LoginJsApi {
}
