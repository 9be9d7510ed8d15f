/*
 * Side decoration in the garage for the previous or next hero, chosen by prev. Each frame act asks
 * Storage for that neighbour and swaps the hero image only when the id changes. When there is no
 * neighbour the whole group fades to alpha 0. The hero spins and bobs forever, and the black glow
 * is moved each frame to follow its centre.
 */
package sk.garnorio.games.mazer.dialogs;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroChangeBg extends Group {

	/**
	 * Id of the image currently shown; it starts null, so the first act with a non-null heroId
	 * replaces the hero 1 image set in the constructor.
	 */
	Integer heroIdDisplyed = null;
	Integer heroId = null;
	boolean prev;

	Image blackGlow;
	Image hero;

	public HeroChangeBg(float x, float y, int align, boolean prev) {
		super();

		setSize(117, 226);
		setPosition(x, y, align);

		this.prev = prev;

		heroId = Storage.getPrevNextHeroGarage(prev);

		// background
		Image bg = ImageUtils.get(RegionHome.PREV_NEXT_HERO);
		bg.setOrigin(Align.center);
		if (!prev) {
			// The next-side background is mirrored horizontally so the two sides face each other.
			bg.setScale(-1, 1);
		}
		bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		addActor(bg);

		// black glow
		blackGlow = ImageUtils.get(RegionHome.HERO_BIG_BLACK_GLOW);
		blackGlow.setOrigin(Align.center);
		// The hero and its glow sit on the group's right edge for prev and its left edge for next.
		blackGlow.setPosition(prev ? getWidth() : 0, getHeight() / 2, Align.center);
		addActor(blackGlow);

		// hero
		hero = new Image(TexUtils.getHeroBig(Heroes.getById(1)));
		hero.setPosition(prev ? getWidth() : 0, getHeight() / 2, Align.center);
		hero.setOrigin(Align.center);
		addActor(hero);

		float moveBy;
		if (prev) {
			moveBy = -20;
		} else {
			moveBy = 20;
		}

		// Full turn every 3 s, in opposite directions for the two sides, while bobbing 20 units
		// outward (left for prev) and back, 0.7 s each way.
		hero.addAction(parallel(forever(Actions.rotateBy(prev ? 360 : -360, 3)),
				forever(sequence(Actions.moveBy(moveBy, 0f, 0.7f, Interpolation.circleOut),
						Actions.moveBy(-moveBy, 0f, 0.7f, Interpolation.circleIn)))));
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		heroId = Storage.getPrevNextHeroGarage(prev);

		if (heroId != null) {
			getColor().a = 1;
			// Compares with equals because both are boxed Integers; a new drawable is made only
			// when the neighbour changes.
			if (!heroId.equals(heroIdDisplyed)) {
				hero.setDrawable(new TextureRegionDrawable(TexUtils.getHeroBig(Heroes.getById(heroId))));
			}
		} else {
			// Alpha 0 on the group hides all children, since their drawing is multiplied by the
			// parent alpha.
			getColor().a = 0;
		}

		heroIdDisplyed = heroId;

		// The hero's position changes with moveBy every frame, so the glow is re-centred on it
		// here.
		blackGlow.setPosition(hero.getX() + hero.getWidth() / 2, hero.getY() + hero.getHeight() / 2, Align.center);
	}
}
