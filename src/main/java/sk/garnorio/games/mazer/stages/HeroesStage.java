/*
 * Heroes menu screen. It holds a garage panel and a warehouse panel, the warehouse built with a
 * reference to that garage, plus back and diamonds buttons. Activation reloads the warehouse's
 * shop and garage data and resets it to its first page, and the back key returns to the home menu.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.stages.common.ButtonBack;
import sk.garnorio.games.mazer.stages.common.ButtonTopRightDiamonds;
import sk.garnorio.games.mazer.stages.heroes.HeroesGaragePanel;
import sk.garnorio.games.mazer.stages.heroes.HeroesWarehousePanel;

public class HeroesStage extends AbstractStage {

    HeroesGaragePanel heroesGaragePanel;

    HeroesWarehousePanel heroesWarehousePanel;

    public HeroesStage(Viewport viewport) {
        super(viewport);

        addActor(new ButtonBack(HomeStagesEnum.HOME, true));
        addActor(new ButtonTopRightDiamonds());

        heroesGaragePanel = new HeroesGaragePanel();

        // The garage is created first so this same instance can be handed to the warehouse panel.
        heroesWarehousePanel = new HeroesWarehousePanel(heroesGaragePanel);

        addActor(heroesGaragePanel);
        addActor(heroesWarehousePanel);
    }

    @Override
    public void activate() {

        heroesWarehousePanel.reloadShopAndGarage();
        heroesWarehousePanel.setFirstPage();
    }

    private void goBackToHome() {
        Ref.game.getHomeScreen().setStage(HomeStagesEnum.HOME, true);
    }

    @Override
    public boolean performBackKeyAction() {
        goBackToHome();
        // Returning true marks the key-up as handled.
        return true;
    }

}
