/*
 * Connects the game result screen's layout to a GameResultActivity by attaching click listeners to
 * an icon, a title text and an exit text, each of which calls back into the activity. A dirty-flag
 * word decides what executeBindings redoes. invalidateAll sets the bit that attaches the
 * listeners, while setActivity sets a different bit, because each click reads the current activity
 * at the moment it happens. Clicks that arrive while no activity is set do nothing.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityGameResultBindingImpl extends CourseActivityGameResultBinding implements
    ViewClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of views without binding expressions to their slots in the bindings array,
   * which come after the four tagged views in slots 0 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_trophy, 4);
    sViewsWithIds.put(R.id.iv_star1, 5);
    sViewsWithIds.put(R.id.iv_star2, 6);
    sViewsWithIds.put(R.id.iv_star3, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ImageView ivIcon;
  @NonNull
  private final TextView tvTitle;
  // listeners
  @Nullable
  private final BindingListener clickCallback3;
  @Nullable
  private final BindingListener clickCallback1;
  @Nullable
  private final BindingListener clickCallback2;

  public CourseActivityGameResultBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 and 2 are the icon and title, 3 is handed to the parent as a
    // TextView, and 4 to 7 are the trophy layout and the three stars listed in sViewsWithIds.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CourseActivityGameResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivIcon = (ImageView) bindings[1];
    this.ivIcon.setTag(null);
    this.tvTitle = (TextView) bindings[2];
    this.tvTitle.setTag(null);
    this.tvExit.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback3 = new ViewClickListener(this, 3);
    // The integer given to each listener is the sourceId that onClick switches on: 1 is the icon,
    // 2 the title and 3 the exit view.
    this.clickCallback1 = new ViewClickListener(this, 1);
    this.clickCallback2 = new ViewClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the only bit executeBindings tests, so setting it here is what makes the next pass
      // attach the three listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((GameResultActivity) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((GameResultViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable GameResultActivity Activity) {
    this.activity = Activity;
    synchronized (this) {
      // Bit 0x1 does not re-attach listeners. The callbacks look up this.activity at click time,
      // so a new activity takes effect on the very next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  /**
   * Only stores the reference; it sets no dirty bit and requests no rebind.
   */
  public void setViewModel(@Nullable GameResultViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the same lock the setters use, so a bit set during this
    // pass survives for the next one instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameResultActivity activity = this.activity;

    if ((dirtyFlags & 0x4L) != 0) {


      BindingAdapters.setOnClick(this.ivIcon, this.clickCallback1);
      BindingAdapters.setOnClick(this.tvTitle, this.clickCallback2);
      BindingAdapters.setOnClick(this.tvExit, this.clickCallback3);
    }
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // activity
        GameResultActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        // The activity may be null before setActivity is called or after it is cleared; a click
        // then does nothing.
        if (activityJavaLangObjectNull) {


          activity.onBackPressed();
        }
        break;
      }
      case 2: {
        // activity
        GameResultActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity.submitAndExit();
        }
        break;
      }
      case 3: {
        // activity
        GameResultActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


          activity.exitReport();
        }
        break;
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
