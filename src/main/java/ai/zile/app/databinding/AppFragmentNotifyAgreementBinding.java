/*
 * Abstract binding that holds the two text views of the notify-agreement layout, set once by the
 * subclass constructor from the mapped views; it declares no bindable variables.
 */
package ai.zile.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AppFragmentNotifyAgreementBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConfirm;
  @NonNull
  public final android.widget.TextView tvContent;
  protected AppFragmentNotifyAgreementBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvConfirm
      , android.widget.TextView tvContent
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }
}
