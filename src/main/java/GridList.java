import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shows a list model as rows of as many cells as fit across; without a renderer each item is a
 * line of text across the whole width. The arrow keys move the selection, wrapping past the ends
 * when cyclic; fire, or a tap on a cell, tells the selection handler.
 */
final class GridList extends Component implements ListOwner, ListChangeListener {
    private ItemListModel model;
    private CellRenderer renderer;
    private boolean cyclic;

    GridList() {
        setFocusable(true);
    }

    GridList(Object[] items) {
        this();
        setModel(new ArrayModel(items));
    }

    final void setModel(ItemListModel model) {
        this.model = model;
        model.addListener(this);
    }

    final void setRenderer(CellRenderer renderer) {
        this.renderer = renderer;
    }

    final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    final void setSelectedIndex(int index) {
        model.select(index);
    }

    final int getSelectedIndex() {
        return model.getSelection();
    }

    final void setSelectionHandler(Runnable handler) {
        addActionListener(handler);
    }

    /** A new list, such as a new filter result, selects again the row it shows as selected. */
    public final void fireChanged(int type, int index) {
        if (type == 2) model.select(model.getSelection());
    }

    private int cellWidth() {
        return renderer == null ? width : renderer.getCellWidth();
    }

    private int cellHeight() {
        return renderer == null ? getStyle().font.getHeight() + 4 : renderer.getCellHeight();
    }

    private int columns() {
        return Math.max(1, width / cellWidth());
    }

    /** Four rows, for a list placed on an edge. */
    final int getPreferredHeight() {
        return 4 * cellHeight();
    }

    public final void handleKey(int keyCode) {
        int action = KeyMap.getInstance().getGameAction(keyCode), size = model.size();
        int step = action == Canvas.LEFT ? -1 : action == Canvas.RIGHT ? 1 : action == Canvas.UP ? -columns() : action == Canvas.DOWN ? columns() : 0;
        if (action == Canvas.FIRE) fireAction();
        if (step == 0 || size == 0) return;
        int next = getSelectedIndex() + step;
        next = cyclic ? (next % size + size) % size : Math.max(0, Math.min(next, size - 1));
        setSelectedIndex(next);
    }

    /** The first row drawn, so that the selected row is on screen. */
    private int firstRow() {
        int rows = Math.max(1, height / cellHeight());
        return Math.max(0, getSelectedIndex() / columns() - rows + 1);
    }

    /** The left edge of the cells, which stand centred across the width. */
    private int left() {
        return x + (width - columns() * cellWidth()) / 2;
    }

    /** The index of the item under the point, or -1. */
    final int indexAt(int px, int py) {
        int column = (px - left()) / cellWidth(), index = ((py - y) / cellHeight() + firstRow()) * columns() + column;
        return px >= left() && column < columns() && index < model.size() ? index : -1;
    }

    void pointerPressed(int px, int py) {
        int index = indexAt(px, py);
        if (index >= 0) setSelectedIndex(index);
    }

    void pointerReleased(int px, int py) {
        if (indexAt(px, py) == getSelectedIndex()) fireAction();
    }

    void paintContent(Graphics g) {
        int columns = columns(), w = cellWidth(), h = cellHeight(), first = firstRow() * columns, left = left();
        for (int i = first; i < model.size() && (i - first) / columns * h < height; i++) {
            int cx = left + i % columns * w, cy = y + (i - first) / columns * h;
            boolean selected = i == getSelectedIndex();
            if (renderer != null) {
                renderer.paintCell(g, model.getItem(i), cx, cy, selected);
            } else {
                if (selected) fill(g, cx, cy, w, h, 0xFF203040);
                g.setColor(selected ? 0xFFFFFF : getStyle().color);
                g.drawString(model.getItem(i).toString(), cx + 2, cy + 2, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
