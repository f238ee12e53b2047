import javax.microedition.lcdui.Canvas;

/** Turns the phone's key codes into game actions and softkeys. */
final class KeyMap {
    private static KeyMap instance;
    private final Canvas canvas;

    KeyMap(Canvas canvas) {
        this.canvas = canvas;
        instance = this;
    }

    static KeyMap getInstance() {
        return instance;
    }

    /** The canvas's own game action for the key, 0 for none. */
    final int getGameAction(int keyCode) {
        return canvas.getGameAction(keyCode);
    }

    /** 0 for the left softkey, 1 for the right, -1 for any other key. */
    final int getSoftkey(int keyCode) {
        return keyCode == -6 ? 0 : keyCode == -7 ? 1 : -1;
    }

    /** Puts the text confirmed in the text box into the area that was edited. */
    static void onEditingComplete(DescriptionArea component, String text) {
        component.setText(text);
        component.fireAction();
    }
}
