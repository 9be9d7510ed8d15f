/*
 * Left-side counterpart of the levels next arrow. It mirrors that arrow's x into the left margin,
 * shows the previous icon and on tap asks the levels stage to page back.
 */
package sk.garnorio.games.mazer.stages.worlds;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.LevelsStage;
import sk.garnorio.games.mazer.stages.common.NavigationButton;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonPrevLevels extends NavigationButton {
    @Override
    public float getCenterX() {
        // This is the midpoint of the left margin, mirroring the next arrow; a 1280 width gives
        // (1280 - 980) / 2 / 2 = 75.
        return ((Vars.WORLD_WIDTH - WorldsPanels.WIDTH) / 2f) / 2f;
    }

    @Override
    public float getCenterY() {
        return Vars.WORLD_CENTER.y - 0;
    }

    @Override
    public TextureRegion getIconTexture() {
        return TexUtils.getTextureRegion(RegionHome.ICON_PREV);
    }

    @Override
    public void buttonAction() {
        LevelsStage levelsStage = (LevelsStage) Ref.game.getHomeScreen().getStage(HomeStagesEnum.LEVELS);
        levelsStage.showPrevLevels();
    }
}
