/** The glossary's next arrow: shows the next entry. */
final class NextAction implements Runnable {
    private final GlossaryScreen screen;

    NextAction(GlossaryScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.showNext();
    }
}
