/*
 * A single line of text, optionally preceded by an icon, drawn inside a widget whose bounds come
 * from Component. It sizes itself from the style's font, the icon and a uniform margin. When
 * painted, it starts either at the left margin or at the centre of the content, and both icon and
 * text are vertically centred in the widget's height.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** One line of text with an optional icon before it, aligned left or centred. */
final class TextLabel extends Component {
    String text;
    BitmapImage icon;
    private int alignment = Graphics.LEFT;
    private int margin;

    TextLabel() {
        this("");
    }

    TextLabel(String text) {
        this.text = text;
    }

    final void setText(String text) {
        this.text = text;
    }

    final void setIcon(BitmapImage icon) {
        this.icon = icon;
    }

    final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    final void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * The icon and the text are separated by a fixed 2-pixel gap, so the gap is counted only when
     * an icon is set.
     */
    private int contentWidth() {
        return getStyle().font.stringWidth(text) + (icon == null ? 0 : icon.getWidth() + 2);
    }

    final int getPreferredWidth() {
        return contentWidth() + 2 * margin;
    }

    final int getPreferredHeight() {
        Font f = getStyle().font;
        // The taller of the font line and the icon sets the height, so a 32-pixel icon beside a
        // 16-pixel font gives 32 plus twice the margin.
        return Math.max(f.getHeight(), icon == null ? 0 : icon.getHeight()) + 2 * margin;
    }

    void paintContent(Graphics g) {
        // Centring ignores the margin. For example, with x 0, width 100 and content 40, the
        // drawing starts at 30. Any other alignment value starts at x plus the margin.
        int left = (alignment & Graphics.HCENTER) != 0 ? x + (width - contentWidth()) / 2 : x + margin;
        int middle = y + height / 2;
        if (icon != null) {
            g.drawImage(icon.image, left, middle, Graphics.LEFT | Graphics.VCENTER);
            left += icon.getWidth() + 2;
        }
        // The text is anchored at its top, half a font height above the middle, so it is centred
        // vertically just like the VCENTER-anchored icon.
        g.drawString(text, left, middle - getStyle().font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }
}
