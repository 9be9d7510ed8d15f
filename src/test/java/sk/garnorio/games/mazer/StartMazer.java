package sk.garnorio.games.mazer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sk.garnorio.games.mazer.host.GameHost;

/**
 * The start: runs AndroidLauncher in its host and prints what it shows, up to the billing-key
 * check, where the start stops. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMazer {

    @Test
    public void start() {
        GameHost host = new GameHost();
        host.verbose = true;
        RuntimeException stop = host.framesUntilKeyCheck(600);
        if (stop == null) {
            System.out.println("the start did not stop at the billing-key check");
            return;
        }
        System.out.println("the start stops at the billing-key check: " + stop);
        for (StackTraceElement element : stop.getStackTrace()) {
            if (element.getClassName().startsWith("sk.garnorio")) System.out.println("    at " + element);
        }
    }
}
