/*
 * Arrow button that advances the garage panel by one page: it sits centered on the point it was
 * built with, shows the next-arrow icon, and on activation asks the owning HeroesGaragePanel to
 * move forward.
 */
package sk.garnorio.games.mazer.stages.heroes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.common.NavigationButton;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonNextHeroGarage extends NavigationButton {

    float x, y;
    private HeroesGaragePanel heroesGaragePanel;

    public ButtonNextHeroGarage(float x, float y, HeroesGaragePanel heroesGaragePanel) {
        this.x = x;
        this.y = y;
        // Align.center makes (x, y) the button's middle, matching what getCenterX and getCenterY
        // report.
        this.setPosition(x, y, Align.center);
        this.heroesGaragePanel = heroesGaragePanel;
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
        return TexUtils.getTextureRegion(RegionHome.ICON_NEXT);
    }

    @Override
    public void buttonAction() {
        // setNextPage does nothing on the last page, so a tap there changes nothing.
        heroesGaragePanel.setNextPage();
    }
}
