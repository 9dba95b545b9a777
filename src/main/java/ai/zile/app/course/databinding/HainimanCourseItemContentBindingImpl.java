/*
 * Binds a lesson row to its data and click handler. The constructor maps four tagged views, clears
 * their tags and builds one click listener. setItem notifies and requests a rebind, while
 * setPresenter only stores the presenter. executeBindings reads the icon URL, name and sub-name
 * from the current item, pushes them into the image and the two text views, and attaches the
 * listener to the row. A tap reaches onClick, which reads the presenter and item at that moment
 * and passes on the tapped view and the item.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One HaiNiMan lesson row: cover (slot 1), name (2) and sub-name (3); a tap on the row (0) goes to the
 * presenter with the lesson.
 */
public class HainimanCourseItemContentBindingImpl extends HainimanCourseItemContentBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final ai.zile.app.base.binding.BindingListener mCallback;

    public HainimanCourseItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given. All four views are found through their binding tags: root at 0,
        // and the cover, name and sub-name at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private HainimanCourseItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, so the tag that mapBindings read does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // One listener with source id 1, created before invalidateAll so that any pass it leads to
        // finds the listener set.
        mCallback = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the else branch, so the two known ids report true.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.zile.app.course.bean.HaiNiManLessonBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ai.zile.app.base.adapter.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.course.bean.HaiNiManLessonBean Item) {
        this.mItem = Item;
        // Notifies observers of this binding that item changed, then schedules a pass that
        // refreshes the row.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ai.zile.app.base.adapter.ItemPresenter Presenter) {
        // No rebind, because the presenter is read only in onClick. A new presenter takes effect
        // on the next tap.
        this.mPresenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        ai.zile.app.course.bean.HaiNiManLessonBean item = mItem;
        // Locals start null, so a missing item still passes defined values to every adapter below.
        java.lang.String itemIconUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemSubName = null;

        // With a null item, all three values stay null: the image is loaded with a null URL and
        // both texts get null.
        if (item != null) {
            itemIconUrl = item.getIconUrl();
            itemName = item.getName();
            itemSubName = item.getSubName();
        }
        // The listener is attached on every pass and does not depend on the item.
        ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mboundView0, this.mCallback);
        // The placeholder drawable is looked up from the image view's resources on each pass and
        // passed along with the URL.
        ai.zile.app.base.binding.BindingAdapters.loadImage(this.mboundView1, itemIconUrl, getDrawableFromResource(this.mboundView1, R.drawable.course_img_placeholder));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubName);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read at tap time. With no presenter the tap is dropped, and with no item the presenter
        // receives null.
        ai.zile.app.base.adapter.ItemPresenter presenter = mPresenter;
        if (presenter != null) {
            // sourceId is not checked, because this row has a single listener, id 1.
            presenter.onItemClick(callbackArg_0, mItem);
        }
    }
}
