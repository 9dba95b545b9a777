/*
 * Abstract binding of the area selector screen. It exposes the six views of the layout that have
 * ids and holds the AreaSelectorActivity variable, which LoginActivityAreaBindingImpl sets and
 * then reads when a click comes in.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.view.grouplist.IndexBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoginActivityAreaBinding extends ViewDataBinding {
    public final ImageView clearButton;
    public final IndexBar indexBar;
    public final TextView indexOverlay;
    public final RecyclerView recyclerView;
    public final EditText searchEdit;
    public final TextView searchHint;

    /**
     * Null until setActivity is called; while it is null the implementation ignores clicks.
     */
    @Nullable
    protected AreaSelectorActivity activity;

    /**
     * The views arrive already found and cast by the implementation. localFieldCount is the number
     * of observable fields the binding tracks, which is 0 for this screen.
     */
    protected LoginActivityAreaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView clearButton, IndexBar indexBar, TextView indexOverlay, RecyclerView recyclerView,
            EditText searchEdit, TextView searchHint) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.indexBar = indexBar;
        this.indexOverlay = indexOverlay;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchHint = searchHint;
    }

    public abstract void setActivity(@Nullable AreaSelectorActivity activity);
}
