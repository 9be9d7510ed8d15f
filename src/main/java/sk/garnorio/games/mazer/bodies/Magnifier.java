/*
 * A pickup icon that bobs up and down while it and two star layers spin. act() advances the
 * rotation and a vertical offset, and draw() applies that same offset to all three layers. Its
 * rectangle extends 0.2 beyond the icon on every side. MagnifierList counts the magnifiers whose
 * visible flag is set.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.TexUtils;

public class Magnifier extends Body{


    TextureRegion textureRegion = TexUtils.getTextureRegion(RegionGame.MAGNIFIER_1);
    TextureRegion textureRegionStar = TexUtils.getTextureRegion(RegionGame.KEY_STAR);
    boolean visible = true;

    /**
     * Field initialisers run in order, so textureRegion is already set here; 0.02 world units per
     * texture pixel.
     */
    float width = textureRegion.getRegionWidth() * 0.02f;
    float height = textureRegion.getRegionHeight() * 0.02f;
    Vector2 positionCenter;
    Vector2 position;
    Rectangle shape;
    float rotation;
    float shift;
    boolean shiftUp;

    public Magnifier(Vector2 positionCenter) {
        this.positionCenter = positionCenter;
        this.position = new Vector2(positionCenter.x - width/2f, positionCenter.y - height/2f);
        // E.g. a 1 x 1 icon at (4, 4) gives a 1.4 x 1.4 rectangle starting at (3.8, 3.8).
        this.shape = new Rectangle(
                position.x - 0.2f,
                position.y - 0.2f,
                width + 0.4f,
                height + 0.4f);

        rotation = 0;
        shift = 0;
        shiftUp = true;
    }


    @Override
    public void act(float delta){
        // Degrees: -30 per second for the icon; the stars turn at +30/7 and -7.5 per second.
        rotation -= delta * 30;

        // Moves 0.1 units per second and turns round once past plus or minus 0.1. The limit is
        // checked after the step, so the offset can go past it by up to one frame's step.
        if (shiftUp){
            shift += delta * 0.1f;
            if (shift >= 0.1f){
                shiftUp = false;
            }
        } else {
            shift -= delta * 0.1f;
            if (shift <= -0.1f){
                shiftUp = true;
            }
        }

    }


    /**
     * Draws two rotating stars behind the magnifier, all shifted up and down together.
     */
    @Override
    public void draw(Batch batch){
        if(visible) {
            Color originColor = batch.getColor().cpy();

            batch.setColor(ColorPalette.WHITE_25);
            batch.draw(textureRegionStar,
                    position.x, position.y + shift,
                    width / 2, height / 2,
                    width, height,
                    2.7f, 2.7f,
                    -(rotation / 7));

            batch.setColor(ColorPalette.WHITE_50);
            batch.draw(textureRegionStar,
                    position.x, position.y + shift,
                    width / 2, height / 2,
                    width, height,
                    2f, 2f,
                    rotation / 4f);

            batch.setColor(originColor);
            // The trailing true makes the batch rotate the region's texture coordinates 90 degrees
            // clockwise, on top of the rotation angle.
            batch.draw(textureRegion,
                    position.x, position.y + shift,
                    width / 2, height / 2,
                    width, height,
                    1f, 1f,
                    rotation, true);
        }
    }

}
