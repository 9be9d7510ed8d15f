/*
 * An abstract 200-tall, 100-wide navigation button; subclasses supply the icon, the centre
 * position and the action. An active flag gates the action; when the button is inactive, the icon
 * is dimmed and the touch-up sound is turned off. The constructor calls the abstract getters, so
 * subclass implementations run before the subclass's own field initializers and cannot rely on
 * them.
 */
package sk.garnorio.games.mazer.stages.common;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.utils.ImageUtils;

public abstract class NavigationButton extends Group {

    private static final float HEIGHT = 200;
    private static final float WIDTH = 100;

    Image icon;
    private TouchUpListener touchUpListener;
    /**
     * Defaults to false, so a new button ignores touches and stays at full icon alpha until
     * setActive is called.
     */
    private boolean active;

    public NavigationButton() {
        setSize(WIDTH, HEIGHT);
        // The subclass's centre coordinates become the button's centre because of Align.center.
        setPosition(getCenterX(), getCenterY(), Align.center);
        // background
        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(getWidth(), getHeight());
        // icon
        icon = new Image(getIconTexture());
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(icon);


        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        touchUpListener = new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                // Touches still reach the listener while the button is inactive; they are simply
                // ignored here.
                if (active) buttonAction();
            }

            @Override
            public boolean enableFastClicking() {
                return true;
            }
        };
        return touchUpListener;
    }

    public abstract void buttonAction();

    public abstract TextureRegion getIconTexture();

    public abstract float getCenterX();

    public abstract float getCenterY();

    /**
     * Active shows the icon at alpha 1 with sound; inactive shows it at alpha 0.2 without sound.
     * The listener is created in the constructor, so calling this any time after construction is
     * valid.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            icon.getColor().a = 1f;
            touchUpListener.setPlayTouchUpSound(true);
        } else {
            icon.getColor().a = 0.2f;
            touchUpListener.setPlayTouchUpSound(false);
        }
    }
}
