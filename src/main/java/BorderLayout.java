import java.util.Vector;

/**
 * Lays a panel out as North, South, West, East and Center: the edges take their preferred size in
 * that order, inside the panel's padding, and Center takes what is left.
 */
final class BorderLayout {
    private static final String[] ORDER = {"North", "South", "West", "East", "Center"};

    final void layout(BorderPanel panel, Vector components, Vector places) {
        Style s = panel.getStyle();
        int top = panel.y + s.top, bottom = panel.y + panel.height - s.bottom;
        int left = panel.x + s.left, right = panel.x + panel.width - s.right;
        for (int k = 0; k < ORDER.length; k++) {
            for (int i = 0; i < components.size(); i++) {
                if (!ORDER[k].equals(places.elementAt(i))) continue;
                Component c = (Component) components.elementAt(i);
                int w = c.getPreferredWidth(), h = c.getPreferredHeight();
                switch (k) {
                case 0: c.setBounds(left, top, right - left, h); top += h; break;
                case 1: bottom -= h; c.setBounds(left, bottom, right - left, h); break;
                case 2: c.setBounds(left, top, w, bottom - top); left += w; break;
                case 3: right -= w; c.setBounds(right, top, w, bottom - top); break;
                default: c.setBounds(left, top, right - left, bottom - top);
                }
            }
        }
    }
}
