/** Told of a new selection with its index in the model that holds the items, -1 for none. */
interface ListActionListener {
    void selectionChanged(int sourceIndex);
}
