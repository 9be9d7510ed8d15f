/*
 * Shows the hero shop as a paged strip of five hero cards, with a faint full-width tint, a header,
 * prev/next arrows and a dotted paginator. Each card is told which hero to show by index, page *
 * LIMIT + slot. setPageFromZero is the single step that refreshes the cards, the 1-based paginator
 * and the arrow states together. Paging limits come from the size of Storage.getHeroesShop().
 * reloadShopAndGarage recounts the pages after the shop changes, keeps the current page in range
 * and then reloads the linked garage panel.
 */
package sk.garnorio.games.mazer.stages.heroes;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.common.PaginatorDotted;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class HeroesWarehousePanel extends Group {
	public static final int LIMIT = 5;
	public static final float WIDTH = 980f;
	public static final float HEIGHT = 260f;

	private HeroesGaragePanel heroesGaragePanel;
	HeroCardWarehouse[] heroCards;

	private int actualPageFromZero;

	ButtonPrevHeroShop buttonPrevHeroShop;
	ButtonNextHeroShop buttonNextHeroShop;
	private PaginatorDotted pag;

	public HeroesWarehousePanel(HeroesGaragePanel heroesGaragePanel) {
		setSize(WIDTH, HEIGHT);
		// With Align.center the panel's centre lands HEIGHT/2 below the world centre, so its top
		// edge sits exactly on the world's horizontal midline.
		setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y - HEIGHT / 2, Align.center);
		this.heroesGaragePanel = heroesGaragePanel;

		Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
		bg.setSize(Vars.WORLD_WIDTH, HEIGHT);
		// Shifting left by half the spare margin stretches the tint across the whole world width,
		// although the panel itself is only WIDTH wide; the two hairlines below use the same
		// offset.
		bg.setPosition(-(Vars.WORLD_WIDTH - WIDTH) / 2, 0);
		bg.getColor().a = 0.08f;
		addActor(bg);

		Image bgLineTop = ImageUtils.get(RegionHome.PIXEL_BLACK);
		bgLineTop.setSize(Vars.WORLD_WIDTH, 1);
		bgLineTop.setPosition(-(Vars.WORLD_WIDTH - WIDTH) / 2, HEIGHT);
		bgLineTop.getColor().a = 0.13f;
		addActor(bgLineTop);

		Image bgLineBottom = ImageUtils.get(RegionHome.PIXEL_BLACK);
		bgLineBottom.setSize(Vars.WORLD_WIDTH, 1);
		// At y = -1 the hairline sits one unit under the panel's bottom edge, just as the top one
		// sits at HEIGHT.
		bgLineBottom.setPosition(-(Vars.WORLD_WIDTH - WIDTH) / 2, -1);
		bgLineBottom.getColor().a = 0.13f;
		addActor(bgLineBottom);

		heroCards = new HeroCardWarehouse[LIMIT];
		for (int i = 0; i < heroCards.length; i++) {
			// Each card gets only its slot index here; which hero it shows is assigned later by
			// setPageFromZero.
			heroCards[i] = new HeroCardWarehouse(i, this);
			addActor(heroCards[i]);
		}

		BitmapTextActor header = new BitmapTextActor(AssetHome.fnt_exo_24, Message.HERO_WAREHOUSE);
		header.setPosition(5, HEIGHT - 20);
		header.setHorizontalAlign(Align.left);
		addActor(header);

		this.actualPageFromZero = 0;

		// A quarter of the spare width is the midpoint of each side margin, so the arrows sit just
		// outside the card row.
		float arrowX = (Vars.WORLD_WIDTH - WIDTH) / 2 / 2;
		float arrowY = 125;

		buttonPrevHeroShop = new ButtonPrevHeroShop(-arrowX, arrowY, this);
		addActor(buttonPrevHeroShop);
		buttonNextHeroShop = new ButtonNextHeroShop(WIDTH + arrowX, arrowY, this);
		addActor(buttonNextHeroShop);

		// The first dot count comes from every hero in the enum, e.g. 12 heroes give (12-1)/5+1 =
		// 3; reloadShopAndGarage later replaces it with a count based on the shop list.
		int maxPages = (Heroes.values().length - 1) / LIMIT + 1;
		this.pag = new PaginatorDotted(maxPages, 490f, HEIGHT - 30, Align.center);
		pag.setPage(1);
		addActor(pag);
	}
	
	public void reloadShopAndGarage() {
		// The clamp keeps at least one page when the shop is empty: 0 items give (1-1)/5+1 = 1
		// page and 12 give 3. If the list shrank, the current page is pulled back to the last
		// existing one before repainting.
		int totalPages = (MathUtils.clamp(Storage.getHeroesShop().size(), 1, 1000) - 1) / LIMIT + 1;
		pag.setPageMax(totalPages);
		if(actualPageFromZero >= totalPages) actualPageFromZero = totalPages - 1;
		
		setPageFromZero(actualPageFromZero);
		heroesGaragePanel.reload();
	}

	private void adjustArrows() {
		buttonPrevHeroShop.setActive(actualPageFromZero > 0);
		// This is the zero-based last page; with 0 items Java's truncating division gives (-1)/5 =
		// 0, so both arrows go inactive.
		int maxPage = (Storage.getHeroesShop().size() - 1) / LIMIT;
		buttonNextHeroShop.setActive(actualPageFromZero < maxPage);		
	}


	public void setNextPage() {
		int maxPage = (Storage.getHeroesShop().size() - 1) / LIMIT;
		if(actualPageFromZero < maxPage) {
			actualPageFromZero++;
			setPageFromZero(actualPageFromZero);
		}

	}
	public void setPreviousPage() {
		if(actualPageFromZero > 0){
			actualPageFromZero--;
			setPageFromZero(actualPageFromZero);
		}
	}
	public void setFirstPage() {
		setPageFromZero(0);
	}
	
	/**
	 * Slot i on page p shows hero index p*5+i, so page 2 covers 10 to 14. The paginator counts
	 * from 1, and the arrows are re-evaluated here so callers need not do it.
	 */
	private void setPageFromZero(int page) {
        actualPageFromZero = page;
        for (int i = 0; i < heroCards.length; i++) {
            heroCards[i].setHero(page * LIMIT + i);
        }
        pag.setPage(page + 1);
        adjustArrows();
    }

}
