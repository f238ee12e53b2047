/** Opens the tab selected on the main menu's grid. */
final class MenuSelectionHandler implements Runnable {
    private final MainMenu menu;

    MenuSelectionHandler(MainMenu menu) {
        this.menu = menu;
    }

    public final void run() {
        menu.navigate(menu.menuGrid.getSelectedIndex() + 1);
    }
}
