/*
 * Binds a punch card row of three fixed cells, each with a cover and a name, to a list the
 * subclass pulls from the row item. Subclasses supply entries, cover and title; executeBindings
 * runs after each item change and fills the cells in order from index 0.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.Collections;
import java.util.List;

/** A row of up to three covers with their names; cells past the row's list are hidden. */
public abstract class PunchCardThreeCellBinding extends PunchCardRowBinding {
    private final View[] cells;
    private final ImageView[] covers;
    private final TextView[] names;

    protected PunchCardThreeCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        cells = new View[]{root.findViewById(R.id.cell1), root.findViewById(R.id.cell2), root.findViewById(R.id.cell3)};
        covers = new ImageView[]{root.findViewById(R.id.ivCover1), root.findViewById(R.id.ivCover2), root.findViewById(R.id.ivCover3)};
        names = new TextView[]{root.findViewById(R.id.tvName1), root.findViewById(R.id.tvName2), root.findViewById(R.id.tvName3)};
    }

    /** The row's entries (the item's list). */
    protected abstract List<?> entries(Object item);

    protected abstract String cover(Object entry);

    protected abstract String title(Object entry);

    @Override
    protected void executeBindings() {
        // A null item gives an empty list, so all three cells go invisible without calling
        // entries.
        List<?> entries = mItem == null ? Collections.emptyList() : entries(mItem);
        for (int i = 0; i < 3; i++) {
            // With two entries, cells 0 and 1 are filled and cell 2 is hidden; entries past the
            // third are never shown.
            boolean shown = i < entries.size();
            // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
            cells[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            if (shown) {
                image(covers[i], cover(entries.get(i)));
                names[i].setText(title(entries.get(i)));
            }
        }
    }
}
