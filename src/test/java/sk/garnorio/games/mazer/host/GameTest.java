package sk.garnorio.games.mazer.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.garnorio.games.mazer.purchases.PurchaseHelper;

/**
 * Starts the game as the start does, takes the billing-key exception at the frame where it
 * surfaces and goes on behind it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected GameHost host;

    @Before
    public void startGame() {
        host = startBehindKeyCheck();
    }

    public static GameHost startBehindKeyCheck() {
        GameHost started = new GameHost();
        RuntimeException stop = started.framesUntilKeyCheck(600);
        assertNotNull("the start passed the billing-key check", stop);
        assertEquals(PurchaseHelper.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("getConfigAndroid", stop.getStackTrace()[0].getMethodName());
        started.frames(20);
        return started;
    }

    /** The app goes to the background (MazerGame.pause saves) and starts anew. */
    protected void restart() {
        host.background();
        host = startBehindKeyCheck();
    }
}
