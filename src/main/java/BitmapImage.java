import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** An image with the turns and scaling the screens ask of it. */
final class BitmapImage {
    private static final int[] TURNS = {Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180, Sprite.TRANS_ROT270};
    final Image image;

    BitmapImage(Image image) {
        this.image = image;
    }

    final int getWidth() {
        return image.getWidth();
    }

    final int getHeight() {
        return image.getHeight();
    }

    /** A copy turned clockwise by a multiple of 90 degrees. */
    final BitmapImage rotate(int degrees) {
        return new BitmapImage(Image.createImage(image, 0, 0, getWidth(), getHeight(), TURNS[degrees / 90 % 4]));
    }

    /** A copy whose longer side is size pixels, keeping the proportions. */
    final BitmapImage scale(int size) {
        int w = getWidth(), h = getHeight();
        int sw = w >= h ? size : Math.max(1, w * size / h), sh = h >= w ? size : Math.max(1, h * size / w);
        int[] from = new int[w * h], to = new int[sw * sh];
        image.getRGB(from, 0, w, 0, 0, w, h);
        for (int j = 0; j < sh; j++)
            for (int i = 0; i < sw; i++)
                to[j * sw + i] = from[(j * h / sh) * w + i * w / sw];
        return new BitmapImage(Image.createRGBImage(to, sw, sh, true));
    }
}
