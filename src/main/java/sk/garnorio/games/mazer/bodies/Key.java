/*
 * A collectible key drawn as a spinning icon over two translucent star layers that turn at other
 * speeds. The constructor centres the icon on the given point and builds a matching rectangle.
 * act() advances the single rotation that draw() divides down for the stars. Clearing the visible
 * flag stops drawing, and Path skips such keys when choosing a target.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.TexUtils;

public class Key extends Body{

    /**
     * The world is checked when the key is created; the darkness world gets its own icon and, in
     * the constructor, violet star tints.
     */
    TextureRegion textureRegion = TexUtils.getTextureRegion(Session.selectedWorld == World.WORLD_DARKNESS ? RegionGame.KEY_DARK : RegionGame.KEY);
    TextureRegion textureRegionStar = TexUtils.getTextureRegion(RegionGame.KEY_STAR);
    boolean visible = true;
    Color star1 = ColorPalette.WHITE_25;
    Color star2 = ColorPalette.WHITE_50;

    float width, height;
    Vector2 positionCenter;
    Vector2 position;
    Rectangle shape;
    float rotation;

    public Key(Vector2 positionCenter) {
        if (Session.selectedWorld == World.WORLD_DARKNESS){
            star1 = ColorPalette.KEY_STAR_VIOLET_1;
            star2 = ColorPalette.KEY_STAR_VIOLET_2;
        }
        // Size in world units is 0.02 per texture pixel, e.g. a 50x40 region gives 1 x 0.8.
        width = textureRegion.getRegionWidth() * 0.02f;
        height = textureRegion.getRegionHeight() * 0.02f;
        this.positionCenter = positionCenter;
        // Lower-left corner, so the icon is centred on positionCenter; shape uses the same bounds.
        this.position = new Vector2(positionCenter.x - width/2f, positionCenter.y - height/2f);
        this.shape = new Rectangle(
                position.x,
                position.y,
                width,
                height);

        rotation = 0;
    }

    @Override
    public void act(float delta){
        // Degrees per second: the icon turns -80, the large star +80/7 (about 11.4) and the small
        // star -20.
        rotation -= delta * 80;
    }

    @Override
    public void draw(Batch batch){
        if(visible) {
            // Copied so the icon is drawn in the tint the batch had on entry, which is also the
            // colour left set afterwards.
            Color originColor = batch.getColor().cpy();

            batch.setColor(star1);
            batch.draw(textureRegionStar,
                    position.x, position.y,
                    width / 2, height / 2,
                    width, height,
                    1.7f, 1.7f,
                    -(rotation / 7));

            batch.setColor(star2);
            batch.draw(textureRegionStar,
                    position.x, position.y,
                    width / 2, height / 2,
                    width, height,
                    1f, 1f,
                    rotation / 4f);

            batch.setColor(originColor);
            batch.draw(textureRegion,
                    position.x, position.y,
                    width / 2, height / 2,
                    width, height,
                    1f, 1f,
                    rotation);
        }
    }

}
