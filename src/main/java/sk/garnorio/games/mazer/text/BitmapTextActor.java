/*
 * Draws one string with a bitmap font taken from the global asset manager, tinted by the actor's
 * color and faded by the parent's alpha. The constructors resolve a message through Dictionary, or
 * an asset enum, down to a font asset name. The actor's own size is left untouched, so callers lay
 * text out using the calculated getters.
 */
package sk.garnorio.games.mazer.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetGame;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.utils.Dictionary;

public class BitmapTextActor extends Actor {

    BitmapFont bitmapFont;
    String text;
    int horizontalAlign;


    public BitmapTextActor(AssetHome font, Message message, Object... args) {
        this(Dictionary.get(message, args), font);
    }

    public BitmapTextActor(AssetHome font, Message message) {
        this(Dictionary.get(message), font);
    }

    public BitmapTextActor(String text, AssetHome font) {
        this(text, font.getName());
    }

    public BitmapTextActor(String text, AssetGame font) {
        this(text, font.getName());
    }

    public BitmapTextActor(String text, String fontAssetName) {

        bitmapFont = Ref.assetManager.get(fontAssetName);

        // Linear filtering keeps scaled glyphs smooth, but it changes the texture shared by every
        // user of this font.
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.text = text;
        horizontalAlign = Align.center;
        bitmapFont.setColor(Color.WHITE);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        bitmapFont.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        // A target width of 0 with no wrapping makes the alignment relative to x itself, so
        // centered text is split evenly either side of x.
        bitmapFont.draw(batch, text, getX(), getY(), 0, horizontalAlign, false);
        // The font object comes from the asset manager and is shared, so its color goes back to
        // white after each draw.
        bitmapFont.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHorizontalAlign(int horizontalAlign) {
        this.horizontalAlign = horizontalAlign;
    }

    public BitmapFont getBitmapFont() {
        return bitmapFont;
    }

    public String getText() {
        return text;
    }

    /**
     * A new GlyphLayout is built on every call, so the measurement always follows the current
     * text.
     */
    public float getWidthCalculated() {
        GlyphLayout glyphLayout = new GlyphLayout(getBitmapFont(), getText());
        return glyphLayout.width;
    }

    public float getHeightCalculated() {
        GlyphLayout glyphLayout = new GlyphLayout(getBitmapFont(), getText());
        return glyphLayout.height;
    }

}
