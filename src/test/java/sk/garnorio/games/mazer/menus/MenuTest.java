package sk.garnorio.games.mazer.menus;

import org.junit.Before;

import sk.garnorio.games.mazer.host.GameTest;

/** A game started behind the key check with the privacy dialog accepted, on the home stage. */
public abstract class MenuTest extends GameTest {

    @Before
    public void startOnTheHomeStage() {
        acceptPrivacy();
    }
}
