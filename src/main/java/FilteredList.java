import java.util.Vector;

final class FilteredList implements ItemListModel, ListChangeListener {
    private ItemListModel source;
    private Vector matches;
    private Vector listeners = new Vector();

    public FilteredList(ListOwner owner, ItemListModel model) {
        this.source = model;
        model.addListener(this);
    }

    /**
     * With no filter applied, matches is null and indices pass through unchanged. A filtered index
     * past the last match gives -1.
     */
    private int toSourceIndex(int n) {
        if (matches == null)
            return n;
        if (matches.size() > n)
            return ((Integer) matches.elementAt(n)).intValue();
        else
            return -1;
    }

    /**
     * Returns -1 when the source item is not among the current matches.
     */
    private int indexOfSource(int n) {
        if (matches == null) {
            return n;
        } else {
            return matches.indexOf(new Integer(n));
        }
    }

    /**
     * Matches by case-insensitive substring and stores the source positions of the matching items.
     * Every item is cast to String.
     */
    public final void filter(String s) {
        matches = new Vector();
        s = s.toUpperCase();
        for (int i = 0; i < source.size(); i++) {
            if (((String) source.getItem(i)).toUpperCase().indexOf(s) >= 0) {
                matches.addElement(new Integer(i));
            }
        }
        fireChanged(2, -1);
    }

    public final Object getItem(int i) {
        return source.getItem(toSourceIndex(i));
    }

    public final int size() {
        if (matches == null) {
            return source.size();
        } else {
            return matches.size();
        }
    }

    public final int getSelection() {
        // A source selection hidden by the filter maps to -1, which is clamped to the first row.
        return Math.max(0, indexOfSource(source.getSelection()));
    }

    public final void select(int i) {
        source.select(toSourceIndex(i));
    }

    public final void addListener(ListChangeListener o) {
        listeners.addElement(o);
    }

    public final void removeListener(ListChangeListener o) {
        listeners.removeElement(o);
    }

    public final void addSourceListener(ListActionListener ai) {
        source.addSourceListener(ai);
    }

    public final void removeSourceListener(ListActionListener ai) {
        source.removeSourceListener(ai);
    }

    public final void fireChanged(int i, int i1) {
        // Events for hidden items are dropped. A negative index is forwarded unchanged.
        if (i1 >= 0)  // map the source index into the filtered list
        {
            if ((i1 = indexOfSource(i1)) < 0) {
                return;           // item is filtered out
            }
        }

        for (int i2 = 0; i2 < listeners.size(); i2++) {
            ((ListChangeListener) listeners.elementAt(i2)).fireChanged(i, i1);
        }
    }
}
