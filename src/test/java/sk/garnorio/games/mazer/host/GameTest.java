/*
 * Base of the tests that need a running game: before each test it builds a fresh host, runs frames
 * until the billing-key exception comes, checks where that exception came from and lets 20 more
 * frames pass. Its helpers read the home stages and the open dialogs through Ref.
 */
package sk.garnorio.games.mazer.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.ButtonPrivacyPolicyOK;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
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
        // A null result means 600 frames passed without that exception.
        assertNotNull("the start passed the billing-key check", stop);
        // Element 0 of the stack is where it was thrown, so only an exception from
        // PurchaseHelper's getConfigAndroid gets past here.
        assertEquals(PurchaseHelper.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("getConfigAndroid", stop.getStackTrace()[0].getMethodName());
        started.frames(20);
        return started;
    }

    protected void acceptPrivacy() {
        host.tap(GameHost.find(GameHost.dialogs().get(0), ButtonPrivacyPolicyOK.class));
        host.frames(20);
    }

    protected static Group stage(HomeStagesEnum stage) {
        return Ref.game.getHomeScreen().getStage(stage).getRoot();
    }

    protected static AbstractDialog topDialog() {
        List<AbstractDialog> open = GameHost.dialogs();
        // The last dialog in the list is the top one; with none open, get(-1) throws.
        return open.get(open.size() - 1);
    }

    /** The app goes to the background (MazerGame.pause saves) and starts anew. */
    protected void restart() {
        host.background();
        host = startBehindKeyCheck();
    }
}
