import javax.microedition.lcdui.Canvas;

/**
 * BROWSER and SEARCH: the glossary's terms in a list with the description of the highlighted one
 * below. SEARCH adds a query area above the list; the text entered there filters the terms.
 */
final class SearchScreen extends BaseForm implements ListActionListener, Runnable {
    private final String[][] glossary;
    final GridList list = new GridList();
    final DescriptionArea description = new DescriptionArea();
    /** The query area, null on BROWSER. */
    final DescriptionArea query;
    final FilteredList filtered;

    SearchScreen(MotoPedia midlet, boolean searching) {
        glossary = new GlossaryScreen(midlet).glossary;
        String[] terms = new String[glossary.length];
        for (int i = 0; i < terms.length; i++) terms[i] = glossary[i][0];
        filtered = new FilteredList(list, new ArrayModel(terms));
        filtered.addSourceListener(this);
        list.setModel(filtered);
        description.setEditable(false);
        query = searching ? new DescriptionArea() : null;
        if (searching) {
            query.addActionListener(this);
            addComponent("North", query);
        }
        addComponent("North", list);
        addComponent("Center", description);
        addCommand(new Command2("MAIN", 0));
        setCommandHandler(midlet);
        list.setSelectedIndex(0);
    }

    /** Fire edits the query; every other key moves the list's highlight. */
    public final void handleKey(int keyCode) {
        if (query != null && KeyMap.getInstance().getGameAction(keyCode) == Canvas.FIRE) query.handleKey(keyCode);
        else list.handleKey(keyCode);
    }

    /** The query was edited: the list keeps only the terms that contain it. */
    public final void run() {
        filtered.filter(query.getText());
    }

    public final void selectionChanged(int sourceIndex) {
        description.setText(sourceIndex < 0 ? "" : glossary[sourceIndex][1]);
    }
}
