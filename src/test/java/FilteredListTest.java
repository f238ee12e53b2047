/*
 * Checks FilteredList over a four-item ArrayModel. The first test covers case-insensitive
 * substring filtering and the translation of selections between filtered rows and source indices.
 * The second test covers which source events the list forwards to its own listeners.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class FilteredListTest {
    final ArrayModel source = new ArrayModel(new Object[] {"GSM", "gprs", "Bluetooth", "GSM900"});
    final FilteredList list = new FilteredList(new GridList(), source);
    final Vector events = new Vector();

    @Test
    public void filtersByCaseInsensitiveSubstringAndMapsIndicesBothWays() {
        assertEquals(4, list.size());
        // "gs" matches "GSM" and "GSM900" but not "gprs", whose g and s are not adjacent.
        list.filter("gs");
        assertEquals(2, list.size());
        assertEquals("GSM900", list.getItem(1));
        list.select(1);
        // Row 1 of the filtered list is "GSM900", which is index 3 in the source.
        assertEquals(3, source.getSelection());
        assertEquals(1, list.getSelection());
        source.select(2);
        assertEquals("a hidden selection shows as the first row", 0, list.getSelection());
        list.filter("zz");
        assertEquals(0, list.size());
        // Selecting on an empty filtered list clears the source's selection.
        list.select(0);
        assertEquals(-1, source.getSelection());
    }

    @Test
    public void forwardsEventsMappedAndDropsThoseOfHiddenItems() {
        list.addListener(new ListChangeListener() {
            public void fireChanged(int type, int index) {
                events.addElement(type + ":" + index);
            }
        });
        list.filter("gs");
        source.select(3);
        source.select(2);
        source.select(-1);
        // The filter emits its own event, and selecting 3 arrives as row 1. Selecting 2
        // ("Bluetooth") is hidden and is dropped, while -1 passes through unchanged.
        assertEquals("[2:-1, 1:1, 1:-1]", events.toString());
    }
}
