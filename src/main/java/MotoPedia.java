import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it makes the toolkit once and opens the screens by number, 0 the
 * main menu and 1 to 4 the menu's tabs. It also handles MAIN on the ABOUT screen.
 */
public final class MotoPedia extends MIDlet implements CommandHandler {
    Font font = Font.getDefaultFont();
    Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    String appName = "MotoPedia";
    String appVersion = "1.0";
    /** Grid index of the last tab opened, so the menu highlights it again. */
    int selectedMenu;
    DisplayManager manager;

    protected final void startApp() {
        // startApp is called again after a pause, so the toolkit is made only the first time.
        if (manager == null) {
            manager = new DisplayManager(this);
            showScreen(0);
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    final BitmapImage loadImage(String path) {
        try {
            return new BitmapImage(Image.createImage("/" + path));
        } catch (IOException e) {
            throw new RuntimeException(path + ": " + e);
        }
    }

    final void showScreen(int screen) {
        BaseForm form;
        switch (screen) {
        case 0:
            form = new MainMenu(this);
            break;
        case 3:
            form = new GlossaryScreen(this);
            break;
        case 4:
            form = new BaseForm();
            TextLabel label = new TextLabel(appName + " " + appVersion);
            label.setAlignment(Graphics.HCENTER);
            form.addComponent("Center", label);
            form.addCommand(new Command2("MAIN", 0));
            form.setCommandHandler(this);
            break;
        default:
            // 1 is BROWSER, 2 is SEARCH.
            form = new SearchScreen(this, screen == 2);
        }
        manager.setForm(form);
    }

    public final void onCommand(CommandEvent event) {
        showScreen(0);
    }
}
