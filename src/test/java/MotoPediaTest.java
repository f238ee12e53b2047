/*
 * Starts the MIDlet once in MicroEmulator without a display and drives it through the canvas's
 * key, pointer, size and visibility callbacks. Each test returns to the main menu first. After
 * each input, the helpers poll until the toolkit's event queue is empty before asserting. Screen
 * content is checked in two ways: by reading fields of the current form, and by reading pixels
 * through reflection from the canvas's offscreen buffer.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.game.GameCanvas;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator, headless, and drives it through the canvas's own callbacks. */
public class MotoPediaTest {
    /**
     * These raw key codes are fed to the canvas, and the tests rely on the application mapping
     * them to these directions, fire and the two soft keys.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * These are static because JUnit builds a new test instance for each test, while the MIDlet
     * and its canvas persist across tests.
     */
    static MotoPedia app;
    static CanvasView canvas;

    @Before
    public void start() {
        // The host starts the MIDlet once; a test that exits it has the next one start it again.
        if (!(MIDletBridge.getCurrentMIDlet() instanceof MotoPedia)) {
            Headless.main(new String[] {"--appclassloader", "system", "MotoPedia"});
            app = (MotoPedia) MIDletBridge.getCurrentMIDlet();
            canvas = (CanvasView) DisplayManager.getCanvas(app.manager);
        }
        // Resetting the remembered menu choice makes every test start from the first menu item.
        app.selectedMenu = 0;
        app.showScreen(0);
        settle();
    }

    /** Waits until the toolkit's thread has handled every queued event. */
    static void settle() {
        // Polling every 5 ms for at most 400 rounds gives the toolkit thread about two seconds.
        for (int i = 0; i < 400 && !app.manager.events.isEmpty(); i++) pause();
        assertTrue("toolkit thread stuck", app.manager.events.isEmpty());
    }

    static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void key(int keyCode) {
        canvas.keyPressed(keyCode);
        canvas.keyReleased(keyCode);
        settle();
    }

    static void tap(int x, int y) {
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
        settle();
    }

    static BaseForm form() {
        return app.manager.form;
    }

    /** The colour the toolkit last flushed to the screen at a point. */
    static int pixel(int x, int y) throws Exception {
        // Reflection reads GameCanvas's private buffer, so the pixels reflect what was last
        // flushed rather than the current state of the form.
        Field buffer = GameCanvas.class.getDeclaredField("offscreenBuffer");
        buffer.setAccessible(true);
        int[] rgb = new int[1];
        ((Image) buffer.get(canvas)).getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte so the result compares with plain RGB constants.
        return rgb[0] & 0xFFFFFF;
    }

    /** Fire on the screen opens the text box; the text is typed and confirmed with OK. */
    static TextBox openEditor() {
        // Only the press is sent here, so that callers can confirm or cancel the text box before
        // releasing the key.
        canvas.keyPressed(FIRE);
        for (int i = 0; i < 400 && !(DisplayManager.display.getCurrent() instanceof TextBox); i++) pause();
        assertSame(app.manager.textBox, DisplayManager.display.getCurrent());
        return app.manager.textBox;
    }

    static void enter(String text) {
        TextBox box = openEditor();
        box.setString(text);
        // The OK command returns the edited text to the screen, and the release then ends the key
        // press that opened the editor.
        canvas.commandAction(DisplayManager.okCommand, box);
        canvas.keyReleased(FIRE);
        settle();
    }

    @Test
    public void startDrawsMainMenu() throws Exception {
        assertTrue(form() instanceof MainMenu);
        assertSame(canvas, DisplayManager.display.getCurrent());
        assertEquals(0x203040, pixel(1, 219));
    }

    @Test
    public void mainMenuShowsTitleAndMovesCyclically() {
        MainMenu menu = (MainMenu) form();
        TextLabel title = (TextLabel) menu.componentAt(88, 5);
        assertEquals("MotoPedia 1.0", title.text);
        assertEquals(32, title.icon.getWidth());
        // From item 0, LEFT wraps around to the last item, 3.
        key(LEFT);
        assertEquals(3, menu.menuGrid.getSelectedIndex());
        key(RIGHT);
        // DOWN from 0 lands on 2, and a second DOWN wraps back to 0.
        key(DOWN);
        assertEquals(2, menu.menuGrid.getSelectedIndex());
        key(DOWN);
        assertEquals(0, menu.menuGrid.getSelectedIndex());
    }

    @Test
    public void menuOpensTabsAndHighlightsTheLastOnReturn() {
        // Two RIGHT presses highlight item 2, and the right soft key opens it.
        key(RIGHT);
        key(RIGHT);
        key(RIGHT_SOFT);
        assertTrue(form() instanceof GlossaryScreen);
        key(LEFT_SOFT);
        MainMenu menu = (MainMenu) form();
        assertEquals(2, menu.menuGrid.getSelectedIndex());
        key(FIRE);
        assertTrue(form() instanceof GlossaryScreen);
        key(LEFT_SOFT);
        menu = (MainMenu) form();
        int y = menu.menuGrid.y;
        while (menu.menuGrid.indexAt(10, y) != 2) y++;
        canvas.pointerPressed(10, y);
        // Pressing on one cell and releasing at x 100 must not count as a selection.
        canvas.pointerReleased(100, y);
        settle();
        assertTrue("a release off the pressed cell opens nothing", form() instanceof MainMenu);
        tap(10, y);
        assertTrue(form() instanceof GlossaryScreen);
    }

    @Test
    public void exitEndsTheMidlet() {
        canvas.keyPressed(LEFT_SOFT);
        canvas.keyReleased(LEFT_SOFT);
        // The tearing down of the MIDlet is detected by the bridge's current MIDlet changing. The
        // next test's start then launches a new instance.
        for (int i = 0; i < 400 && MIDletBridge.getCurrentMIDlet() == app; i++) pause();
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void glossaryPagesByKeysSoftkeyAndArrowsWithinItsEnds() {
        app.showScreen(3);
        settle();
        GlossaryScreen glossary = (GlossaryScreen) form();
        ArrowButton prev = (ArrowButton) glossary.componentAt(10, 8);
        ArrowButton next = (ArrowButton) glossary.componentAt(166, 8);
        assertFalse(prev.enabled);
        // At the first entry, the previous arrow is disabled and LEFT leaves the index at 0.
        key(LEFT);
        assertEquals(0, glossary.index);
        // The RIGHT key, the right soft key and a tap on the next arrow each advance one entry,
        // giving index 3.
        key(RIGHT);
        key(RIGHT_SOFT);
        tap(166, 8);
        assertEquals(3, glossary.index);
        tap(10, 8);
        assertEquals(2, glossary.index);
        assertTrue(prev.enabled);
        assertEquals("3G", ((TextLabel) glossary.componentAt(88, 5)).text);
        // Pressing RIGHT as many times as there are entries must stop at the last entry rather
        // than wrap.
        for (int i = 0; i < glossary.glossary.length; i++) key(RIGHT);
        assertEquals(glossary.glossary.length - 1, glossary.index);
        assertFalse(next.enabled);
        key(LEFT_SOFT);
        assertTrue(form() instanceof MainMenu);
    }

    @Test
    public void glossaryDescriptionScrollsByKeysAndDrag() {
        app.showScreen(3);
        settle();
        GlossaryScreen glossary = (GlossaryScreen) form();
        while (!glossary.glossary[glossary.index][0].equals("UMTS")) key(RIGHT);
        DescriptionArea description = (DescriptionArea) glossary.componentAt(88, 100);
        key(DOWN);
        assertTrue(description.scroll > 0);
        key(UP);
        assertEquals(0, description.scroll);
        // Dragging from y 150 up to y 120 moves the content 30 pixels, so the scroll becomes 30.
        canvas.pointerPressed(88, 150);
        canvas.pointerDragged(88, 120);
        canvas.pointerReleased(88, 120);
        settle();
        assertEquals(30, description.scroll);
    }

    @Test
    public void glossaryFireShowsTheEntrysImageAndClosesBack() {
        app.showScreen(3);
        settle();
        GlossaryScreen glossary = (GlossaryScreen) form();
        key(RIGHT);
        key(FIRE);
        assertTrue(form() instanceof ImageDialog);
        assertEquals(120, ((ImageDialog) form()).image.getWidth());
        key(FIRE);
        assertSame(glossary, form());
        assertEquals(1, glossary.index);
    }

    @Test
    public void canvasCallbacksLayOutAndHoldPaintingWhileHidden() throws Exception {
        canvas.sizeChanged(160, 200);
        settle();
        assertEquals(160, form().width);
        canvas.sizeChanged(176, 220);
        settle();
        // The point lies in the highlighted menu cell. While the canvas is hidden, RIGHT moves the
        // highlight but the flushed pixel must not change until showNotify.
        int highlighted = pixel(15, 45);
        canvas.hideNotify();
        key(RIGHT);
        assertEquals(highlighted, pixel(15, 45));
        canvas.showNotify();
        settle();
        assertTrue(highlighted != pixel(15, 45));
    }

    @Test
    public void editConfirmedWithOkAndDroppedWithCancel() {
        app.showScreen(2);
        settle();
        SearchScreen search = (SearchScreen) form();
        enter("gsm");
        assertEquals("gsm", search.query.getText());
        assertSame(canvas, DisplayManager.display.getCurrent());
        TextBox box = openEditor();
        assertEquals("gsm", box.getString());
        box.setString("sms");
        // The Cancel command must leave the query at "gsm" even though the box was edited to
        // "sms".
        canvas.commandAction(new Command("CANCEL", Command.CANCEL, 1), box);
        canvas.keyReleased(FIRE);
        settle();
        assertEquals("gsm", search.query.getText());
        assertSame(canvas, DisplayManager.display.getCurrent());
    }

    @Test
    public void searchNarrowsTheTermsAndDescribesTheHighlightedOne() {
        app.showScreen(2);
        settle();
        SearchScreen search = (SearchScreen) form();
        // The filter is case-insensitive, so "Gsm1" keeps two terms, the first being "GSM1800",
        // and DOWN moves to the second.
        enter("Gsm1");
        assertEquals(2, search.filtered.size());
        assertEquals("GSM1800", search.filtered.getItem(0));
        assertTrue(search.description.getText().indexOf("1800MHz") > 0);
        key(DOWN);
        assertTrue(search.description.getText().indexOf("1900MHz") > 0);
        // With no term left, the selection becomes negative and the description is cleared to an
        // empty string.
        enter("no such term");
        assertEquals(0, search.filtered.size());
        assertEquals("", search.description.getText());
        key(LEFT_SOFT);
        assertTrue(form() instanceof MainMenu);
    }

    @Test
    public void browserListsEveryTermWithItsDescription() {
        // FIRE on the first menu item opens the browser, which has no query area.
        key(FIRE);
        SearchScreen browser = (SearchScreen) form();
        assertNull(browser.query);
        assertEquals(new GlossaryScreen(app).glossary.length, browser.filtered.size());
        key(DOWN);
        assertEquals("2.5G", browser.filtered.getItem(browser.list.getSelectedIndex()));
        assertTrue(browser.description.getText().indexOf("GPRS") > 0);
        key(LEFT_SOFT);
        assertTrue(form() instanceof MainMenu);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        // LEFT wraps from item 0 to item 3, which opens the about screen, and that item stays
        // highlighted after returning.
        key(LEFT);
        key(RIGHT_SOFT);
        assertEquals("MotoPedia 1.0", ((TextLabel) form().componentAt(88, 100)).text);
        key(LEFT_SOFT);
        assertEquals(3, ((MainMenu) form()).menuGrid.getSelectedIndex());
    }
}
