/*
 * A tile for one language, showing its flag, its name and a selection marker drawn behind the
 * flag. Tapping the tile stores the language id in Storage and plays a sound. Each act() compares
 * the stored id with this tile's language and switches animations only when the selection state
 * changes. This way, a tap on one tile deselects the others on their next frame without any direct
 * link between tiles.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Languages;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class SetLanguageButton extends Group {

    public final static float WIDTH = 200;
    public final static float HEIGHT = 160;

    private Languages language;
    private Image flag;
    private Image selected;

    /**
     * The value is null until the first act(). Since neither TRUE nor FALSE matches null, the
     * first frame always applies one of the two states.
     */
    private Boolean isSelected = null;

    public SetLanguageButton(Languages language, float x, float y) {
        this.language = language;

        setSize(WIDTH, HEIGHT);
        setPosition(x, y, Align.center);

        Image im = ImageUtils.get(RegionHome.PIXEL_BLACK);
        im.getColor().a = 0.5f;
        im.setSize(getWidth(), getHeight());

        selected = ImageUtils.get(RegionHome.LANG_SELECTED);
        // The marker and the flag share the same centre, and the marker is added first so it is
        // drawn underneath the flag.
        selected.setPosition(getWidth() / 2, getHeight() - 60, Align.center);
        selected.setOrigin(Align.center);
        addActor(selected);

        flag = new Image(TexUtils.getTextureRegion(language.getAsset()));
        flag.setPosition(getWidth() / 2, getHeight() - 60, Align.center);
        flag.setOrigin(Align.center);
        addActor(flag);

        BitmapTextActor name = new BitmapTextActor(language.getLanguageName(), AssetHome.fnt_exo_18);
        // The name is centred 10 below the flag's bottom edge.
        name.setPosition(flag.getX() + flag.getWidth() / 2, flag.getY() - 10, Align.center);
        name.setHorizontalAlign(Align.center);
        addActor(name);

        addListener(getTouchUpListener());


    }

    @Override
    public void act(float delta) {
        if (language.getId() == Storage.getLanguageId()) {

            if (!Boolean.TRUE.equals(isSelected)) {
                isSelected = true;

                // Existing actions are cleared before the forever loops are added, so loops do not
                // pile up each time this tile is selected again.
                flag.clearActions();

                flag.addAction(Actions.forever(Actions.sequence(
                        Actions.scaleTo(1.1f, 1.1f, 0.25f, Interpolation.exp5In),
                        Actions.scaleTo(1.0f, 1.0f, 0.25f, Interpolation.exp5Out)
                )));

                selected.clearActions();

                selected.setVisible(true);
                // One marker cycle is a quick pulse to 1.1 and back over 1 second, then a
                // 1.5-second expansion to 1.4 while fading out. It then snaps back to scale 1 and
                // full alpha, giving a ripple every 2.5 seconds.
                selected.addAction(Actions.forever(Actions.sequence(
                        Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.exp5Out),
                        Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.exp5In),

                        Actions.parallel(
                                Actions.scaleTo(1.4f, 1.4f, 1.5f, Interpolation.exp5Out),
                                Actions.fadeOut(1.5f, Interpolation.exp5Out)
                        ),

                        Actions.scaleTo(1.0f, 1.0f),
                        Actions.alpha(1.0f)
                )));

            }

        } else {

            if (!Boolean.FALSE.equals(isSelected)) {
                isSelected = false;

                flag.clearActions();
                // Clearing actions can leave the flag mid-pulse, for example at 1.07, so the scale
                // is reset explicitly.
                flag.setScale(1f);
                selected.clearActions();
                selected.setVisible(false);
            }

        }

        // The state is updated before super.act, so newly added actions already advance on this
        // frame.
        super.act(delta);
    }

    private TouchUpListener getTouchUpListener() {
        // The hit area uses the class constants, which match the size set in the constructor.
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                Storage.setLanguageId(language.getId());
                SoundPlayer.playHeroSelect();
            }
        };
    }
}
