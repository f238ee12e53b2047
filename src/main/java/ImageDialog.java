import javax.microedition.lcdui.Graphics;

/** Shows the picture of one glossary entry over the glossary screen; any key or tap closes it. */
final class ImageDialog extends BaseForm {
    private final GlossaryScreen screen;
    final BitmapImage image;
    private boolean transparent;

    ImageDialog(GlossaryScreen screen, int index) {
        this.screen = screen;
        image = screen.midlet.loadImage("res/gls/" + index + ".png");
    }

    /** Opens the dialog inset by the margins; when transparent the glossary shows around it. */
    final void show(int top, int bottom, int left, int right, boolean transparent) {
        this.transparent = transparent;
        getStyle().setPadding(top, bottom, left, right);
        screen.midlet.manager.setForm(this);
    }

    public final void handleKey(int keyCode) {
        screen.midlet.manager.setForm(screen);
    }

    void pointerReleased(int px, int py) {
        screen.midlet.manager.setForm(screen);
    }

    void paintContent(Graphics g) {
        if (transparent) screen.paint(g);
        Style s = getStyle();
        int w = width - s.left - s.right, h = height - s.top - s.bottom;
        g.setClip(x + s.left, y + s.top, w, h);
        g.setColor(0xFFFFFF);
        g.fillRect(x + s.left, y + s.top, w, h);
        g.drawImage(image.image, x + s.left + w / 2, y + s.top + h / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(0x000000);
        g.drawRect(x + s.left, y + s.top, w - 1, h - 1);
    }
}
