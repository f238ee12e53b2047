import javax.microedition.lcdui.Graphics;

/** An icon that tells its listeners when it is tapped, unless it is disabled, which washes it out. */
final class ArrowButton extends Component {
    private BitmapImage icon;
    boolean enabled = true;

    ArrowButton() {
        setFocusable(true);
    }

    final void setIcon(BitmapImage icon) {
        this.icon = icon;
    }

    final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    final int getPreferredWidth() {
        return icon.getWidth() + 4;
    }

    final int getPreferredHeight() {
        return icon.getHeight() + 4;
    }

    void pointerReleased(int px, int py) {
        if (enabled && contains(px, py)) fireAction();
    }

    void paintContent(Graphics g) {
        g.drawImage(icon.image, x + width / 2, y + height / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (!enabled) fill(g, x, y, width, height, 0xB0FFFFFF);
    }
}
