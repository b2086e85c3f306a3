package sorting;

import java.util.Comparator;

import languages.LanguageItem;

/** Orders the languages by sortOrder, highest first, so the selected one leads the list (kind 6). */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((LanguageItem) b).sortOrder, ((LanguageItem) a).sortOrder);
    }
}
