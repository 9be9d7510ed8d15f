/*
 * Draws the tinted disc under the hero and, while Session.isZoomHero() holds, two counter-rotating
 * circles around it. act() advances the circles' shared rotation and a pulsing scale each frame.
 * draw() reads those fields together with the hero's position and rotations from Ref.hero, so the
 * pulse only moves if act runs between draws. The disc switches to its bubble texture while
 * Session.isZoomObstacle() holds.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroBackground extends Body {

    /**
     * Degrees, falling 20 per second; the modulo keeps the value between -360 and 0.
     */
    private float immortalRotation;
    public final float RADIUS = 0.7f;
    public final float RADIUS_2 = RADIUS * 2f;
    public final float RADIUS_IMMORTAL = 1f;
    private float immortalScale = 1f;
    private boolean immortalSizeUp = true;
    private TextureRegion trNormal;
    private TextureRegion trBubble;

    private TextureRegion immortal1;
    private TextureRegion immortal2;
    private Color tint;

    public HeroBackground() {
        trNormal = TexUtils.getTextureRegion(RegionGame.HERO_BG_WHITE);
        trBubble = TexUtils.getTextureRegion(RegionGame.HERO_BG_WHITE_BUBBLE);
        immortal1 = TexUtils.getTextureRegion(RegionGame.IMMORTAL_CIRCLE_1);
        immortal2 = TexUtils.getTextureRegion(RegionGame.IMMORTAL_CIRCLE_2);
        // Read once here; draw() reuses this colour every frame.
        tint = Session.selectedWorld.getWorldColors().getHeroBackground();
    }

    @Override
    public void act(float delta) {
        //immortal circle
        immortalRotation = (immortalRotation - (20 * delta)) % 360;
        // The scale pulses between 0.9 and 1.1. It rises at 0.4 per second and falls at 0.2 per
        // second, so one cycle is about 0.5 s up and 1 s down, with clamping at each end.
        if (immortalSizeUp) {
            immortalScale += delta * 0.4f;
            if (immortalScale >= 1.1f) {
                immortalScale = 1.1f;
                immortalSizeUp = false;
            }
        } else {
            immortalScale -= delta * 0.2f;
            if (immortalScale <= 0.9f) {
                immortalScale = 0.9f;
                immortalSizeUp = true;
            }
        }
    }

    @Override
    public void draw(Batch batch) {
        batch.setColor(tint);

        // Origin (0.7, 0.7) is the centre of the 1.4-unit square, so the hero's outer-circle
        // rotation spins it in place; its corner sits 0.2 below and left of the hero position.
        batch.draw(Session.isZoomObstacle() ? trBubble : trNormal,
                Ref.hero.getPosition().x - 0.2f, Ref.hero.getPosition().y - 0.2f,
                RADIUS, RADIUS,
                RADIUS_2, RADIUS_2,
                1, 1,
                Ref.hero.getRotationForOuterCircle());

        if (Session.isZoomHero()) {
            batch.setColor(Session.selectedWorld.getWorldColors().getObstacle());
            // The two rings get opposite angles and so turn in opposite directions; each is 2
            // units wide and scaled by the pulse about its centre.
            float rot = immortalRotation - Ref.hero.getRotationImmortalCircle();
            batch.draw(immortal1,
                    Ref.hero.getPosition().x - 0.5f, Ref.hero.getPosition().y - 0.5f,
                    RADIUS_IMMORTAL, RADIUS_IMMORTAL,
                    RADIUS_IMMORTAL * 2, RADIUS_IMMORTAL * 2,
                    RADIUS_IMMORTAL * immortalScale, RADIUS_IMMORTAL * immortalScale,
                    rot);
            batch.draw(immortal2,
                    Ref.hero.getPosition().x - 0.5f, Ref.hero.getPosition().y - 0.5f,
                    RADIUS_IMMORTAL, RADIUS_IMMORTAL,
                    RADIUS_IMMORTAL * 2, RADIUS_IMMORTAL * 2,
                    RADIUS_IMMORTAL * immortalScale, RADIUS_IMMORTAL * immortalScale,
                    -rot);
        }

        // Resets the batch to opaque white so later bodies are not drawn in the background or
        // obstacle colour.
        batch.setColor(1, 1, 1, 1);
    }
}
