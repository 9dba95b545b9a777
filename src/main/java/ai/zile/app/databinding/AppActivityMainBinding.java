/*
 * Abstract binding for the main layout: it keeps a final reference to each view with an id, all
 * handed in by a concrete subclass, and leaves setMainActivity to that subclass.
 */
package ai.zile.app.databinding;

import ai.zile.app.base.view.NoScrollViewPager;
import ai.zile.app.ui.main.MainActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main layout's views and its one variable, the activity that supplies the pages and handles taps.
 */
public abstract class AppActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout audioPlayer;
  @NonNull
  public final ImageView audioPlayerBg;
  @NonNull
  public final ImageView audioPlayerBg1;
  /**
   * Field names follow the layout's view ids as they stand, contraintLayout included.
   */
  @NonNull
  public final ConstraintLayout contraintLayout;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final BottomNavigationView navigation;
  @NonNull
  public final ImageView playerIcon;
  @NonNull
  public final ImageView playerIcon2;
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The layout's only variable; it stays null until it is set.
   */
  @Nullable
  protected MainActivity mainActivity;

  /**
   * _localFieldCount is how many observable fields the ViewDataBinding base tracks; the views
   * passed in are ones found inside _root.
   */
  protected AppActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout audioPlayer, ImageView audioPlayerBg, ImageView audioPlayerBg1,
      ConstraintLayout contraintLayout, ConstraintLayout rootLayout, BottomNavigationView navigation,
      ImageView playerIcon, ImageView playerIcon2, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.audioPlayerBg = audioPlayerBg;
    this.audioPlayerBg1 = audioPlayerBg1;
    this.contraintLayout = contraintLayout;
    this.rootLayout = rootLayout;
    this.navigation = navigation;
    this.playerIcon = playerIcon;
    this.playerIcon2 = playerIcon2;
    this.viewPager = viewPager;
  }

  /**
   * Passing null is allowed and leaves the variable empty.
   */
  public abstract void setMainActivity(@Nullable MainActivity mainActivity);
}
