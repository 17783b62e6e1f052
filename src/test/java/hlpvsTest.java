/*
 * Tests the top-ten list end to end: two games entered by name must list best first, the list
 * opened from the canvas menu must be empty and Ok must return to play, and entries written
 * straight through hlpvs must keep only the best ten.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class hlpvsTest extends phone {

    //a game that ends with this score, then Ok, the name and Ok
    void enter(int score, String name) {
        endGame(score);
        until(() -> c.gameover);
        menu(RedHead.okCommand);
        until(() -> current() == c.h.toptenForm);
        c.h.nickInput.setString(name);
        command(RedHead.okCommand);
        until(() -> current() == c.h.toptenScreen);
    }

    String line(Form f, int i) {
        return ((StringItem) f.get(i)).getText();
    }

    @Test
    public void twoGamesStandBestFirst() {
        enter(30, "ann");
        // Leaves the list with Ok, back to the canvas on the splash, before the second game.
        command(RedHead.okCommand);
        until(() -> current() == c);
        assertEquals(1, c.gamestate);
        enter(50, "bob");
        Form f = c.h.toptenScreen;
        assertEquals(2, f.size());
        assertTrue(line(f, 0).contains("bob 50"));
        assertTrue(line(f, 1).contains("ann 30"));
    }

    @Test
    public void topTenAndBack() {
        key(Canvas.KEY_POUND);
        menu(RedHead.commandShowTopTen);
        until(() -> current() == c.h.toptenScreen);
        assertEquals(0, c.h.toptenScreen.size());
        command(RedHead.okCommand);
        until(() -> current() == c);
        assertEquals(2, c.gamestate);
    }

    @Test
    public void tenAreKept() {
        // A zero score never qualifies, even with the list empty.
        c.h.score = 0;
        assertFalse(c.h.checkIfTopTenScore());
        for (int i = 1; i <= 10; i++) {
            c.h.score = i * 10;
            c.h.setRecord("p" + i);
        }
        // 10 equals the tenth score, so it gets no place; 15 beats it.
        c.h.score = 10;
        assertFalse(c.h.checkIfTopTenScore());
        c.h.score = 15;
        assertTrue(c.h.checkIfTopTenScore());
        c.h.setRecord("new");
        c.h.showTopTenScreen();
        Form f = c.h.toptenScreen;
        assertEquals(10, f.size());
        assertTrue(line(f, 0).contains("p10 100"));
        // 15 enters tenth and p1 with 10 is trimmed, so ten lines remain.
        assertTrue(line(f, 9).contains("new 15"));
    }
}
