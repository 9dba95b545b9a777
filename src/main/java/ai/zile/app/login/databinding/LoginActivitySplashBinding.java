/*
 * Holds the login choice screen's agreement check box, root layout, phone frame and agreement text
 * as final fields, each set once in the constructor, and keeps the SplashActivity that a subclass
 * receives through setActivity. The layout's views arrive as constructor arguments, while the
 * superclass takes the root view and the count of observed local fields.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.login.SplashActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The login choice screen: its agreement box and the views the impl wires to the activity. */
public abstract class LoginActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final FrameLayout phoneFrame;
  @NonNull
  public final TextView agreementText;
  /**
   * Null until setActivity supplies one; it is a plain protected field, so the subclass both
   * stores and reads it.
   */
  @Nullable
  protected SplashActivity activity;

  protected LoginActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView btnPhoneLogin, TextView btnWechatLogin, CheckBox cbAgreement, LinearLayout rootLayout,
      FrameLayout phoneFrame, TextView agreementText, TextView tvTipsCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.rootLayout = rootLayout;
    this.phoneFrame = phoneFrame;
    this.agreementText = agreementText;
  }

  public abstract void setActivity(@Nullable SplashActivity activity);
}
