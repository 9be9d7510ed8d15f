/*
 * Right-side arrow on the levels screen that pages forward. It sits midway in the right margin
 * beside the panel block, shows the next icon and, on tap, fetches the levels stage from the home
 * screen.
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

public class ButtonNextLevels extends NavigationButton {
    @Override
    public float getCenterX() {
        // This is the midpoint of the right margin. With a world width of 1280, (1280 - 980) / 2 =
        // 150 per side, halved is 75, so x = 1205.
        return Vars.WORLD_WIDTH - ((Vars.WORLD_WIDTH - WorldsPanels.WIDTH) / 2f) / 2f;
    }

    @Override
    public float getCenterY() {
        return Vars.WORLD_CENTER.y - 0;
    }

    @Override
    public TextureRegion getIconTexture() {
        return TexUtils.getTextureRegion(RegionHome.ICON_NEXT);
    }

    @Override
    public void buttonAction() {
        LevelsStage levelsStage = (LevelsStage) Ref.game.getHomeScreen().getStage(HomeStagesEnum.LEVELS);
        levelsStage.showNextLevels();
    }
}
