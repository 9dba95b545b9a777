/*
 * Maps the login module's six layouts to their binding classes. A layout resource id is first
 * turned into a small local code. The view's root tag is then checked against the one string that
 * layout's binding expects, and the matching BindingImpl is built. The two inner lookups answer
 * the reverse questions, tag to layout id and binding variable id to name, and they hold the same
 * six tags and three BR ids.
 */
package ai.zile.app.login;

import ai.zile.app.login.databinding.LoginActivityAreaBindingImpl;
import ai.zile.app.login.databinding.LoginActivityBindDeviceBindingImpl;
import ai.zile.app.login.databinding.LoginActivityLoginBindingImpl;
import ai.zile.app.login.databinding.LoginActivitySelectDeviceBindingImpl;
import ai.zile.app.login.databinding.LoginActivitySplashBindingImpl;
import ai.zile.app.login.databinding.LoginWebViewActivityBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/** The login module's mapper: the login screens built so far. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes serve only as switch labels, so any distinct positive values work; 0 is what
   * layoutCodes returns for an unknown layout.
   */
  private static final int LAYOUT_LOGINACTIVITYSPLASH = 1;

  private static final int LAYOUT_LOGINWEBVIEWACTIVITY = 2;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 3;

  private static final int LAYOUT_LOGINACTIVITYAREA = 4;

  private static final int LAYOUT_LOGINACTIVITYBINDDEVICE = 11;

  private static final int LAYOUT_LOGINACTIVITYSELECTDEVICE = 12;

  /**
   * Maps resource id to local code; the initial capacity is only a size hint, and the array grows
   * to hold all six entries.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.login_activity_splash, LAYOUT_LOGINACTIVITYSPLASH);
    layoutCodes.put(R.layout.login_web_view_activity, LAYOUT_LOGINWEBVIEWACTIVITY);
    layoutCodes.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    layoutCodes.put(R.layout.login_activity_area, LAYOUT_LOGINACTIVITYAREA);
    layoutCodes.put(R.layout.login_activity_bind_device, LAYOUT_LOGINACTIVITYBINDDEVICE);
    layoutCodes.put(R.layout.login_activity_select_device, LAYOUT_LOGINACTIVITYSELECTDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here, so get yields 0 and the method falls through
    // to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what tells which layout variant the view came from, so without it no binding
      // can be chosen and this throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYSPLASH: {
          // Only the exact tag is accepted: a view tagged layout/login_activity_splash_1 under the
          // splash layout id throws instead of binding.
          if ("layout/login_activity_splash_0".equals(tag)) {
            return new LoginActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWEBVIEWACTIVITY: {
          if ("layout/login_web_view_activity_0".equals(tag)) {
            return new LoginWebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_web_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYAREA: {
          if ("layout/login_activity_area_0".equals(tag)) {
            return new LoginActivityAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYBINDDEVICE: {
          if ("layout/login_activity_bind_device_0".equals(tag)) {
            return new LoginActivityBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSELECTDEVICE: {
          if ("layout/login_activity_select_device_0".equals(tag)) {
            return new LoginActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_select_device is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is mapped from several root views, so this overload answers null for every
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from tag to layout resource id; an unknown tag gives 0, the same sentinel
    // that the null check returns.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for ids 0, 3 and 5, and null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Held in a nested class so that the table is built only when convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.activity, "activity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/login_activity_splash_0", R.layout.login_activity_splash);
      sKeys.put("layout/login_web_view_activity_0", R.layout.login_web_view_activity);
      sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
      sKeys.put("layout/login_activity_area_0", R.layout.login_activity_area);
      sKeys.put("layout/login_activity_bind_device_0", R.layout.login_activity_bind_device);
      sKeys.put("layout/login_activity_select_device_0", R.layout.login_activity_select_device);
    }
  }
}
