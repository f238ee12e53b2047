/*
 * Serves as the drawing surface for one DisplayManager. Every key, pointer, size and visibility
 * callback is passed to DisplayManager's static handlers together with that owner. A thread can
 * also wait in run until setRunning(true) is called, which commandAction does when the owner's
 * text box is closed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class CanvasView extends GameCanvas implements Runnable, CommandListener {
    private boolean 			running;
    private Graphics 			graphics;
    private final DisplayManager owner;

    /**
     * Waits on the shared DisplayManager lock in 50 ms steps rather than without a limit, so the
     * loop checks the flag again even if notify came before wait began.
     */
    public final void run(){
        while (!running)
            synchronized (DisplayManager.getLock()){
                try {
                	DisplayManager.getLock().wait(50);
                } catch (InterruptedException ie){
                	ie.printStackTrace();
                }
            }
    }
    
    /**
     * The flag is written before notify, so a woken run loop sees the new value when it checks
     * again.
     */
    public final void setRunning(boolean flag){
        running = flag;
        synchronized (DisplayManager.getLock()){
        	DisplayManager.getLock().notify();
        }
    }
    
    /**
     * Only commands from the owner's current text box are handled. The canvas is shown again
     * whatever the command, but the edited text is handed to KeyMap only for okCommand.
     */
    public final void commandAction(Command c, Displayable s){
        if (s == owner.textBox){
            DisplayManager.display.setCurrent(DisplayManager.getCanvas(owner));
            if (c == DisplayManager.okCommand){
                String text = owner.textBox.getString();
                KeyMap.onEditingComplete(owner.editedComponent, text);
            }
            // Clearing textBox means a later command from the same box no longer matches the check
            // above; only then is the waiting loop released.
            owner.textBox = null;
            ((CanvasView)DisplayManager.getCanvas(owner)).setRunning(true);
        }
    }
    
    CanvasView(DisplayManager owner){
        // Passing false keeps key events going to keyPressed and keyReleased instead of
        // suppressing them.
        super(false);
        this.owner = owner;
    }

    public final Graphics getGraphics(){
        // The first Graphics obtained is cached, so every later call returns that same object.
        if (graphics == null) graphics = super.getGraphics();
        return graphics;
    }

    protected final void keyPressed(int keyCode) {
    	DisplayManager.handleKeyPressed(owner, keyCode);
    }

    protected final void keyReleased(int keyCode) {
    	DisplayManager.handleKeyReleased(owner, keyCode);
    }

    protected final void pointerDragged(int x, int y){
        DisplayManager.handlePointerDragged(owner, x, y);
    }

    protected final void pointerPressed(int x, int y){
    	DisplayManager.handlePointerPressed(owner, x, y);
    }

    protected final void pointerReleased(int x, int y){
    	DisplayManager.handlePointerReleased(owner, x, y);
    }
    
    protected final void sizeChanged(int width, int height) {
    	DisplayManager.handleSizeChanged(owner, width, height);
    }

    protected final void hideNotify(){
    	DisplayManager.handleHideNotify(owner);
    }

    protected final void showNotify(){
    	DisplayManager.handleShowNotify(owner);
    }
}
