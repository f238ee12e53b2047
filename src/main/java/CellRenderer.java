import javax.microedition.lcdui.Graphics;

/** Draws one item of a GridList in a cell of the size it gives. */
interface CellRenderer {
    int getCellWidth();

    int getCellHeight();

    void paintCell(Graphics g, Object item, int x, int y, boolean selected);
}
