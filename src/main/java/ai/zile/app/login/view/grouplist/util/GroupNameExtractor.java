package ai.zile.app.login.view.grouplist.util;

import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Groups items by the first letter of their name (the pinyin initial for Chinese names), as ICU's index does. */
public abstract class GroupNameExtractor<T> {
    private final AlphabeticIndex.ImmutableIndex<Object> index =
            new AlphabeticIndex<>(Locale.CHINESE).addLabels(Locale.ENGLISH).buildImmutableIndex();
    private final Collator collator = Collator.getInstance(Locale.CHINESE);

    public abstract String getName(T item);

    /** The group letter of a name: A-Z, or # for any other. */
    public String getLetter(String name) {
        String label = index.getBucket(index.getBucketIndex(name == null ? "" : name)).getLabel();
        return label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z' ? label : "#";
    }

    /** Sorts by letter, then by name in Chinese order. */
    public void sortList(List<T> list) {
        Collections.sort(list, (a, b) -> {
            String la = getLetter(getName(a)), lb = getLetter(getName(b));
            if (!la.equals(lb)) return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
            return collator.compare(getName(a), getName(b));
        });
    }

    /** The letter of each item, in the list's order. */
    public List<String> getLetters(List<T> list) {
        List<String> letters = new ArrayList<>();
        for (T item : list) letters.add(getLetter(getName(item)));
        return letters;
    }
}
