import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Runs the toolkit's own event thread. The canvas callbacks only queue their events; this thread
 * hands each to the current form, then paints the form into the canvas and flushes it.
 */
final class DisplayManager implements Runnable {
    static Display display;
    static Command okCommand = new Command("OK", Command.OK, 1);
    private static final Object lock = new Object();
    /** The manager that editable areas open their text box through. */
    private static DisplayManager current;

    TextBox textBox;
    DescriptionArea editedComponent;
    private final CanvasView canvas;
    /**
     * Pending events as {type, a, b}; the one being handled stays first until it is done. Types: 0
     * key pressed, 1 key released, 2 to 4 pointer pressed, dragged, released, 5 size, 6 hide, 7 show,
     * 8 a new form, which only needs painting.
     */
    final Vector events = new Vector();
    BaseForm form;
    private Component pressed;
    private boolean shown;

    DisplayManager(MIDlet midlet) {
        display = Display.getDisplay(midlet);
        current = this;
        canvas = new CanvasView(this);
        canvas.setFullScreenMode(true);
        new KeyMap(canvas);
        display.setCurrent(canvas);
        new Thread(this).start();
    }

    static Object getLock() {
        return lock;
    }

    static Canvas getCanvas(DisplayManager owner) {
        return owner.canvas;
    }

    static void handleKeyPressed(DisplayManager owner, int keyCode) {
        owner.post(0, keyCode, 0);
    }

    static void handleKeyReleased(DisplayManager owner, int keyCode) {
        owner.post(1, keyCode, 0);
    }

    static void handlePointerPressed(DisplayManager owner, int x, int y) {
        owner.post(2, x, y);
    }

    static void handlePointerDragged(DisplayManager owner, int x, int y) {
        owner.post(3, x, y);
    }

    static void handlePointerReleased(DisplayManager owner, int x, int y) {
        owner.post(4, x, y);
    }

    static void handleSizeChanged(DisplayManager owner, int width, int height) {
        owner.post(5, width, height);
    }

    static void handleHideNotify(DisplayManager owner) {
        owner.post(6, 0, 0);
    }

    static void handleShowNotify(DisplayManager owner) {
        owner.post(7, 0, 0);
    }

    /** Shows a form from any thread; it is laid out to the canvas before it is painted. */
    final void setForm(BaseForm next) {
        next.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        synchronized (lock) {
            form = next;
        }
        post(8, 0, 0);
    }

    private void post(int type, int a, int b) {
        synchronized (lock) {
            events.addElement(new int[] {type, a, b});
            lock.notify();
        }
    }

    public final void run() {
        while (true) {
            int[] e;
            synchronized (lock) {
                while (events.isEmpty()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                e = (int[]) events.elementAt(0);
            }
            dispatch(e[0], e[1], e[2]);
            synchronized (lock) {
                events.removeElementAt(0);
            }
        }
    }

    private void dispatch(int type, int a, int b) {
        if (type == 6 || type == 7) shown = type == 7;
        if (form == null) return;
        KeyMap keys = KeyMap.getInstance();
        switch (type) {
        case 0:
            // Softkeys act on release; every other key goes to the form as it is pressed.
            if (keys.getSoftkey(a) < 0) form.handleKey(a);
            break;
        case 1:
            form.fireCommand(keys.getSoftkey(a));
            break;
        case 2:
            pressed = form.componentAt(a, b);
            pressed.pointerPressed(a, b);
            break;
        case 3:
            if (pressed != null) pressed.pointerDragged(a, b);
            break;
        case 4:
            // A release goes to the widget that took the press, wherever the pointer is now.
            if (pressed != null) pressed.pointerReleased(a, b);
            pressed = null;
            break;
        case 5:
            form.setBounds(0, 0, a, b);
            break;
        }
        // While the canvas is hidden nothing is painted; showNotify paints the current state.
        if (shown) {
            Graphics g = canvas.getGraphics();
            form.paint(g);
            canvas.flushGraphics();
        }
    }

    /**
     * Opens the phone's text box for an editable area. Called on the event thread, it blocks here
     * until the canvas's commandAction sets it running again.
     */
    static void edit(DescriptionArea area) {
        DisplayManager owner = current;
        owner.editedComponent = area;
        owner.textBox = new TextBox(null, area.getText(), 1000, TextField.ANY);
        owner.textBox.addCommand(okCommand);
        owner.textBox.addCommand(new Command("CANCEL", Command.CANCEL, 1));
        owner.textBox.setCommandListener(owner.canvas);
        owner.canvas.setRunning(false);
        display.setCurrent(owner.textBox);
        owner.canvas.run();
    }
}
