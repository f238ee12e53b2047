/** Receives the commands of a form's softkeys. */
interface CommandHandler {
    void onCommand(CommandEvent event);
}
