/*
 * A toast at the top centre that pops up whenever Session.zoom changes or
 * Session.zoomToastShowForced is set. It shows the zoom value and the remaining zoom time, or an
 * infinity sign when no time limit applies. act detects the trigger, restarts the show animation
 * and refreshes the time text every frame while visible. The animation's last step hides the group
 * again.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.NumberUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static sk.garnorio.games.mazer.Vars.WORLD_HEIGHT;
import static sk.garnorio.games.mazer.Vars.WORLD_WIDTH;
import static sk.garnorio.games.mazer.enums.AssetGame.fnt_bungee_36;
import static sk.garnorio.games.mazer.enums.AssetHome.fnt_bungee_18;
import static sk.garnorio.games.mazer.enums.RegionGame.ZOOM_TOAST_BG;

public class ZoomAmountIndicator extends Group {

    Image bg;
    BitmapTextActor textZoom;
    BitmapTextActor textTime;
    long showTime;
    /**
     * Zoom value last shown, starting at 1, so a session zoom of 1 does not raise a toast by
     * itself.
     */
    float lastZoom = 1;

    public ZoomAmountIndicator() {
        // Size must be set before the children are placed, since their positions come from
        // getWidth and getHeight; with 234 by 98 the centre is (117, 49).
        reset();

        setVisible(false);
        bg = ImageUtils.get(ZOOM_TOAST_BG);
        bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bg);

        textZoom = new BitmapTextActor("", fnt_bungee_36);
        // The zoom text sits 25 above the centre and the time text 24 below it.
        textZoom.setPosition(getWidth() / 2, getHeight() / 2 + 25);
        textZoom.setHorizontalAlign(Align.center);
        addActor(textZoom);

        textTime = new BitmapTextActor("", fnt_bungee_18);
        textTime.setPosition(getWidth() / 2, getHeight() / 2 - 24);
        textTime.setHorizontalAlign(Align.center);
        addActor(textTime);
    }

    /**
     * Restores size, centre origin (so scaling grows around the middle) and the resting position.
     * It is called again on each show because the previous run's moveBy left the group 10 units
     * higher.
     */
    private void reset() {
        setSize(234, 98);
        setOrigin(Align.center);
        setPosition(WORLD_WIDTH / 2, WORLD_HEIGHT - 120, Align.center);
    }

    /**
     * The animation fades in from alpha 0 while growing from 0.8 to 1 in 0.2 s. It then drifts up
     * 10 units over 1.2 s while fading out over 0.2 s after a 1 s delay, then hides, about 1.4 s
     * in all. Clearing actions first makes a new trigger mid-toast restart from the beginning.
     */
    public void showActions() {
        clearActions();
        reset();

        getColor().a = 0;
        setScale(0.8f);
        addAction(sequence(
                parallel(
                        fadeIn(0.2f),
                        scaleTo(1, 1, 0.2f)
                ),
                parallel(
                        Actions.moveBy(0, 10, 1.2f),
                        sequence(delay(1), parallel(fadeOut(0.2f)))
                ),
                run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The forced flag is consumed here, so one request gives one toast. The zoom comparison is
        // exact, so any change at all triggers a show.
        if (lastZoom != Session.zoom || Session.zoomToastShowForced) {
            if (Session.zoomToastShowForced) {
                Session.zoomToastShowForced = false;
            }
            lastZoom = Session.zoom;
            showTime = TimeUtils.millis();
            textZoom.setText(String.valueOf(Session.zoom));
            showActions();
            // Visibility must be restored because the constructor and the end of each animation
            // hide the group.
            setVisible(true);
        }

        // A positive zoomTime is shown to one decimal, and zero or below shows the infinity sign.
        if (isVisible()) {
            if (Session.zoomTime > 0) {
                textTime.setText(String.valueOf(NumberUtils.get1DecimalFloat(Session.zoomTime)));
            } else {
                char inf = 0x221E;
                textTime.setText(String.valueOf(inf));
            }
        }
    }
}
