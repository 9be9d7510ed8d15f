/*
 * Arrow button that steps the shop panel back one page: it sits centered on the point it was built
 * with, shows the previous-arrow icon, and on activation asks the owning HeroesWarehousePanel to
 * move back by one page.
 */
package sk.garnorio.games.mazer.stages.heroes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.common.NavigationButton;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonPrevHeroShop extends NavigationButton {

    float x, y;
    private HeroesWarehousePanel heroesWarehousePanel;

    public ButtonPrevHeroShop(float x, float y, HeroesWarehousePanel heroesWarehousePanel) {
        this.x = x;
        this.y = y;
        // Align.center makes (x, y) the button's middle, matching what getCenterX and getCenterY
        // report back.
        this.setPosition(x, y, Align.center);
        this.heroesWarehousePanel = heroesWarehousePanel;
    }

    @Override
    public float getCenterX() {
        return x;
    }

    @Override
    public float getCenterY() {
        return y;
    }

    @Override
    public TextureRegion getIconTexture() {
        return TexUtils.getTextureRegion(RegionHome.ICON_PREV);
    }

    @Override
    public void buttonAction() {
        heroesWarehousePanel.setPreviousPage();
    }
}
