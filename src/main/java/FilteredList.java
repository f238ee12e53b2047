/*
 * Presents a case-insensitive, substring-filtered view of another list model while keeping that
 * model as the single store of items and selection. The matches vector holds the source positions
 * of the visible items in source order, and null means no filter has been applied, so every call
 * passes straight through. Item access and selection convert filtered positions to source
 * positions, and getSelection converts back the other way. Change events from the source arrive
 * through fireChanged, are remapped to filtered positions, and are then forwarded to this view's
 * own listeners.
 */
import java.util.Vector;

final class FilteredList implements ItemListModel, ListChangeListener {
    private ItemListModel source;
    /**
     * Source positions as Integer objects, in ascending order because filter scans the source from
     * the start; null until the first call to filter.
     */
    private Vector matches;
    private Vector listeners = new Vector();

    public FilteredList(ListOwner owner, ItemListModel model) {
        this.source = model;
        model.addListener(this);
    }

    private int toSourceIndex(int index) {
        if (matches == null)
            return index;
        // A filtered position past the last match maps to -1 rather than throwing.
        if (matches.size() > index)
            return ((Integer) matches.elementAt(index)).intValue();
        else
            return -1;
    }

    private int indexOfSource(int sourceIndex) {
        if (matches == null) {
            return sourceIndex;
        } else {
            // A linear search, which gives -1 when the source item is not among the matches.
            return matches.indexOf(new Integer(sourceIndex));
        }
    }

    /**
     * Rebuilds matches from scratch on every call, so the result reflects the source at call time.
     * For example, the text "ab" against the items "Cab", "Dog" and "ABC" gives matches [0, 2],
     * and getItem(1) then returns source item 2.
     */
    public final void filter(String text) {
        matches = new Vector();
        text = text.toUpperCase();
        for (int i = 0; i < source.size(); i++) {
            // Each source item must be a String, because the cast fails for any other type.
            if (((String) source.getItem(i)).toUpperCase().indexOf(text) >= 0) {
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
        // If the source selection is hidden by the filter, indexOfSource gives -1, and this clamps
        // it to the first visible row.
        return Math.max(0, indexOfSource(source.getSelection()));
    }

    public final void select(int i) {
        source.select(toSourceIndex(i));
    }

    public final void addListener(ListChangeListener listener) {
        listeners.addElement(listener);
    }

    public final void removeListener(ListChangeListener listener) {
        listeners.removeElement(listener);
    }

    public final void addSourceListener(ListActionListener listener) {
        source.addSourceListener(listener);
    }

    public final void removeSourceListener(ListActionListener listener) {
        source.removeSourceListener(listener);
    }

    public final void fireChanged(int type, int index) {
        // An event with a negative index is not tied to a single item, so it is forwarded
        // unchanged.
        if (index >= 0)  // map the source index into the filtered list
        {
            if ((index = indexOfSource(index)) < 0) {
                return;           // item is filtered out
            }
        }

        for (int i = 0; i < listeners.size(); i++) {
            ((ListChangeListener) listeners.elementAt(i)).fireChanged(type, index);
        }
    }
}
