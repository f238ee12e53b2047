/*
 * Paints each main-menu cell in a fixed 80 by 60 box, icon above name, and GridList fits as many
 * of these across as its width allows.
 */
import javax.microedition.lcdui.Graphics;

/** Draws a MenuButton as its icon over its name, on a dark ground when it is selected. */
final class MenuRenderer implements CellRenderer {
    private final MainMenu menu;

    MenuRenderer(MainMenu menu) {
        this.menu = menu;
    }

    public final int getCellWidth() {
        return 80;
    }

    public final int getCellHeight() {
        return 60;
    }

    public final void paintCell(Graphics g, Object item, int x, int y, boolean selected) {
        MenuButton button = (MenuButton) item;
        // The fill is inset 2 pixels on each side, so it is 76 by 56.
        if (selected) Component.fill(g, x + 2, y + 2, getCellWidth() - 4, getCellHeight() - 4, 0xFF203040);
        g.drawImage(button.icon.image, x + getCellWidth() / 2, y + 6, Graphics.TOP | Graphics.HCENTER);
        g.setColor(selected ? 0xFFFFFF : 0x000000);
        g.setFont(menu.app.font);
        // With a bottom anchor, the name ends 4 pixels above the cell's lower edge.
        g.drawString(button.name, x + getCellWidth() / 2, y + getCellHeight() - 4, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
