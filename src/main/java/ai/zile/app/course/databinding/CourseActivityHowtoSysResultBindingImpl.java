/*
 * Wires the system variant of the how-to report layout to a HowToReportSysActivity. A back button
 * and two text buttons each receive a listener whose click calls back, null-checked, into the
 * activity. The dirty-flag word drives executeBindings: bit 0x2 from invalidateAll attaches the
 * listeners, while bit 0x1 from setActivity needs no rebinding, because clicks read the activity
 * when they happen. setVariable takes only the reportActivity id.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.app.course.lesson.sections.howto.view.RoundCornerImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityHowtoSysResultBindingImpl extends CourseActivityHowtoSysResultBinding implements
    ViewClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The view with id iv_blur is the only one found by id, and it fills slot 4 after the root and
   * the three tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_blur, 4);
  }

  // views
  @NonNull
  private final ImageButton btnBack;
  // listeners
  @Nullable
  private final View.OnClickListener clickCallback3;
  @Nullable
  private final View.OnClickListener clickCallback1;
  @Nullable
  private final View.OnClickListener clickCallback2;

  public CourseActivityHowtoSysResultBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots in all: 0 for the root layout, 1 for the back button, 2 and 3 for the two text
    // buttons handed to the parent, and 4 for iv_blur.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CourseActivityHowtoSysResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundCornerImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
    );
    this.btnBack = (ImageButton) bindings[1];
    this.btnBack.setTag(null);
    this.rootLayout.setTag(null);
    this.btnExit.setTag(null);
    this.btnSubmit.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback3 = new ViewClickListener(this, 3);
    // onClick switches on these numbers: 1 calls onBackPressed, 2 calls submitAndExit and 3 calls
    // exitReport.
    this.clickCallback1 = new ViewClickListener(this, 1);
    this.clickCallback2 = new ViewClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting exactly 0x2 makes the next executeBindings attach the three listeners; the
      // constructor calls this so the first pass always does so.
      mDirtyFlags = 0x2L;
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
    // Returns false for other ids so the caller can tell the variable was not taken; a
    // reportActivity value of another type fails the cast.
    if (BR.reportActivity == variableId) {
      setActivity((HowToReportSysActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable HowToReportSysActivity Activity) {
    this.activity = Activity;
    synchronized (this) {
      // executeBindings does not test bit 0x1, but the rebind request still runs a pass; the
      // listeners pick up the new activity at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reportActivity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so a setter racing with this pass leaves
    // its bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HowToReportSysActivity activity = this.activity;

    if ((dirtyFlags & 0x2L) != 0) {


      // The listeners are the same instances built in the constructor, so a later pass only
      // registers them again.
      this.btnBack.setOnClickListener(this.clickCallback1);
      this.btnExit.setOnClickListener(this.clickCallback3);
      this.btnSubmit.setOnClickListener(this.clickCallback2);
    }
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // activity
        HowToReportSysActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        activityJavaLangObjectNull = (activity) != (null);
        // A null activity, before setActivity or after clearing it, turns the click into a no-op.
        if (activityJavaLangObjectNull) {


          activity.onBackPressed();
        }
        break;
      }
      case 2: {
        // activity
        HowToReportSysActivity activity = this.activity;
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
        HowToReportSysActivity activity = this.activity;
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
