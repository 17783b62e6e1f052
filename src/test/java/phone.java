import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.impl.ui.CommandManager;

import static org.junit.Assert.assertTrue;

//starts RedHead as the emulator does, with the record store in memory
public abstract class phone {

    public RedHead m;
    public cnv c;

    @Before
    public void start() {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "RedHead"});
        m = (RedHead) MIDletBridge.getCurrentMIDlet();
        c = m.c;
        until(() -> current() == c);
    }

    @After
    public void stop() {
        c.gameover = true; //ends the game's threads
    }

    public Displayable current() {
        return Display.getDisplay(m).getCurrent();
    }

    //runs on the phone's event thread, as its keys and commands do, and waits for it
    public void onPhone(Runnable r) {
        AtomicBoolean done = new AtomicBoolean();
        Display.getDisplay(m).callSerially(() -> {
            r.run();
            done.set(true);
        });
        until(done::get);
    }

    //the player sees the screen, then presses a key and lets it go
    public void key(int keyCode) {
        c.repaint();
        onPhone(() -> {
            c.keyPressed(keyCode);
            c.keyReleased(keyCode);
        });
    }

    //a game that ends with this score, then a key on the game-over screen
    public void endGame(int score) {
        key(Canvas.KEY_POUND);
        c.score = score;
        c.click = 0;
        until(() -> c.gamestate == 4);
        sleep(); //the score for the list follows the state
        key(Canvas.KEY_POUND);
    }

    public void command(Command command) {
        onPhone(() -> m.commandAction(command, current()));
    }

    //a command of the canvas, chosen from the emulator's Menu as the player does
    public void menu(Command command) {
        onPhone(() -> CommandManager.getInstance().commandAction(CommandManager.CMD_MENU));
        until(() -> current() instanceof List);
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(command.getLabel())) {
                list.setSelectedIndex(i, true);
            }
        }
        onPhone(() -> MIDletBridge.getMIDletAccess(m).getDisplayAccess().commandAction(List.SELECT_COMMAND, list));
    }

    //waits for the next move of the boxes
    public void nextMove() {
        int frame = c.frame;
        until(() -> c.frame != frame);
        sleep(); //the move sets the boxes after the frame
    }

    //the game threads that are running
    public int loops() {
        int n = 0;
        for (StackTraceElement[] s : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : s) {
                if (e.getClassName().equals("cnv") && e.getMethodName().equals("run")) {
                    n++;
                }
            }
        }
        return n;
    }

    void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {}
    }

    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("waited 5 s", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {}
        }
    }
}
