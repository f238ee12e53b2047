/*
 * Builds the application's start screen, with a title label carrying the app logo and a cyclic
 * grid that has one icon button per entry in tabNames. The grid reopens on the item stored in
 * app.selectedMenu. Both the Select command and the grid's selection handler lead to navigate,
 * which records the choice and asks the app to show the matching screen.
 */
import javax.microedition.lcdui.Graphics;

public final class MainMenu extends BaseForm implements CommandHandler {
    MotoPedia app;
    private String[] tabNames = {"BROWSER", "SEARCH", "GLOSSARY", "ABOUT"};
    GridList menuGrid;
    private BorderPanel mainLayout = new BorderPanel(new BorderLayout());
    /**
     * The size is taken from tabNames, so tabNames must stay declared above this field to be
     * initialised first.
     */
    private MenuButton[] menuItems = new MenuButton[tabNames.length];
    private TextLabel titleLabel;


    MainMenu(MotoPedia app) {
        this.app = app;

        titleLabel = new TextLabel(app.appName + " " + app.appVersion);

        // These ids must match the cases in onCommand.
        addCommand(new Command2("EXIT", 0), 0);
        addCommand(new Command2("SELECT", 1), 1);
        setScrollable(false);

        titleLabel.setIcon(app.loadImage("res/" + app.appName + "Logo.png").scale(32));
        titleLabel.setAlignment(Graphics.HCENTER);
        titleLabel.setMargin(4);
        titleLabel.getStyle().setFont(app.titleFont);

        for (int i = 0; i < tabNames.length; i++) {
            // The icon path is built from the lowercased tab name; "SEARCH", for example, loads
            // res/cmn/search.png.
            menuItems[i] = new MenuButton(this, tabNames[i], app.loadImage("res/cmn/" + tabNames[i].toLowerCase() + ".png"));
        }

        menuGrid = new GridList(menuItems);
        menuGrid.getStyle().setTransparency(150);
        menuGrid.setRenderer(new MenuRenderer(this));
        menuGrid.setCyclic(true);

        this.setLayout(new BorderLayout());

        // Restores the item chosen last time, which navigate saved.
        menuGrid.setSelectedIndex(app.selectedMenu);
        this.mainLayout.addComponent("Center", this.menuGrid);

        this.addComponent("Center", mainLayout);
        this.addComponent("North", titleLabel);

        this.menuGrid.setSelectionHandler(new MenuSelectionHandler(this));
        this.setCommandHandler(this);
    }

    final void navigate(int screen) {
        // Screen numbers are one more than the grid index, so subtracting one stores the grid
        // index to restore later.
        app.selectedMenu = screen - 1;
        app.showScreen(screen);
    }

    public final void onCommand(CommandEvent event) {
        switch (event.getCommand().getId()) {
            case 0: //exit
                app.notifyDestroyed();
                break;
            case 1: //select
                // Grid index 0, "BROWSER", becomes screen 1, and index 3, "ABOUT", becomes screen
                // 4.
                navigate(menuGrid.getSelectedIndex() + 1);
                break;
        }
    }
}
