/** A tab of the main menu: its name and its icon. */
final class MenuButton {
    final String name;
    final BitmapImage icon;

    MenuButton(MainMenu menu, String name, BitmapImage icon) {
        this.name = name;
        this.icon = icon;
    }
}
