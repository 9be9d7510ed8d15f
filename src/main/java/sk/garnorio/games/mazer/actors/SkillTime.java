package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.ImageUtils;

/**
 * AbstractSkill variant whose main icon is the ZOOM_TIME_ON region; the no-argument constructor
 * passes a null hero id up.
 */
public class SkillTime extends AbstractSkill {

    public SkillTime() {
        this(null);
    }

    public SkillTime(Integer heroId) {
        super(heroId);
    }

    @Override
    protected Image getMainIcon() {
        return ImageUtils.get(RegionGame.ZOOM_TIME_ON);
    }

}
