/** A softkey command: the label on the bar and the id its handler switches on. */
final class Command2 {
    private final String label;
    private final int id;

    Command2(String label, int id) {
        this.label = label;
        this.id = id;
    }

    final String getLabel() {
        return label;
    }

    final int getId() {
        return id;
    }
}
