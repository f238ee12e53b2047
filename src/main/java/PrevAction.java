/** The glossary's previous arrow: shows the previous entry. */
final class PrevAction implements Runnable {
    private final GlossaryScreen screen;

    PrevAction(GlossaryScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.showPrevious();
    }
}
