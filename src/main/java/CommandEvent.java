/** Tells a CommandHandler which softkey command was chosen. */
final class CommandEvent {
    private final Command2 command;

    CommandEvent(Command2 command) {
        this.command = command;
    }

    final Command2 getCommand() {
        return command;
    }
}
