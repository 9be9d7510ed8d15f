package sk.garnorio.games.mazer.menus;

import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Before;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.ButtonPrivacyPolicyOK;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.host.GameTest;

/** A game started behind the key check with the privacy dialog accepted, on the home stage. */
public abstract class MenuTest extends GameTest {

    @Before
    public void acceptPrivacy() {
        host.tap(find(dialogs().get(0), ButtonPrivacyPolicyOK.class));
        host.frames(20);
    }

    protected static Group stage(HomeStagesEnum stage) {
        return Ref.game.getHomeScreen().getStage(stage).getRoot();
    }

    protected static AbstractDialog topDialog() {
        return dialogs().get(dialogs().size() - 1);
    }
}
