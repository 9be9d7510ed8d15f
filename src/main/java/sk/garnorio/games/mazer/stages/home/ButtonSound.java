/*
 * The bottom-centre tile that switches game sound on and off. Its icon always mirrors
 * Storage.isSoundOn: setIconBySettings picks the on or off region and runs once at construction
 * and again after every toggle. A touch-up flips the stored setting and plays a short confirmation
 * only when sound has just been turned on.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonSound extends Group {

    final float SIZE = 200;

    Image bg;
    Image icon;
    BitmapTextActor text;

    public ButtonSound() {
        setSize(SIZE, SIZE);
        setPosition(Vars.WORLD_CENTER.x, 150, Align.center);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(SIZE, SIZE);

        // The icon is created with the "on" region only as a starting drawable; the
        // setIconBySettings call below replaces it with whatever the stored setting says.
        icon = ImageUtils.get(RegionHome.ICON_SOUND_ON);
        icon.setOrigin(Align.center);
        icon.setPosition(100, 120, Align.center);
        addActor(icon);
        setIconBySettings();

        text = new BitmapTextActor(AssetHome.fnt_exo_18, Message.SOUND);
        text.setPosition(100, 75, Align.center);
        addActor(text);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    /**
     * A new TextureRegionDrawable is built on each call, from whichever of the two regions matches
     * the current stored flag.
     */
    private void setIconBySettings() {
        if (Storage.isSoundOn()) {
            icon.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.ICON_SOUND_ON)));
        } else {
            icon.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.ICON_SOUND_OFF)));
        }
    }

    private InputListener getInputListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // The setting is toggled first, so the check below reads the new state: switching
                // on plays the hero-select sound as audible confirmation, and switching off stays
                // silent.
                Storage.toggleSound();
                if (Storage.isSoundOn()) {
                    SoundPlayer.playHeroSelect();
                }
                // The icon is refreshed last so that it shows the state just written to storage.
                ButtonSound.this.setIconBySettings();
            }

            @Override
            public boolean enableFastClicking() {
                return true;
            }


        };
    }


}
