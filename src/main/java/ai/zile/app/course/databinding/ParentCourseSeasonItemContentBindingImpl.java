/*
 * Binds one season row. It copies a season's name, subtitle and icon URL into the row, shows the
 * round layout only for an expired season, always hides the badge and icon views, and forwards
 * taps on the row to an item presenter. Setters record changes as bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits under the lock and redraws only the views
 * tied to them. onClick reads the current season and presenter when the tap arrives.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ParentCourseSeasonItemContentBindingImpl extends ParentCourseSeasonItemContentBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 9 are found by id and keep their tags; slots 0 to 6 come from tagged views,
        // which gives the array of 10.
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mIconView;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mCallback;

    public ParentCourseSeasonItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParentCourseSeasonItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (ai.zile.app.course.view.ZLRoundRectangleLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (ai.zile.app.course.view.ZLRoundRectangleLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared only on the tagged views; coverLayout, cardView and divider are found
        // by id only.
        this.roundLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[3];
        this.mIconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and the 0x4 tests, so a full pass redraws the season
                // views and also sets the fixed visibilities and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Here the item variable carries the season; unknown ids return false.
        if (BR.item == variableId) {
            setSeason((ai.zile.app.course.bean.ParentCourseSeason) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeason(@Nullable ai.zile.app.course.bean.ParentCourseSeason Season) {
        this.mSeason = Season;
        synchronized(this) {
            // Bit 0x1 marks the season, and the 0x5 mask catches either this bit or a full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Adapter bit 0x2 lies outside both masks; for example, dirty bits of 0x2 draw
            // nothing, and the new presenter takes effect on the next tap through onClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String SeasonSubName = null;
        int stateImgViewVISIBLEGONE1 = 0;
        java.lang.String ZLBindingUtilsSeasonGetIconUrl = null;
        boolean SeasonExpire = false;
        ai.zile.app.base.adapter.ItemPresenter adapter = this.mAdapter;
        ai.zile.app.course.bean.ParentCourseSeason season = this.mSeason;
        java.lang.String SeasonName = null;

        // With a null season the strings stay null and SeasonExpire stays false, so the round
        // layout is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (season != null) {
                    // read Season.subName
                    SeasonSubName = season.getSubName();
                    // read Season.isExpire()
                    SeasonExpire = season.isExpire();
                    // read Season.iconUrl
                    ZLBindingUtilsSeasonGetIconUrl = season.getIconUrl();
                    // read Season.name
                    SeasonName = season.getName();
                }
            // The 0x10 and 0x8 bits record in this local copy only which branch was taken;
            // mDirtyFlags is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                // An expired season shows roundLayout (VISIBLE), and a season that has not expired
                // hides it (GONE).
                if(SeasonExpire) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Season.isExpire() ? android.view.View.VISIBLE : android.view.View.GONE
                stateImgViewVISIBLEGONE1 = ((SeasonExpire) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.roundLayout.setVisibility(stateImgViewVISIBLEGONE1);
            ai.zile.app.base.binding.BindingAdapters.loadImage(this.imageView, ZLBindingUtilsSeasonGetIconUrl, getDrawableFromResource(this.imageView,  R.drawable.course_img_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, SeasonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, SeasonSubName);
        }
        // These values never depend on a variable, so they are set once per full invalidation and
        // not on every season change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.badgeView.setVisibility(android.view.View.GONE);
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mRootLayout, this.mCallback);
            this.mIconView.setVisibility(android.view.View.GONE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        ai.zile.app.base.adapter.ItemPresenter adapter = this.mAdapter;
        // Season
        ai.zile.app.course.bean.ParentCourseSeason season = this.mSeason;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // Only the presenter is null-checked; the season is passed as it is and may be null, and
        // sourceId is not consulted.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(callbackArg_0, season);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
