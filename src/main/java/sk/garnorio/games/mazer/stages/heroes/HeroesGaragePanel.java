/*
 * Garage row with five HeroCardGarage slots, prev/next arrows and a dotted paginator.
 * actualPageFromZero is the single page state: setNextPage, setPreviousPage and
 * setPageWithSelectedHero change it. setPage then fills card i with list position page × 5 + i,
 * moves the one-based paginator and enables each arrow only if a page exists in that direction.
 * reload recomputes the page count from the current garage size and jumps to the page holding the
 * selected hero.
 */
package sk.garnorio.games.mazer.stages.heroes;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.stages.common.PaginatorDotted;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class HeroesGaragePanel extends Group {

    HeroCardGarage[] heroCards;
    public static final int LIMIT = 5;
    public static final float WIDTH = 980;
    public static final float HEIGHT = 240;
    private int actualPageFromZero; // zero based
    ButtonPrevHeroGarage buttonPrevHeroGarage;
    ButtonNextHeroGarage buttonNextHeroGarage;
    private PaginatorDotted pag;

    public HeroesGaragePanel() {
        this.setSize(WIDTH, HEIGHT);
        this.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y + 190, Align.center);
        heroCards = new HeroCardGarage[LIMIT];
        for (int i = 0; i < heroCards.length; i++) {
            heroCards[i] = new HeroCardGarage(i);
            addActor(heroCards[i]);
        }
        BitmapTextActor header = new BitmapTextActor(AssetHome.fnt_exo_24, Message.HERO_GARAGE);
        header.setPosition(5, HEIGHT - 10);
        header.setHorizontalAlign(Align.left);
        addActor(header);
        actualPageFromZero = 0;
        // (WORLD_WIDTH − WIDTH) / 2 is the margin on each side of the centered panel; halving it
        // puts each arrow midway into that margin, at −arrowX and WIDTH + arrowX.
        float arrowX = (Vars.WORLD_WIDTH - WIDTH) / 2 / 2;
        float arrowY = 100;
        buttonPrevHeroGarage = new ButtonPrevHeroGarage(-arrowX, arrowY, this);
        buttonNextHeroGarage = new ButtonNextHeroGarage(WIDTH + arrowX, arrowY, this);
        this.addActor(buttonPrevHeroGarage);
        this.addActor(buttonNextHeroGarage);
        // Ceiling division over all heroes: with 12 heroes, (12 − 1) / 5 + 1 = 3 dots; reload
        // later sets the count from the owned list instead.
        int maxPages = (Heroes.values().length - 1) / LIMIT + 1;
        pag = new PaginatorDotted(maxPages, 490, HEIGHT - 20, Align.center);
        pag.setPage(1);
        this.addActor(pag);
    }

    public void reload() {
        // Clamping to at least 1 keeps an empty garage at one page: size 0 gives 1 page, size 10
        // gives (10 − 1) / 5 + 1 = 2.
        int totalPages = (MathUtils.clamp(Storage.getHeroesGarage().size(), 1, 1000) - 1) / LIMIT + 1;
        pag.setPageMax(totalPages);
        setPageWithSelectedHero();
    }

    private void adjustArrows() {
        buttonPrevHeroGarage.setActive(actualPageFromZero > 0);
        // This is the zero-based last page; Java integer division makes (0 − 1) / 5 equal 0, so an
        // empty garage disables next.
        int maxPage = (Storage.getHeroesGarage().size() - 1) / LIMIT;
        buttonNextHeroGarage.setActive(actualPageFromZero < maxPage);
    }

    public void setNextPage() {
        int maxPage = (Storage.getHeroesGarage().size() - 1) / LIMIT;
        if (actualPageFromZero < maxPage) {
            actualPageFromZero++;
            setPage(actualPageFromZero);
        }
    }

    public void setPreviousPage() {
        if (actualPageFromZero > 0) {
            actualPageFromZero--;
            setPage(actualPageFromZero);
        }
    }

    public void setPageWithSelectedHero() {
        // If the selected hero is not found, the search falls back to position 0, which is on the
        // first page.
        int index = 0;
        for (int i = 0; i < Storage.getHeroesGarage().size(); i++) {
            if (Storage.getSelectedHeroIndex() == Storage.getHeroIdByPosition(i)) {
                index = i;
                break;
            }
        }
        // For example, the selected hero at position 7 gives page 7 / 5 = 1, with the cards
        // showing positions 5 to 9.
        actualPageFromZero = (index / LIMIT);
        setPage(actualPageFromZero);
    }

    private void setPage(int pageFromZero) {
        for (int i = 0; i < heroCards.length; i++) {
            heroCards[i].setHero(pageFromZero * LIMIT + i);
        }
        // The paginator counts from one.
        pag.setPage(pageFromZero + 1);
        adjustArrows();
    }
}
