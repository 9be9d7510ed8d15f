/*
 * Drives the heroes screen through the shared test host. Each test opens it from the home stage,
 * taps garage cards, shop cards or dialog buttons, and then checks the resulting Storage values. A
 * garage selection, a shop purchase priced from Heroes, and zoom and time upgrades are each
 * followed by restart(), and the assertions after it require the same values to come back.
 * Diamonds are credited directly through Storage before a tap, so each test sets exactly the
 * balance its outcome depends on.
 */
package sk.garnorio.games.mazer.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.HeroData;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.BuyHeroDialog;
import sk.garnorio.games.mazer.dialogs.ButtonBuyHeroAndMoveToGarage;
import sk.garnorio.games.mazer.dialogs.ButtonUpgradeTime;
import sk.garnorio.games.mazer.dialogs.ButtonUpgradeZoom;
import sk.garnorio.games.mazer.dialogs.DialogCloseButton;
import sk.garnorio.games.mazer.dialogs.FewDiamondsDialog;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.stages.heroes.ButtonNextHeroGarage;
import sk.garnorio.games.mazer.stages.heroes.ButtonNextHeroShop;
import sk.garnorio.games.mazer.stages.heroes.ButtonPrevHeroGarage;
import sk.garnorio.games.mazer.stages.heroes.HeroCardGarage;
import sk.garnorio.games.mazer.stages.heroes.HeroCardWarehouse;
import sk.garnorio.games.mazer.stages.home.ButtonHero;

public class HeroesTest extends MenuTest {

    /**
     * Opens the heroes stage from the home button and fails at once if the top stage did not
     * switch, so later finds search the stage that is really shown.
     */
    private void openHeroes() {
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonHero.class));
        assertEquals(HomeStagesEnum.HEROES, Ref.stagesManager.topStage);
    }

    /**
     * Returns the garage cards found on the heroes stage at the moment of the call; the tests call
     * it again after every page change instead of keeping the list.
     */
    private static List<HeroCardGarage> garageCards() {
        return findAll(stage(HomeStagesEnum.HEROES), HeroCardGarage.class);
    }

    @Test
    public void garagePagesThroughHeroesAndTheTappedOneIsSelected() {
        // Iterates over a copy, so the loop is not reading the live shop list that
        // moveHeroToGarage works on.
        for (int id : new ArrayList<>(Storage.getHeroesShop())) Storage.moveHeroToGarage(id);
        assertEquals(6, Storage.getHeroesGarage().size());
        openHeroes();
        // The selected hero 1 was shifted to position 5, so its page, the second, is shown.
        host.tap(find(stage(HomeStagesEnum.HEROES), ButtonPrevHeroGarage.class));
        host.tap(garageCards().get(1));
        // Position 1 is looked up after the tap, so the check compares against the garage order as
        // it stands then.
        assertEquals(Storage.getHeroIdByPosition(1), Storage.getSelectedHeroIndex());

        host.tap(find(stage(HomeStagesEnum.HEROES), ButtonNextHeroGarage.class));
        // Tapping card 1 after paging forward must still leave the hero now at position 1
        // selected.
        host.tap(garageCards().get(1));
        assertEquals(Storage.getHeroIdByPosition(1), Storage.getSelectedHeroIndex());
        host.tap(garageCards().get(0));
        assertEquals(1, Storage.getSelectedHeroIndex());
        // None of these card taps may open a dialog.
        assertTrue(dialogs().isEmpty());

        // After restart() the selection of hero 1 and the six-hero garage must both come back.
        restart();
        assertEquals(1, Storage.getSelectedHeroIndex());
        assertEquals(6, Storage.getHeroesGarage().size());
    }

    @Test
    public void shopHeroOnThe2ndPageAsksForDiamondsThenMovesToTheGarage() {
        Storage.unlockNewHero();
        Storage.unlockNewHero();
        int hero = Storage.getHeroesShop().get(5);
        int price = Heroes.getById(hero).getPrice();
        assertTrue(price > 0);
        openHeroes();
        host.tap(find(stage(HomeStagesEnum.HEROES), ButtonNextHeroShop.class));
        // After paging the shop forward, the first warehouse card is expected to be the hero at
        // shop index 5, whose price is used below.
        host.tap(findAll(stage(HomeStagesEnum.HEROES), HeroCardWarehouse.class).get(0));
        assertTrue(dialogs().get(0) instanceof BuyHeroDialog);
        ButtonBuyHeroAndMoveToGarage buy = find(dialogs().get(0), ButtonBuyHeroAndMoveToGarage.class);

        // One diamond short: with price P the balance is P - 1, so the buy tap must raise
        // FewDiamondsDialog and leave the hero in the shop.
        Storage.incrementDiamondsByNumber(price - 1);
        host.tap(buy);
        assertTrue(topDialog() instanceof FewDiamondsDialog);
        assertTrue(Storage.getHeroesShop().contains(hero));
        host.tap(find(topDialog(), DialogCloseButton.class));

        // Adding one makes the balance exactly P, so the purchase must spend it down to 0.
        Storage.incrementDiamondsByNumber(1);
        host.frames(60);
        host.tap(buy);
        assertEquals(0, Storage.getDiamonds());
        assertFalse(Storage.getHeroesShop().contains(hero));
        // The bought hero must land at garage position 0 and become the selected hero.
        assertEquals(hero, (int) Storage.getHeroIdByPosition(0));
        assertEquals(hero, Storage.getSelectedHeroIndex());
        host.frames(120);
        // Within 120 more frames the buy dialog must have closed by itself.
        assertTrue(dialogs().isEmpty());

        restart();
        assertEquals(0, Storage.getDiamonds());
        assertFalse(Storage.getHeroesShop().contains(hero));
        assertEquals(hero, (int) Storage.getHeroIdByPosition(0));
    }

    @Test
    public void upgradesTakeTheirPriceUpToTheMaximumLevel() {
        openHeroes();
        host.tap(garageCards().get(0));
        assertTrue(dialogs().get(0) instanceof UpgradeHeroDialog);
        ButtonUpgradeZoom zoom = find(dialogs().get(0), ButtonUpgradeZoom.class);
        ButtonUpgradeTime time = find(dialogs().get(0), ButtonUpgradeTime.class);
        HeroData hero = Storage.getSelectedHeroData();

        // The 295 credited is the zoom costs 35 + 65 + 95 plus the first two time costs 35 + 65,
        // as the later checks of 100 and then 0 diamonds left require.
        Storage.incrementDiamondsByNumber(35 + 65 + 95 + 35 + 65);
        for (int level = 1; level <= HeroData.MAX_LEVEL; level++) {
            host.tap(zoom);
            assertEquals(level, (int) hero.getZoomLevel());
        }
        // At the maximum level the zoom price reads 0, and one more tap must neither raise the
        // level nor spend anything: 295 - 195 leaves 100.
        assertEquals(0, Prices.getUpgradeZoomPrice());
        host.tap(zoom);
        assertEquals(HeroData.MAX_LEVEL, (int) hero.getZoomLevel());
        assertEquals(35 + 65, Storage.getDiamonds());

        host.tap(time);
        host.tap(time);
        assertEquals(2, (int) hero.getTimeLevel());
        // Two time upgrades at 35 and 65 spend the remaining 100 without opening another dialog.
        assertEquals(0, Storage.getDiamonds());
        assertEquals(1, dialogs().size());
        host.tap(time);
        // With 0 diamonds a third time upgrade must open FewDiamondsDialog and leave the level at
        // 2.
        assertTrue(topDialog() instanceof FewDiamondsDialog);
        assertEquals(2, (int) hero.getTimeLevel());

        // Back closes the top FewDiamondsDialog, so after 20 frames the dialog at index 0 is the
        // upgrade dialog, and its close button empties the stack.
        host.pressBack();
        host.frames(20);
        host.tap(find(dialogs().get(0), DialogCloseButton.class));
        assertTrue(dialogs().isEmpty());
        restart();
        assertEquals(HeroData.MAX_LEVEL, (int) Storage.getSelectedHeroData().getZoomLevel());
        assertEquals(2, (int) Storage.getSelectedHeroData().getTimeLevel());
    }
}
