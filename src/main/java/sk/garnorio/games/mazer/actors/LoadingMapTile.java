/*
 * One cell of the loading grid, drawn as a white pixel sprite tinted black and stretched to the
 * tile size, whose alpha shows its state. Hidden tiles get a faint random alpha, revealed walls a
 * slightly stronger one and revealed paths the strongest, so paths stand out. The drawn position
 * is the tile's own offset plus the parent's position, recomputed whenever either changes.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.TexUtils;

public class LoadingMapTile {
    boolean tileVisible;
    boolean isWall;
    float visiblePercentil;
    Sprite sprite;
    Vector2 position;
    Vector2 parentPosition;

    public LoadingMapTile(float tileSize, boolean isWall) {
        this.isWall = isWall;
        visiblePercentil = 0;
        sprite = new Sprite(TexUtils.getTextureRegion(RegionHome.PIXEL_WHITE));
        sprite.setColor(Color.BLACK);
        sprite.setAlpha(getAlphaBlank());
        sprite.setSize(tileSize, tileSize);
        position = new Vector2();
        parentPosition = new Vector2();
    }

    /**
     * Each call draws a fresh random alpha, so setting the same state again can change the shade
     * slightly.
     */
    public void setVisible(boolean visible) {
        this.tileVisible = visible;
        if(visible) {
            if (isWall) {
                sprite.setAlpha(getAlphaWall());
            } else {
                sprite.setAlpha(getAlphaPath());
            }
        } else {
            sprite.setAlpha(getAlphaBlank());
        }
    }



    public static float getAlphaBlank() {
        // Ranges from 0.02 to 0.04, since MathUtils.random(range) yields a value from 0 to range.
        return 0.02f+MathUtils.random(0.02f);
    }

    public static float getAlphaPath() {
        // Ranges from 0.50 to 0.60, well above walls (0.10 to 0.15), so revealed paths dominate.
        return 0.50f+MathUtils.random(0.10f);
    }

    public static float getAlphaWall() {
        return 0.10f+MathUtils.random(0.05f);
    }

    public void setPosition(float x, float y) {
        position.set(x, y);
        setSpritePosition();
    }

    public void setParentPosition(float x, float y) {
        parentPosition.set(x, y);
        setSpritePosition();
    }

    private void setSpritePosition() {
        sprite.setPosition(parentPosition.x+position.x, parentPosition.y+position.y);
    }

    /**
     * parentAlpha is passed as the sprite's alpha modulation and multiplies its own alpha.
     */
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch, parentAlpha);
    }
}
