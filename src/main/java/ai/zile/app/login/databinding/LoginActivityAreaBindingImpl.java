/*
 * Builds the area selector binding from the inflated root. mapBindings collects the views into
 * slots by id, and the constructor wires two click listeners once. Each click goes through onClick
 * to whatever activity is set at that moment. No value is bound from the activity, so
 * executeBindings has nothing to do.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.login.BR;
import ai.zile.app.login.R;
import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.view.grouplist.IndexBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Clicks: 1 the clear button clears the search, 2 the hint starts a search. */
public class LoginActivityAreaBindingImpl extends LoginActivityAreaBinding implements ViewClickListener.Callback {

    /**
     * Maps view id to slot in the bindings array; slot 0 is the root, which is why seven slots are
     * asked for six views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clearButton, 1);
        sViewsWithIds.put(R.id.indexBar, 2);
        sViewsWithIds.put(R.id.indexOverlay, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.searchEdit, 5);
        sViewsWithIds.put(R.id.searchHint, 6);
    }

    public LoginActivityAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private LoginActivityAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (IndexBar) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[4], (EditText) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The listeners hold this binding, not the activity, so an activity set after construction
        // still receives the clicks.
        BindingAdapters.setOnClick(clearButton, new ViewClickListener(this, 1));
        BindingAdapters.setOnClick(searchHint, new ViewClickListener(this, 2));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.activity (5) is accepted; any other id, viewModel included, returns false.
        if (BR.activity != variableId) return false;
        setActivity((AreaSelectorActivity) variable);
        return true;
    }

    @Override
    public void setActivity(@Nullable AreaSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public final void onClick(int id, View view) {
        AreaSelectorActivity activity = this.activity;
        // Clicks before setActivity, or after the activity is set back to null, are dropped.
        if (activity == null) return;
        if (id == 1) activity.clearSearch();
        else activity.resetSearchState();
    }
}
