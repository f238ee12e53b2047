import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped at spaces to the area's width. Up and down, or a drag, scroll text taller than the
 * area; fire on an editable area opens the phone's text box for it.
 */
final class DescriptionArea extends Component {
    private String text = "";
    private boolean editable = true;
    /** Pixels of text scrolled above the top of the area. */
    int scroll;
    private int lastY;

    DescriptionArea() {
        setFocusable(true);
    }

    final void setText(String text) {
        this.text = text;
        scroll = 0;
    }

    final String getText() {
        return text;
    }

    final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** One line tall, for an area placed on an edge, such as a query. */
    final int getPreferredHeight() {
        return getStyle().font.getHeight() + 4;
    }

    public final void handleKey(int keyCode) {
        int action = KeyMap.getInstance().getGameAction(keyCode);
        if (action == Canvas.UP || action == Canvas.DOWN) scrollBy((action == Canvas.UP ? -1 : 1) * getStyle().font.getHeight());
        else if (action == Canvas.FIRE && editable) DisplayManager.edit(this);
    }

    void pointerPressed(int px, int py) {
        lastY = py;
    }

    void pointerDragged(int px, int py) {
        scrollBy(lastY - py);
        lastY = py;
    }

    private void scrollBy(int dy) {
        int max = lines().size() * getStyle().font.getHeight() + 4 - height;
        scroll = Math.max(0, Math.min(scroll + dy, max));
    }

    /** The text cut into lines no wider than the area; a word wider than that gets a line of its own. */
    private Vector lines() {
        Vector lines = new Vector();
        Font f = getStyle().font;
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start + 1);
            if (end < 0) end = text.length();
            for (int next; end < text.length(); end = next) {
                next = text.indexOf(' ', end + 1);
                if (next < 0) next = text.length();
                if (f.substringWidth(text, start, next - start) > width - 4) break;
            }
            lines.addElement(text.substring(start, end).trim());
            start = end;
        }
        return lines;
    }

    void paintContent(Graphics g) {
        Vector lines = lines();
        int h = getStyle().font.getHeight();
        for (int i = 0; i < lines.size(); i++)
            g.drawString((String) lines.elementAt(i), x + 2, y + 2 + i * h - scroll, Graphics.TOP | Graphics.LEFT);
        if (editable) g.drawRect(x, y, width - 1, height - 1);
    }
}
