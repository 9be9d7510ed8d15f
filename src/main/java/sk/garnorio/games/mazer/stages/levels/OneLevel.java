/*
 * One tile of the level grid: it places itself by grid position and stacks two translucent stars,
 * a background image, a number label and one or two key icons. Tapping it opens the level.
 * setLevel has to run before the tile is useful. It reads the unlocked level for the selected
 * world and mode and chooses a restart, play or lock look. It also sets the unlocked flag that the
 * touch listener checks and the levelPlay flag that act uses to spin the stars and pulse the
 * background.
 */
package sk.garnorio.games.mazer.stages.levels;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class OneLevel extends Group  {

    private static final float HEIGHT = 170;
    private static final float WIDTH = 196;

    /**
     * Level number last given by setLevel; it is copied to Session.selectedLevel on tap.
     */
    int level;

    /**
     * Kept in a field so setLevel can turn the tap sound off for locked tiles and back on for the
     * others.
     */
    TouchUpListener touchUpListener;

    boolean levelPlay = false;
    boolean unlocked = false;

    /**
     * Current background scale while pulsing; act moves it between iconScaleMin and iconScaleMax.
     */
    float iconScale = 1;
    float iconScaleMax = 1.05f;
    float iconScaleMin = 1f;
    boolean iconScaleUp = true;

    TextureRegion textureLock;
    TextureRegion texturePlay;
    TextureRegion textureRestart;

    TextureRegion textureForDraw;

    Image star1;
    Image star2;
    Image bg;
    BitmapTextActor levelNumberText;

    Image iconKey;
    Image iconKeySecond;

    public OneLevel(int position) {
        setSize(WIDTH, HEIGHT);
        // Five tiles per row, with rows going down from y 330: position 7 is column 2, row 1,
        // giving x = 2 * 196 = 392 and y = 340 - 170 - 10 = 160.
        setPosition(position % 5 * WIDTH, 340 - position / 5 * HEIGHT - 10);

        // background for splitting levels
        Image bgGray = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bgGray.getColor().a = 0.1f;
        bgGray.setPosition(1, 1);
        bgGray.setSize(getWidth() - 2, getHeight() -2);

        // bg small stars
        // star1 + bg + level number + key
        textureLock = TexUtils.getTextureRegion(RegionHome.ONE_LEVEL_BG_LOCK);
        texturePlay = TexUtils.getTextureRegion(RegionHome.ONE_LEVEL_BG_PLAY);
        textureRestart = TexUtils.getTextureRegion(RegionHome.ONE_LEVEL_BG_RESTART);
        textureForDraw = texturePlay;

        star1 = ImageUtils.get(RegionHome.STAR100);
        star1.setOrigin(Align.center);
        star1.setScale(1.8f);
        star1.getColor().a = 0.6f;
        star1.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(star1);

        star2 = ImageUtils.get(RegionHome.STAR100);
        star2.setOrigin(Align.center);
        star2.setScale(2.2f);
        star2.getColor().a = 0.2f;
        star2.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(star2);

        bg = new Image(textureForDraw);
        bg.setOrigin(Align.center);
        bg.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        addActor(bg);

        levelNumberText = new BitmapTextActor("X", AssetHome.fnt_bungee_18);
        levelNumberText.setHorizontalAlign(Align.center);
        levelNumberText.setPosition(0, 0);
        addActor(levelNumberText);

        boolean twoKeys = false;
        // Positions 4, 9 and 14, the last column of each row, get two keys side by side instead of
        // one.
        if ((position+1) % 5 == 0) {
            twoKeys = true;
        }

        if (twoKeys) {
            iconKey = ImageUtils.get(RegionHome.ICON_KEY_SMALL);
            iconKey.setPosition(getWidth() / 2f - 16, 30, Align.center);
            addActor(iconKey);

            iconKeySecond = ImageUtils.get(RegionHome.ICON_KEY_SMALL);
            iconKeySecond.setPosition(getWidth() / 2f + 16, 30, Align.center);
            addActor(iconKeySecond);

        } else {
            iconKey = ImageUtils.get(RegionHome.ICON_KEY_SMALL);
            iconKey.setPosition(getWidth() / 2f, 30, Align.center);
            addActor(iconKey);
        }

        // This call also fills touchUpListener, so the listener exists before any setLevel call
        // uses it.
        addListener(getInputListener());
    }


    private InputListener getInputListener() {
        touchUpListener = new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                // Locked tiles ignore the tap; unlocked ones store the level in the session and
                // start loading the game.
                if (unlocked) {
                    Session.selectedLevel = level;
                    Ref.game.showLoadingGame();
                }
            }
        };
        return touchUpListener;
    }


    public void setLevel(int level) {

        this.level = level;
        levelNumberText.setText(String.valueOf(level));

        // default settings

        levelPlay = false;

        // Example with unlocked level 5: levels 1 to 4 get the restart look, level 5 the play
        // look, and 6 and above the lock look.
        int unlockedLevel = Storage.getUnlockedLevel(Session.selectedWorld, Session.selectedWorldMode);

        // Keys and sound are reset to their defaults first, because the same tile is reused for
        // other levels when the page changes and the branches below only change what differs.
        iconKey.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.ICON_KEY_SMALL)));
        if (iconKeySecond != null) {
            iconKeySecond.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.ICON_KEY_SMALL)));
        }
        touchUpListener.setPlayTouchUpSound(true);
        iconKey.setVisible(true);
        if (iconKeySecond != null) {
            iconKeySecond.setVisible(true);
        }


        // Finished levels get the restart background, the number drawn above centre and the keys
        // hidden.
        if (level < unlockedLevel) { // < unlocked : display level number on bg

            unlocked = true;
            bg.setDrawable(new TextureRegionDrawable(textureRestart));
            levelNumberText.setVisible(true);
            levelNumberText.setPosition(getWidth() / 2f, getHeight() / 2f + 20);

            iconKey.setVisible(false);
            if (iconKeySecond != null) {
                iconKeySecond.setVisible(false);
            }

        } else if (level == unlockedLevel) { // == unlocked : draw key on bg - play

            // Current level: play background with the number hidden, and levelPlay turns on the
            // star and pulse animation in act.
            unlocked = true;
            bg.setDrawable(new TextureRegionDrawable(texturePlay));
            levelNumberText.setVisible(false);
            levelPlay = true;

        } else { // > unlocked : level is not opened, + just display number on background without play / delete hints
            // Levels beyond the unlocked one cannot be tapped, show their number a little lower
            // and make no tap sound.
            unlocked = false;
            bg.setDrawable(new TextureRegionDrawable(textureLock));
            levelNumberText.setVisible(true);
            levelNumberText.setPosition(getWidth() / 2f, getHeight() / 2f + 12);
            touchUpListener.setPlayTouchUpSound(false);
        }
    }



    /**
     * Runs every frame: the stars are hidden first and shown again only while levelPlay holds, so
     * a tile that leaves the play state loses them at once.
     */
    @Override
    public void act(float delta) {

        // reset default settings
        star1.setVisible(false);
        star2.setVisible(false);

        if (levelPlay) {
            star1.setVisible(true);
            star2.setVisible(true);

            // The stars turn in opposite directions at 10 and 20 degrees per second; the remainder
            // keeps the angle within plus or minus 360.
            star1.setRotation((star1.getRotation() - delta * 10) % 360 );
            star2.setRotation((star2.getRotation() + delta * 20) % 360 );

            // The scale grows by 0.1 per second until it reaches 1.05, about half a second from 1.
            // It then shrinks by 0.05 per second back to 1, about one second, and repeats.
            if (iconScaleUp) {
                iconScale += 0.1f * delta;
                if (iconScale >= iconScaleMax) {
                    iconScaleUp = false;
                }
            } else {
                iconScale -= 0.05f * delta;
                if (iconScale <= iconScaleMin) {
                    iconScaleUp = true;
                }
            }
            bg.setScale(iconScale);
        }

        // Called last so child actors and their actions still advance each frame.
        super.act(delta);
    }
}
