/*
 * Base for the on-screen control buttons: a SIZE by SIZE group with a background image and a
 * centred, rotated icon, whose touch handling comes from the subclass's getInputListener. The
 * background starts opaque, holds for one second, then fades to a floor alpha. resetAlpha restarts
 * this cycle, and nothing updates while Session.pause is set.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.TexUtils;

public abstract class ButtonJoystick extends Group {

    static final float SIZE = 200;
    private float bgInitWait;
    private final float BG_ALPHA_MIN = 0.3f;
    private Image bg;
    protected Image icon;

    public ButtonJoystick(RegionGame regionGame, Vector2 position, float rotation) {
        setPosition(position.x, position.y);
        setSize(SIZE, SIZE);

        bg = new Image(TexUtils.getTextureRegion(RegionGame.BUTTON_BG));
        bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bg);

        icon = new Image(TexUtils.getTextureRegion(regionGame));
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        icon.setOrigin(Align.center);
        icon.setRotation(rotation);
        addActor(icon);

        setTouchable(Touchable.enabled);
        // getInputListener is called from this superclass constructor, before any subclass fields
        // are assigned, so implementations must not rely on them.
        addListener(getInputListener());

        resetAlpha();
    }

    /**
     * Sets full alpha without restarting the wait, so if the wait has already run out the fade
     * resumes on the next unpaused frame.
     */
    public void showBg() {
        bg.getColor().a = 1;
    }

    protected abstract InputListener getInputListener();

    @Override
    public void act(float delta) {
        if (!Session.pause) {
            super.act(delta);

            if (bgInitWait > 0) {
                bgInitWait -= delta;
            } else {
                // Fades at 1.4 alpha per second: going from 1 down to 0.3 takes 0.7 / 1.4 = 0.5 s
                // after the one-second wait, and then alpha is pinned at BG_ALPHA_MIN.
                if (bg.getColor().a > BG_ALPHA_MIN) {
                    bg.getColor().a -= 1.4f * delta;
                    if (bg.getColor().a < 0) {
                        bg.getColor().a = 0;
                    }
                } else {
                    bg.getColor().a = BG_ALPHA_MIN;
                }
            }
        }
    }

    public void resetAlpha() {
        bgInitWait = 1f;
        bg.getColor().a = 1;
    }
}
