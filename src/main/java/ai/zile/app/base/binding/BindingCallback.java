package ai.zile.app.base.binding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Item listener type of the generated bottom-navigation callbacks.
 */
public interface BindingCallback extends BottomNavigationView.OnNavigationItemSelectedListener {
}
