/*
 * Lays out two skill actors, zoom and time, side by side in a 160 by 30 group centred on the given
 * point. setHeroId passes a new hero id to both children so they stay in step with the group.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class Skills extends Group {

    private Integer heroId;
    private SkillZoom skillZoom;
    private SkillTime skillTime;


    public Skills(float x, float y, Integer heroId) {

        this.heroId = heroId;

        setSize(160, 30);
        setPosition(x, y, Align.center);

        skillZoom = new SkillZoom(heroId);
        // The children sit 40 units either side of the group's middle, so their centres are 80
        // apart.
        skillZoom.setPosition(getWidth() / 2 - 40, getHeight() / 2, Align.center);
        this.addActor(skillZoom);

        skillTime = new SkillTime(heroId);
        skillTime.setPosition(getWidth() / 2 + 40, getHeight() / 2, Align.center);
        this.addActor(skillTime);



    }


    public void setHeroId(Integer heroID) {

        this.heroId = heroID;
        skillZoom.setHeroId(heroID);
        skillTime.setHeroId(heroID);

    }
}
