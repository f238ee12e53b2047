import javax.microedition.lcdui.Font;

/** How a widget is drawn: its font, its padding and how much of what lies behind it shows. */
final class Style {
    Font font = Font.getDefaultFont();
    int color = 0x000000;
    int background = 0xFFFFFF;
    /** 0 paints the background solid, 255 leaves it out. */
    int transparency;
    int top, bottom, left, right;

    final void setFont(Font font) {
        this.font = font;
    }

    final void setPadding(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    final void setTransparency(int transparency) {
        this.transparency = transparency;
    }
}
