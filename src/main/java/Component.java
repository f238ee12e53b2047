import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/** The toolkit's widget: bounds, a style, and the key, pointer and paint calls of one area. */
abstract class Component {
    int x, y, width, height;
    private final Style style = new Style();
    private boolean focusable;
    private final Vector actionListeners = new Vector();

    final Style getStyle() {
        return style;
    }

    void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    final boolean contains(int px, int py) {
        return px >= x && py >= y && px < x + width && py < y + height;
    }

    final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    final boolean isFocusable() {
        return focusable;
    }

    final void addActionListener(Runnable listener) {
        actionListeners.addElement(listener);
    }

    final void fireAction() {
        for (int i = 0; i < actionListeners.size(); i++)
            ((Runnable) actionListeners.elementAt(i)).run();
    }

    int getPreferredWidth() {
        return 0;
    }

    int getPreferredHeight() {
        return 0;
    }

    public void handleKey(int keyCode) {
    }

    void pointerPressed(int px, int py) {
    }

    void pointerDragged(int px, int py) {
    }

    void pointerReleased(int px, int py) {
    }

    /** Paints the background over what lies behind, as transparent as the style says, then the content. */
    final void paint(Graphics g) {
        g.setClip(x, y, width, height);
        fill(g, x, y, width, height, (255 - style.transparency) << 24 | style.background);
        g.setColor(style.color);
        g.setFont(style.font);
        paintContent(g);
    }

    abstract void paintContent(Graphics g);

    /** Fills a rectangle with a colour whose top byte is its opacity. */
    static void fill(Graphics g, int x, int y, int width, int height, int argb) {
        if (width <= 0 || height <= 0 || argb >>> 24 == 0) return;
        int[] row = new int[width];
        for (int i = 0; i < width; i++) row[i] = argb;
        for (int j = 0; j < height; j++) g.drawRGB(row, 0, width, x, y + j, width, 1, true);
    }
}
