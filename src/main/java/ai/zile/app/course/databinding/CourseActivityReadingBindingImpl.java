/*
 * Concrete reading binding that maps eleven view slots and binds three observable string fields of
 * the view model to text views. Setting the view model requests a rebind. executeBindings then
 * re-registers the title, page and translation fields at local indexes 0 to 2, so a change to any
 * of them triggers another bind, and writes their current values into the views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.reading.ReadingViewModel;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

/** The title (slot 1), the page number (2) and, while it is asked for, the page's translation (3). */
public class CourseActivityReadingBindingImpl extends CourseActivityReadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 10 are id-mapped; slots 1 to 3 are the bound text views, which mapBindings
        // finds by binding tag.
        sViewsWithIds.put(R.id.layout_book, 4);
        sViewsWithIds.put(R.id.layout_page_container, 5);
        sViewsWithIds.put(R.id.lottie_open_book, 6);
        sViewsWithIds.put(R.id.btn_translate, 7);
        sViewsWithIds.put(R.id.btn_pause_and_start, 8);
        sViewsWithIds.put(R.id.layout_cover, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
    }

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CourseActivityReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CourseActivityReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three registration indexes used in executeBindings.
        super(bindingComponent, root, 3, (FrameLayout) bindings[4], (RelativeLayout) bindings[5],
                (LottieAnimationView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (FrameLayout) bindings[9], (ImageView) bindings[10]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        setRootTag(root);
        // Forces a first bind, so the texts are cleared and the translation view is hidden before
        // any view model arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ReadingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReadingViewModel viewModel) {
        this.mViewModel = viewModel;
        // No property-change notification is sent here; only a rebind is requested.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        ReadingViewModel viewModel = mViewModel;
        ObservableField<String> title = viewModel == null ? null : viewModel.title;
        ObservableField<String> page = viewModel == null ? null : viewModel.page;
        ObservableField<String> translation = viewModel == null ? null : viewModel.translation;
        // A null view model registers null at each index, which drops any earlier field so the old
        // view model no longer triggers rebinds.
        updateRegistration(0, title);
        updateRegistration(1, page);
        updateRegistration(2, translation);
        // Read once so that the text and the visibility check below use the same value.
        String translationText = translation == null ? null : translation.get();
        TextViewBindingAdapter.setText(mboundView1, title == null ? null : title.get());
        TextViewBindingAdapter.setText(mboundView2, page == null ? null : page.get());
        TextViewBindingAdapter.setText(mboundView3, translationText);
        // TextUtils.isEmpty is true for both null and an empty string, so the view is GONE in both
        // cases: for example GONE with no view model, and VISIBLE once translation holds any
        // non-empty text.
        mboundView3.setVisibility(TextUtils.isEmpty(translationText) ? View.GONE : View.VISIBLE);
    }
}
