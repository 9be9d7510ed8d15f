/*
 * Builds the same 220x240 spinning hero showcase as a plain showcase, with a frame behind
 * everything whose style is chosen by the hero's price. The shadow appears only for heroes whose
 * price is 0. Skills and the name label sit farther from the image (36 and 42 units) to clear the
 * frame. The frame and shadow are decided only in the constructor. updateHero swaps just the
 * portrait, the skills and the "SH." label for the stored id.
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

public class HeroBigWithFrame extends Group {
    Image hero;
    Skills skills;
    BitmapTextActor name;
    private int heroId;
    private Image frame;


    public HeroBigWithFrame(float centerx, float centery, int heroID) {
        setSize(220,240);
        setPosition(centerx,centery, Align.center);
        heroId = heroID;

        float shiftUp = 0;

        // Chooses the frame by exact price: 95 gives gold, 15 gives silver, and any other price,
        // including 0, gives black. It is added first, so it draws beneath all other layers.
        if(Heroes.getById(heroID).getPrice()==95) {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_GOLD);
        } else if(Heroes.getById(heroID).getPrice()==15) {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_SILVER);
        } else {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_BLACK);
        }

        frame.setPosition(getWidth()/2, getHeight()/2, Align.center);
        addActor(frame);

        Image pulze_circle = ImageUtils.get(RegionHome.HERO_PULZE_CIRCLE);
        pulze_circle.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
        pulze_circle.setOrigin(Align.center);
        pulze_circle.setScale(2);
        pulze_circle.getColor().a = 0;
        addActor(pulze_circle);
        // Each loop resets the circle to scale 2 and alpha 0.5, then expands it to 3.3 while
        // fading it over 1.5 s, a repeating ripple.
        pulze_circle.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(2, 2),
                Actions.alpha(0.5f),
                Actions.parallel(
                        Actions.scaleTo(3.3f, 3.3f, 1.5f, Interpolation.circleOut),
                        Actions.fadeOut(1.5f, Interpolation.circleOut)
                )
        )));

        // The shadow is only created for price-0 heroes; framed gold or silver heroes show none.
        if(Heroes.getById(heroID).getPrice()==0) {
            Image shadow = ImageUtils.get(RegionHome.HERO_BIG_SHADOW);
            shadow.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
            addActor(shadow);
        }

        hero = new Image(TexUtils.getHeroBig(Heroes.getById(heroID)));
        hero.setPosition(getWidth()/2, getHeight()/2 + shiftUp, Align.center);
        hero.setOrigin(Align.center);
        hero.addAction(getHeroRotation());
        addActor(hero);

        // Offsets are larger than a frameless layout would need, so the skills and name fall
        // outside the frame around the image.
        skills = new Skills(getWidth()/2, hero.getY()-36, heroID);
        addActor(skills);

        name = new BitmapTextActor("HERO", AssetHome.fnt_bungee_18);
        name.setHorizontalAlign(Align.center);
        name.setPosition(getWidth()/2, hero.getY()+hero.getHeight()+42);
        addActor(name);

        setName();
    }

    /**
     * After 1 s, each cycle spins eight turns one way speeding up, eight more slowing down, pauses
     * 0.5 s, repeats in reverse and pauses 5 s. The net rotation is zero over the 25.5 s cycle.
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
     * Skipped when the id is unchanged; the running rotation action is kept because only the
     * drawable is replaced.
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
     * Label text is "SH." plus the id formatted by NumberUtils.get3digitsNumber.
     */
    private void setName() {
        name.setText("SH."+ NumberUtils.get3digitsNumber(heroId));
    }






}
