/*
 * Builds the launcher through GameHost and checks that creating it fills Ref with the Android
 * helpers and the running game.
 */
package sk.garnorio.games.mazer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.garnorio.games.mazer.host.GameHost;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void onCreateFillsTheAndroidHelpersAndStartsTheGame() {
        GameHost host = new GameHost();
        assertNotNull(Ref.networkUtils);
        assertTrue(Ref.rateGameUtils instanceof RateGameUtils);
        // The launcher itself serves as the purchase manager initialiser, so identity is checked
        // and not just a type.
        assertSame(host.launcher, Ref.purchaseManagerInitialiser);
        assertTrue(Ref.webLinksUtils instanceof WebLinksUtilsAndroid);
        assertSame(Ref.game, host.launcher.getApplicationListener());
    }
}
