/*
 * Holds a fixed array of items and a selected index, and announces each new selection: select
 * stores the index, then tells every source listener, then every change listener with type 1.
 */
import java.util.Vector;

/** A list model over a fixed array of items. */
final class ArrayModel implements ItemListModel {
    private final Object[] items;
    /**
     * Starts at 0, and select takes any int without checking it against size.
     */
    private int selection;
    private final Vector listeners = new Vector();
    private final Vector sourceListeners = new Vector();

    ArrayModel(Object[] items) {
        this.items = items;
    }

    public final int size() {
        return items.length;
    }

    public final Object getItem(int index) {
        return items[index];
    }

    public final int getSelection() {
        return selection;
    }

    public final void select(int index) {
        selection = index;
        for (int i = 0; i < sourceListeners.size(); i++)
            ((ListActionListener) sourceListeners.elementAt(i)).selectionChanged(index);
        // Type 1 means a new selection, and GridList reselects only on type 2, so this call does
        // not lead back into select.
        for (int i = 0; i < listeners.size(); i++)
            ((ListChangeListener) listeners.elementAt(i)).fireChanged(1, index);
    }

    public final void addListener(ListChangeListener listener) {
        listeners.addElement(listener);
    }

    public final void addSourceListener(ListActionListener listener) {
        sourceListeners.addElement(listener);
    }

    public final void removeSourceListener(ListActionListener listener) {
        sourceListeners.removeElement(listener);
    }
}
