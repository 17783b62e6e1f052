/*
 * Checks the RedHead MIDlet through the phone base class: it opens on the splash, the start
 * command resets score, level, time, tries and boxes, a pause and resume leave a single game
 * thread, and the exit command ends the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RedHeadTest extends phone {

    @Test
    public void startsOnTheSplash() {
        assertEquals(1, c.gamestate);
        assertEquals("ok", c.conts);
        assertNotNull(c.splash);
    }

    @Test
    public void startResetsTheGame() {
        key(Canvas.KEY_POUND);
        c.score = 30;
        c.level = 2;
        c.time = 5;
        c.click = 3;
        c.ks[4].gorunur = false;
        command(RedHead.startCommand);
        assertEquals(1, c.gamestate);
        assertEquals(0, c.score);
        assertEquals(0, c.level);
        assertTrue(c.time >= 99);
        assertEquals(18, c.click);
        for (kutu k : c.ks) {
            assertTrue(k.gorunur);
        }
        until(() -> loops() == 1); //the old game's thread has ended
    }

    @Test
    public void resumeKeepsOneGame() {
        onPhone(() -> {
            m.pauseApp(); //a call comes in
            m.startApp();
        });
        // loops() counts threads inside cnv.run, so a second loop left by the resume would make
        // this wait fail after five seconds.
        until(() -> loops() == 1);
    }

    @Test
    public void exitEndsTheMidlet() {
        menu(RedHead.exitCommand);
        until(() -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
