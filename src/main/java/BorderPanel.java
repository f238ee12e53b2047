import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/** A widget that holds others and places them with its BorderLayout. */
class BorderPanel extends Component {
    private BorderLayout layout;
    private final Vector components = new Vector();
    private final Vector places = new Vector();

    BorderPanel(BorderLayout layout) {
        this.layout = layout;
        // A panel has no background of its own: the form's shows through it.
        getStyle().setTransparency(255);
    }

    final void setLayout(BorderLayout layout) {
        this.layout = layout;
    }

    final void addComponent(String place, Component c) {
        places.addElement(place);
        components.addElement(c);
    }

    /** Lays the children out again, after one of them has changed its size. */
    final void revalidate() {
        layout.layout(this, components, places);
    }

    final void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        revalidate();
    }

    /** The edges stacked above one another, beside the tallest of the rest. */
    final int getPreferredHeight() {
        int stacked = 0, row = 0;
        for (int i = 0; i < components.size(); i++) {
            int h = ((Component) components.elementAt(i)).getPreferredHeight();
            Object place = places.elementAt(i);
            if (place.equals("North") || place.equals("South")) stacked += h;
            else row = Math.max(row, h);
        }
        return getStyle().top + stacked + row + getStyle().bottom;
    }

    void paintContent(Graphics g) {
        for (int i = 0; i < components.size(); i++)
            ((Component) components.elementAt(i)).paint(g);
    }

    /** The innermost widget under the point, or this panel where no child is. */
    final Component componentAt(int px, int py) {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c.contains(px, py))
                return c instanceof BorderPanel ? ((BorderPanel) c).componentAt(px, py) : c;
        }
        return this;
    }

    /** The first focusable widget in the order they were added; it gets the form's keys. */
    final Component firstFocusable() {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c.isFocusable()) return c;
            if (c instanceof BorderPanel && (c = ((BorderPanel) c).firstFocusable()) != null) return c;
        }
        return null;
    }
}
