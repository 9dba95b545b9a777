/*
 * Shows a dialog with a plain ListView of term strings; setTermNo refills the list the adapter
 * reads, and a tap passes the chosen string to the listener and then dismisses the dialog.
 */
package ai.zile.app.device.dialog;

import ai.zile.app.device.bean.BabyTermNo;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Lists the class terms; picking one hands it to the listener and closes. */
public class TermDialog extends Dialog {

    public interface OnTermSelectedListener {
        void onSelected(String term);
    }

    /**
     * The adapter is built on this same list, so setTermNo must change it in place and then
     * notify; a new list object would not be shown.
     */
    private final List<String> terms = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    private TermDialog(Context context, OnTermSelectedListener listener) {
        super(context);
        setTitle("选择期数");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, terms);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onSelected(terms.get(position));
            dismiss();
        });
        setContentView(list);
    }

    public static TermDialog create(Context context, OnTermSelectedListener listener) {
        return new TermDialog(context, listener);
    }

    public void setTermNo(BabyTermNo termNo) {
        terms.clear();
        // A null term list leaves the dialog empty; a null termNo itself throws.
        if (termNo.getTerms() != null) {
            terms.addAll(termNo.getTerms());
        }
        adapter.notifyDataSetChanged();
    }
}
