/** The items of a list and which of them is selected. */
interface ItemListModel {
    int size();

    Object getItem(int index);

    int getSelection();

    void select(int index);

    void addListener(ListChangeListener listener);

    void addSourceListener(ListActionListener listener);

    void removeSourceListener(ListActionListener listener);
}
