/*
 * Once every key is collected, each act call aims an arrow from the hero's centre toward a point
 * one unit above the finish door's start point. It places the arrow along that line and makes it
 * bob back and forth, and draw renders it rotated about its own centre. The arrow is hidden within
 * 2.5 units of that point, and its offset from the hero grows as the door gets closer.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.TexUtils;

/**
 * Displays arrow that points from player to the finish door
 */
public class ArrowToDoor extends Body {

    private int keyNumber;
    private float moveLength;
    private Vector2 targetPoint;

    /**
     * Sizes convert texture pixels to world units at 0.02 per pixel, so a 50-pixel region is one
     * unit.
     */
    private TextureRegion textureRegion = TexUtils.getTextureRegion(RegionGame.HERO_ARROW);
    private float height = textureRegion.getRegionHeight() * 0.02f;
    private float width = textureRegion.getRegionWidth() * 0.02f;
    private float widthHalf = width / 2f;
    private float heightHalf = height / 2f;

    private Vector2 positionCenter = new Vector2();
    private Vector2 vectorHeroToDoor = new Vector2();
    private Vector2 vectorShift = new Vector2();
    private float rotation = 0;
    private boolean visible = false;
    private boolean moveFurther = true;

    private final static float moveSpeed = 0.3f;
    private final static float moveMaxLength = 0.5f;


    public ArrowToDoor() {
    }

    /**
     * Built on first use and cached, so Ref.finishDoor must be set before the first act after all
     * keys are collected; the copy leaves the door's own start point unchanged.
     */
    private Vector2 getTargetPoint() {
        if (targetPoint == null) {
            targetPoint = new Vector2(Ref.finishDoor.startPoint);
            targetPoint.add(0, 1);
        }
        return targetPoint;
    }

    @Override
    public void act(float delta) {

        if (!Session.collectedAllKeys) return;

        vectorHeroToDoor = new Vector2(getTargetPoint().x - Ref.hero.getCenterX(), getTargetPoint().y - Ref.hero.getCenterY());

        // if Hero is very near to the door, hide
        if (vectorHeroToDoor.len() < 2.5f) {
            visible = false;
            return;
        }

        visible = true;
        rotation = vectorHeroToDoor.angle();

        vectorShift.set(vectorHeroToDoor);
        vectorShift.setLength(1f);
        // correction for too nearness of the door - arrow changes
        final float distort = 17f * Session.zoom;


        // arrow will more shift from Hero, when the door is near
        if (vectorHeroToDoor.len() < distort) {
            // The extra offset works out to (distort - len)² / distort: at zoom 1 (distort 17) and
            // len 7, sh = 10, per = 10/17, sh ≈ 5.88, so the shift length becomes 6.88.
            float sh = distort - vectorHeroToDoor.len();
            float per = sh / distort;
            per = per > 1f ? 1 : per;
            sh *= per;
            vectorShift.setLength(vectorShift.len() + sh);
        }
        // do not reach below
        if (vectorHeroToDoor.len() - vectorShift.len() < 2.5f) {
            // Caps the offset so the arrow stops 2.5 units short of the target; in the example 7 -
            // 6.88 < 2.5, so the shift becomes 4.5.
            vectorShift.setLength(vectorHeroToDoor.len() - 2.5f);
        }


        // moveLength swings from 0 to 0.5 and back at 0.3 units per second, about 3.3 seconds per
        // swing; it is added after the cap, so the arrow may pass the 2.5 limit by up to 0.5.
        if (moveFurther) {
            // now moving outside
            moveLength += moveSpeed * delta;
            if (moveLength > moveMaxLength) {
                moveLength = moveMaxLength;
                moveFurther = false;
            }
        } else {
            // now moving to the center
            moveLength -= moveSpeed * delta;
            if (moveLength < 0) {
                moveLength = 0;
                moveFurther = true;
            }
        }

        vectorShift.setLength(vectorShift.len() + moveLength);

        // absolute postion is for center of the image
        positionCenter.x = Ref.hero.getCenterX() + vectorShift.x;
        positionCenter.y = Ref.hero.getCenterY() + vectorShift.y;

    }

    @Override
    public void draw(Batch batch) {

        if (!Session.collectedAllKeys || !visible) return;

        // Origin at half size makes the rotation turn the image about positionCenter.
        batch.draw(textureRegion,
                positionCenter.x - widthHalf,
                positionCenter.y - heightHalf,
                widthHalf,
                heightHalf,
                width,
                height,
                1, 1, rotation);
    }
}
