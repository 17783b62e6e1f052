import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class cnvTest extends phone {

    @Test
    public void play() {
        c.atsayi = 0;
        key(Canvas.KEY_POUND); //not the key of box 1
        assertEquals(2, c.gamestate);
        assertFalse(c.ks[0].grabbed);

        nextMove();
        int up = c.atsayi;
        int tries = c.click;
        key(Canvas.KEY_NUM1 + (up + 1) % 9); //another box
        assertEquals(tries - 1, c.click);
        for (kutu k : c.ks) {
            assertFalse(k.grabbed);
        }

        nextMove();
        c.timeold += 2000; //the box stays up till the key is seen
        up = c.atsayi;
        tries = c.click;
        key(Canvas.KEY_NUM1 + up);
        until(() -> c.score == 10);
        key(Canvas.KEY_POUND); //the screen is drawn again before the next move
        assertEquals(tries - 1, c.click);
        nextMove();
        assertFalse(c.ks[up].gorunur);
        assertEquals(10, c.score);
    }

    @Test
    public void levelComplete() {
        key(Canvas.KEY_POUND);
        onPhone(() -> c.keyPressed(Canvas.KEY_POUND)); //held, the clock stands
        sleep();
        int score = c.score;
        int time = c.time;
        for (kutu k : c.ks) {
            k.gorunur = false;
        }
        until(() -> c.gamestate == 3);
        sleep(); //the score follows the state
        assertEquals(score + time * 10, c.score);
        onPhone(() -> c.keyReleased(Canvas.KEY_POUND));

        onPhone(() -> c.keyPressed(Canvas.KEY_POUND));
        assertEquals(2, c.gamestate);
        assertEquals(1, c.level);
        assertEquals(95 + time / 2, c.time, 1); //a move may just fall in between
        for (kutu k : c.ks) {
            assertTrue(k.gorunur);
        }
    }

    @Test
    public void gameOver() {
        key(Canvas.KEY_POUND);
        c.level = 2;
        c.ks[3].gorunur = false;
        c.time = 0;
        until(() -> c.gamestate == 4);
        key(Canvas.KEY_POUND);
        assertEquals(1, c.gamestate); //no score, no place: the splash
        assertEquals("ok", c.conts);
        assertEquals(0, c.level); //and a new game
        assertTrue(c.ks[3].gorunur);

        endGame(40);
        assertEquals(5, c.gamestate);
    }
}
