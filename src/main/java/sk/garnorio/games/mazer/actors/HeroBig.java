/*
 * Builds a 220x240 hero showcase centered on a given point. Layers are added back to front: a
 * pulsing ripple circle, a shadow, the large hero image spinning on a long cycle, the hero's
 * Skills row below it, and a name label above it. The hero id is kept, so updateHero can swap the
 * portrait, skills and label in place without rebuilding the group, and the image's running
 * rotation continues. setName formats the label from that stored id.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.NumberUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroBig extends Group {
    Image hero;
    Skills skills;
    BitmapTextActor name;
    private int heroId;


    public HeroBig(float centerx, float centery, int heroID) {
        setSize(220,240);
        setPosition(centerx,centery, Align.center);
        heroId = heroID;

        // Zero offset added to every vertical center, so all layers can be moved up together by
        // changing one value.
        float shiftUp = 0;

        Image pulze_circle = ImageUtils.get(RegionHome.HERO_PULZE_CIRCLE);
        pulze_circle.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
        pulze_circle.setOrigin(Align.center);
        pulze_circle.setScale(2);
        pulze_circle.getColor().a = 0;
        addActor(pulze_circle);
        // Each loop first snaps the circle to scale 2 and alpha 0.5, then grows it to 3.3 while
        // fading it out over 1.5 s, giving a ripple every 1.5 s.
        pulze_circle.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(2, 2),
                Actions.alpha(0.5f),
                Actions.parallel(
                        Actions.scaleTo(3.3f, 3.3f, 1.5f, Interpolation.circleOut),
                        Actions.fadeOut(1.5f, Interpolation.circleOut)
                )
        )));

        Image shadow = ImageUtils.get(RegionHome.HERO_BIG_SHADOW);
        shadow.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
        addActor(shadow);

        hero = new Image(TexUtils.getHeroBig(Heroes.getById(heroID)));
        hero.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
        hero.setOrigin(Align.center);
        hero.addAction(getHeroRotation());
        addActor(hero);

        // Skills sit 30 units below the hero image's bottom edge; the name sits 36 units above its
        // top edge.
        skills = new Skills(getWidth()/2, hero.getY()-30, heroID);
        addActor(skills);

        // The "HERO" text is a placeholder; setName replaces it at the end of the constructor.
        name = new BitmapTextActor("HERO", AssetHome.fnt_bungee_18);
        name.setHorizontalAlign(Align.center);
        name.setPosition(getWidth()/2, hero.getY()+hero.getHeight()+36);
        addActor(name);

        setName();
    }

    /**
     * After a 1 s delay, each cycle spins eight full turns clockwise speeding up, then eight more
     * slowing down, pauses 0.5 s, mirrors this counterclockwise and pauses 5 s. That is 25.5 s per
     * cycle with zero net rotation, so the hero is upright between cycles.
     */
    private Action getHeroRotation() {
        return Actions.sequence(
                Actions.delay(1),
                Actions.forever(Actions.sequence(
                        Actions.rotateBy(-360*8, 5, Interpolation.pow2In),
                        Actions.rotateBy(-360*8, 5, Interpolation.pow2Out),
                        Actions.delay(0.5f),
                        Actions.rotateBy(360*8, 5, Interpolation.pow2In),
                        Actions.rotateBy(360*8, 5, Interpolation.pow2Out),
                        Actions.delay(5)
                ))
        );
    }

    /**
     * Does nothing when the id is unchanged, avoiding a new drawable and a skills refresh.
     */
    public void updateHero(int heroId) {
        if(this.heroId!=heroId) {
            this.heroId = heroId;
            hero.setDrawable(new TextureRegionDrawable(TexUtils.getHeroBig(Heroes.getById(heroId))));
            skills.setHeroId(heroId);
            setName();
        }
    }

    /**
     * The label is "SH." followed by the id as formatted by NumberUtils.get3digitsNumber.
     */
    private void setName() {
        name.setText("SH."+ NumberUtils.get3digitsNumber(heroId));
    }






}
