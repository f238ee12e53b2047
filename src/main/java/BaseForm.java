import javax.microedition.lcdui.Graphics;

/**
 * A screen: a panel over the whole canvas with a softkey bar at the bottom. Its two commands sit
 * on the bar, index 0 on the left softkey and 1 on the right, and go to its command handler.
 */
class BaseForm extends BorderPanel {
    private final Command2[] commands = new Command2[2];
    private CommandHandler handler;

    BaseForm() {
        super(new BorderLayout());
        // The bottom padding keeps the laid out widgets above the softkey bar.
        getStyle().setPadding(0, barHeight(), 0, 0);
        getStyle().setTransparency(0);
        getStyle().background = 0xC8D8E8;
    }

    private int barHeight() {
        return getStyle().font.getHeight() + 4;
    }

    /** Keys go to the first focusable widget and focus never moves, so there is nothing to wrap. */
    final void setFocusCyclic(boolean focusCyclic) {
    }

    /** A form is always laid out to fit the screen, so there is nothing to scroll. */
    final void setScrollable(boolean scrollable) {
    }

    /** Puts the command on the first free softkey. */
    final void addCommand(Command2 command) {
        addCommand(command, commands[0] == null ? 0 : 1);
    }

    final void addCommand(Command2 command, int index) {
        commands[index] = command;
    }

    final void setCommandHandler(CommandHandler handler) {
        this.handler = handler;
    }

    /** Runs the command on softkey 0 or 1; any other index, or an empty softkey, does nothing. */
    final void fireCommand(int index) {
        if (index >= 0 && commands[index] != null && handler != null)
            handler.onCommand(new CommandEvent(commands[index]));
    }

    /** The focusable widget added first gets the key. */
    public void handleKey(int keyCode) {
        Component focused = firstFocusable();
        if (focused != null) focused.handleKey(keyCode);
    }

    /** A tap on the softkey bar runs the command on that half of it. */
    void pointerReleased(int px, int py) {
        if (py >= y + height - barHeight()) fireCommand(px < x + width / 2 ? 0 : 1);
    }

    void paintContent(Graphics g) {
        super.paintContent(g);
        int barTop = y + height - barHeight();
        g.setClip(x, barTop, width, barHeight());
        g.setColor(0x203040);
        g.fillRect(x, barTop, width, barHeight());
        g.setColor(0xFFFFFF);
        g.setFont(getStyle().font);
        if (commands[0] != null) g.drawString(commands[0].getLabel(), x + 2, barTop + 2, Graphics.TOP | Graphics.LEFT);
        if (commands[1] != null) g.drawString(commands[1].getLabel(), x + width - 2, barTop + 2, Graphics.TOP | Graphics.RIGHT);
    }
}
