/*
 * Filters a fixed AreaInfo list by a typed query. performFiltering builds the kept list on
 * Filter's worker thread, and publishResults hands it to the one FilterListener on the UI thread.
 * The filter shows nothing itself; the listener decides what to do with each result.
 */
package ai.zile.app.login.device.area.adapter;

import ai.zile.app.login.bean.AreaInfo;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Keeps the areas whose Chinese or English name or calling code holds the typed text; empty text keeps all. */
public class AreaFilter extends Filter {
    private final List<AreaInfo> all;
    private FilterListener listener;

    public interface FilterListener {
        void onFiltered(List<AreaInfo> results);
    }

    AreaFilter(List<AreaInfo> all) {
        this.all = all;
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Null becomes empty, and the query is trimmed and lowercased; a leading plus is dropped,
        // so "+44" searches code "44".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        if (query.startsWith("+")) query = query.substring(1);
        List<AreaInfo> kept = new ArrayList<>();
        for (AreaInfo area : all) {
            // Only the English name is lowercased before matching; the Chinese name and the code
            // are compared as stored, and a null English name is skipped.
            if (query.isEmpty() || area.getChinese().contains(query) || area.getCode().contains(query)
                    || (area.getEnglish() != null && area.getEnglish().toLowerCase(Locale.ROOT).contains(query))) {
                kept.add(area);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (listener != null) listener.onFiltered((List<AreaInfo>) results.values);
    }
}
