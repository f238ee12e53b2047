/**
 * Told when a list model changes: type 1 a new selection at index, 2 the whole list, with index -1.
 */
interface ListChangeListener {
    void fireChanged(int type, int index);
}
