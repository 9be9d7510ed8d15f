/*
 * A world-selection screen with back, diamond-counter and previous/next buttons around a panel of
 * worlds. Paging goes through WorldsPanels, and then the enabled state of the navigation buttons
 * is recomputed from the order of the leftmost world shown. Both the back key and the back button
 * return to the home stage.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.stages.common.ButtonBack;
import sk.garnorio.games.mazer.stages.common.ButtonTopRightDiamonds;
import sk.garnorio.games.mazer.stages.worlds.ButtonNextWorld;
import sk.garnorio.games.mazer.stages.worlds.ButtonPrevWorld;
import sk.garnorio.games.mazer.stages.worlds.WorldsPanels;

public class WorldsStage extends AbstractStage {

    WorldsPanels worldsPanels;

    ButtonPrevWorld buttonPrevWorld;
    ButtonNextWorld buttonNextWorld;

    public WorldsStage(Viewport viewport) {
        super(viewport);

        addActor(new ButtonBack(HomeStagesEnum.HOME, true));

        addActor(new ButtonTopRightDiamonds());

        worldsPanels = new WorldsPanels();
        addActor(worldsPanels);

        buttonPrevWorld = new ButtonPrevWorld();
        buttonNextWorld = new ButtonNextWorld();
        addActor(buttonPrevWorld);
        addActor(buttonNextWorld);

        // Both buttons must already exist here, because this call sets their state.
        adjustNavButtons();
    }

    @Override
    public void activate() {
        worldsPanels.activate();
        // Re-entering the stage refreshes the panels before the button state is derived from them.
        adjustNavButtons();
    }

    private void goBackToHome() {
        Ref.game.getHomeScreen().setStage(HomeStagesEnum.HOME, true);
    }

    public void showNextWorlds() {
        worldsPanels.showNextWorlds();
        adjustNavButtons();
    }

    public void showPrevWorlds() {
        worldsPanels.showPrevWorlds();
        adjustNavButtons();
    }

    private void adjustNavButtons() {
        // Previous is enabled when the leftmost world's order is above 1, and next when it is
        // below the world count minus one. For example, with five worlds, next stays enabled up to
        // order 3.
        buttonPrevWorld.setActive(worldsPanels.getLeftWorld().getOrder() > 1);
        buttonNextWorld.setActive(worldsPanels.getLeftWorld().getOrder() < World.values().length - 1);
    }

    @Override
    public boolean performBackKeyAction() {
        goBackToHome();
        // Returning true reports the key as handled.
        return true;
    }
}
