/*
 * Animated background behind the home menus. The constructor stacks a full-screen base, a scaled
 * mountain, the sun, three fans of light beams, a pulsing sun radiance, two scrolling ground
 * tiles, clouds and stars, then loads two particle effects from the home atlas. Each act caps the
 * frame time, turns each beam fan at its own speed and narrows beams as their angle grows,
 * oscillates the radiance alpha and scrolls the ground. Draw renders the actors, then the menu
 * particles, and the logo particles only while HOME is the stages manager's top stage.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.CloudsGroup;
import sk.garnorio.games.mazer.actors.StarsGroup;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HomeBGStage extends AbstractStage {

    /**
     * Frame time used by act. It is capped at 0.02 s so one long frame cannot make the beams,
     * radiance or ground jump.
     */
    float delta;

    Image mountains;

    /**
     * Full width of each beam fan; act shrinks every beam from this width as its rotation grows.
     */
    float[] beamsWidth;
    Image[] beams0;
    Image[] beams1;
    Image[] beams2;

    Image sunRadiance;
    /**
     * Alpha is this maximum times sunRadiancePercent, which stays within 0.5 to 1, so the radiance
     * alpha ranges from 0.45 to 0.9.
     */
    float sunRadianceAlphaMax = 0.9f;
    boolean sunRadianceUp;
    float sunRadianceAdd;
    float sunRadiancePercent;

    Image ground1;
    Image ground2;

    ParticleEffect effect;

    ParticleEffect logoEffect;

    public HomeBGStage(Viewport viewport) {
        super(viewport);

        // BACKGROUND

        Image base = ImageUtils.get(RegionHome.MENUBG_BASE_BG);
        base.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        base.setPosition(0, 0);
        addActor(base);

        mountains = ImageUtils.get(RegionHome.MENUBG_MOUNTAIN);
        mountains.setOrigin(Align.center);
        mountains.setScale(8.00f);
        mountains.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);
        addActor(mountains);

        Image sun = ImageUtils.get(RegionHome.MENUBG_SUN);
        sun.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        sun.setPosition(0, 0);
        addActor(sun);

        beamsWidth = new float[3];
        beamsWidth[0] = Vars.WORLD_WIDTH * 1.3f;
        beamsWidth[1] = Vars.WORLD_WIDTH;
        beamsWidth[2] = Vars.WORLD_WIDTH * 0.5f;

        beams0 = getBeams(7, beamsWidth[0], 50, 0.1f);
        beams1 = getBeams(13, beamsWidth[1], 10, 0.1f);
        beams2 = getBeams(9, beamsWidth[2], 5, 0.2f);

        sunRadiance = ImageUtils.get(RegionHome.MENUBG_SUN_RADIANCE);
        sunRadiance.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        sunRadiance.setPosition(0, 0);
        // Starts invisible; the first act sets the alpha from sunRadiancePercent.
        sunRadiance.getColor().a = 0;
        addActor(sunRadiance);

        // Starting at the lower bound makes the first act pick the rising direction and a random
        // rise rate.
        sunRadiancePercent = 0.5f;

        ground1 = ImageUtils.get(RegionHome.MENU_BG_GROUND);
        ground1.setPosition(Vars.WORLD_CENTER.x, 20, Align.bottom);
        ground1.setOrigin(Align.center);
        ground1.setScale(2f);
        addActor(ground1);

        ground2 = ImageUtils.get(RegionHome.MENU_BG_GROUND);
        // Each tile is drawn at 2x about its centre, so a tile at x with width w covers x − w/2 to
        // x + 3w/2. Placing the second tile at x + 2w makes its drawn span start exactly where the
        // first one ends.
        ground2.setPosition(ground1.getX() + (ground1.getWidth() * 2), 20, Align.bottomLeft);
        ground2.setOrigin(Align.center);
        ground2.setScale(2f);
        addActor(ground2);

        addActor(new CloudsGroup());

        addActor(new StarsGroup());

        effect = new ParticleEffect();
        // The particle images come from the home texture atlas, which must already be loaded when
        // this stage is built.
        effect.load(Gdx.files.internal("particles/menu.p"), TexUtils.homeTextureAtlas);
        effect.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y);
        effect.start();

        logoEffect = new ParticleEffect();
        logoEffect.load(Gdx.files.internal("particles/logobg.p"), TexUtils.homeTextureAtlas);
        logoEffect.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT - 74);
        logoEffect.start();
    }

    /**
     * Builds amount beams of the given size and alpha, each pivoting on its left-middle point at
     * (-150, -35), and fans them over less than a quarter turn.
     */
    private Image[] getBeams(int amount, float width, float height, float alpha) {
        Image[] beams = new Image[amount];
        for (int i = 0; i < beams.length; i++) {
            beams[i] = ImageUtils.get(RegionHome.WHITE_GRADIENT);
            beams[i].setSize(width, height);
            beams[i].getColor().a = alpha;
            beams[i].setOrigin(Align.left);
            // Integer division sets the spacing. 90/7 = 12 gives angles 0 to 72 for the 7 beams,
            // 90/13 = 6 gives 0 to 72 for 13, and 90/9 = 10 gives 0 to 80 for 9.
            beams[i].setRotation((90 / beams.length) * i);
            // With the origin on the left edge and the position aligned left, the rotation pivot
            // sits exactly at (-150, -35).
            beams[i].setPosition(-150, -35, Align.left);
            addActor(beams[i]);
        }

        return beams;

    }

    @Override public void activate() {}

    @Override public boolean performBackKeyAction() {
        return false;
    }

    @Override
    public void act() {
        super.act();

        delta = Gdx.graphics.getDeltaTime();
        if (delta > 0.02f) delta = 0.02f;

        // rotate beams
        for (int i = 0; i < beams0.length; i++) {
            // The first fan turns clockwise at 1 degree per second. Adding 90 whenever a beam's
            // angle drops below zero keeps it within 0 to 90.
            beams0[i].rotateBy(-1f * delta);            // beams rotation
            if (beams0[i].getRotation() < 0) {
                beams0[i].setRotation(beams0[i].getRotation() + 90f);
            }
            // Width falls linearly with angle by the factor 1 − angle·1.1/300. At 45° a beam is
            // 0.835 of its base width, and near 90° it is about 0.67.
            beams0[i].setWidth(beamsWidth[0] * (1f - (beams0[i].getRotation() * 1.1f / 100f / 3)));
        }
        for (int i = 0; i < beams1.length; i++) {
            // The middle fan turns the opposite way at 0.7 degrees per second and wraps by
            // subtracting 90 once it passes 90.
            beams1[i].rotateBy(0.7f * delta);      // beams rotation
            if (beams1[i].getRotation() > 90) {
                beams1[i].setRotation(beams1[i].getRotation() - 90f);
            }
            beams1[i].setWidth(beamsWidth[1] * (1f - (beams1[i].getRotation() * 1.1f / 100f / 3)));
        }
        for (int i = 0; i < beams2.length; i++) {
            beams2[i].rotateBy(-1.9f * delta);      // beams rotation
            if (beams2[i].getRotation() < 0) {
                beams2[i].setRotation(beams2[i].getRotation() + 90f);
            }
            beams2[i].setWidth(beamsWidth[2] * (1f - (beams2[i].getRotation() * 1.1f / 100f / 3)));
        }

        // At the lower bound a rise rate of 0.03–0.2 per second is picked; at the upper bound the
        // fall rate is 0.01 per second, since both random bounds are equal. In between, the
        // previous direction is kept. For example, at 0.1 per second the rise from 0.5 to 1 takes
        // 5 s, and the fall takes 50 s.
        if (sunRadiancePercent <= 0.5f) {
            sunRadianceUp = true;
            sunRadianceAdd = MathUtils.random(0.03f, 0.2f);
        } else if (sunRadiancePercent >= 1f) {
            sunRadianceUp = false;
            sunRadianceAdd = MathUtils.random(0.01f, 0.01f);
        }

        if (sunRadianceUp) {
            sunRadiancePercent += sunRadianceAdd * delta;
        } else {
            sunRadiancePercent -= sunRadianceAdd * delta;
        }
        // Clamping lands exactly on 0.5 or 1, so the next act sees the bound and flips direction.
        sunRadiancePercent = MathUtils.clamp(sunRadiancePercent, 0.5f, 1f);
        sunRadiance.getColor().a = sunRadianceAlphaMax * sunRadiancePercent;

        // Ground1 scrolls left at 10 units per second. Ground2 is re-placed from ground1 every
        // frame, so the two tiles never drift apart.
        ground1.setPosition(ground1.getX() - (10 * delta), ground1.getY());
        ground2.setPosition(ground1.getX() + (ground1.getWidth() * 2), ground1.getY());

        // Once the second tile has passed x = 0, the tiles swap roles. The next frame then puts
        // the tile that scrolled away two widths to the right of the one still in view.
        if (ground2.getX() < 0) {
            Image temp = ground1;
            ground1 = ground2;
            ground2 = temp;
        }

    }

    @Override
    public void draw() {
        super.draw();
        // Resetting a finished effect restarts it, so it loops forever.
        if (effect.isComplete()) {
            effect.reset();
        }
        // The particles are not actors, so the batch is opened and closed around each effect; they
        // draw over every actor of this stage.
        getBatch().begin();
        effect.draw(getBatch(), Gdx.graphics.getDeltaTime());
        getBatch().end();

        // logo particles only under the home menu
        if (Ref.stagesManager.topStage == HomeStagesEnum.HOME) {
            if (logoEffect.isComplete()) {
                logoEffect.reset();
            }
            getBatch().begin();
            logoEffect.draw(getBatch(), Gdx.graphics.getDeltaTime());
            getBatch().end();
        }
    }

}
