/*
 * Points an arrow from the hero's centre toward one key, chosen by index in Ref.keys.keys, until
 * that key's visible flag turns false. Each frame act recomputes the direction, the offset and the
 * bobbing, and draw renders the result. The arrow is hidden within 1.5 units of the key and is
 * pushed further from the hero as the key gets closer.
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
 * Displays arrow that points from player to an uncollected key
 */
public class ArrowToKey extends Body {

    private int keyNumber;
    private float moveLength;

    private TextureRegion textureRegion = TexUtils.getTextureRegion(RegionGame.HERO_ARROW);
    private float height = textureRegion.getRegionHeight() * 0.02f;
    private float width = textureRegion.getRegionWidth() * 0.02f;
    private float widthHalf = width / 2f;
    private float heightHalf = height / 2f;

    private Vector2 positionCenter = new Vector2();
    private Vector2 vectorHeroToKey = new Vector2();
    private Vector2 vectorShift = new Vector2();
    private float rotation = 0;
    private boolean visible = false;
    private boolean moveFurther = true;

    private final static float moveSpeed = 0.3f;
    private final static float moveMaxLength = 0.5f;


    public ArrowToKey(int keyNumber) {
        this.keyNumber = keyNumber;
        visible = true;
        moveFurther = true;
    }

    /**
     * A key counts as found once its visible flag is false; act and draw both stop then, so the
     * arrow is neither moved nor drawn.
     */
    private boolean isKeyFound() {
        return !Ref.keys.keys.get(keyNumber).visible;
    }

    private Vector2 getKeyPositionCenter() {
        return Ref.keys.keys.get(keyNumber).positionCenter;
    }

    @Override
    public void act(float delta) {

        if (isKeyFound()) return;

        vectorHeroToKey = new Vector2(getKeyPositionCenter().x - Ref.hero.getCenterX(), getKeyPositionCenter().y - Ref.hero.getCenterY());

        // if Hero is very near to the key, hide
        if (vectorHeroToKey.len() < 1.5f) {
            visible = false;
            return;
        }

        visible = true;
        // angle() gives degrees counter-clockwise from the positive x axis, which draw passes on
        // as the rotation.
        rotation = vectorHeroToKey.angle();

        vectorShift.set(vectorHeroToKey);
        vectorShift.setLength(1f);
        // correction for too nearness of the key - arrow changes
        final float distort = 17f * Session.zoom;


        // arrow will more shift from Hero, when the key is near
        if (vectorHeroToKey.len() < distort) {
            // Extra offset is (distort - len)² / distort: at zoom 2, distort 34 and len 10 give sh
            // = 24, per ≈ 0.71, sh ≈ 16.9, so the shift length becomes about 17.9.
            float sh = distort - vectorHeroToKey.len();
            float per = sh / distort;
            per = per > 1f ? 1 : per;
            sh *= per;
            vectorShift.setLength(vectorShift.len() + sh);
        }
        // do not reach below
        if (vectorHeroToKey.len() - vectorShift.len() < 1.5f) {
            // Keeps the arrow 1.5 units short of the key; with len 10 and a shift of 17.9, the
            // shift is cut to 8.5.
            vectorShift.setLength(vectorHeroToKey.len() - 1.5f);
        }


        // The bobbing offset runs from 0 to 0.5 and back at 0.3 units per second and is added
        // after the cap, so the arrow may come up to 0.5 closer than 1.5 to the key.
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
        if (isKeyFound()) return;
        if (visible) {
            // Drawn at positionCenter minus half size with the origin at half size, so the image
            // is centred and rotated there.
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

}
