/*
 * A top-left HUD panel showing the current zoom, the remaining zoom time and a column of magnifier
 * icons for the zoom count. Its act also drives the zoom timer. It counts Session.zoomTime down
 * while play runs, plays a pip and shows a toast for each of the last three seconds, and when time
 * runs out on a hero zoom it restores base zoom and hero rotation.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.NumberUtils;

import static sk.garnorio.games.mazer.Vars.WORLD_HEIGHT;
import static sk.garnorio.games.mazer.Vars.ZOOM_MAX_COUNT;
import static sk.garnorio.games.mazer.Vars.getIphoneXHorizontalShift;

public class ZoomIndicator extends Group {

    /**
     * Cached values let the texts be rebuilt only on change. The starting values 0 and -1 make the
     * first real zoom and time differ, and infinityDisplayed stops the infinity text being reset
     * every frame.
     */
    float lastDisplayedZoom = 0;
    float lastZoomTime = -1;
    final Character infinity = (char) 0x221E;
    boolean infinityDisplayed = false;
    /**
     * pip[i] records that the warning for second i+1 has fired, so a length of 3 gives warnings
     * below 3, 2 and 1 seconds.
     */
    boolean[] pip = new boolean[3];

    // always display
    Image iconZoom;
    BitmapTextActor textZoom;
    Image iconClock;
    BitmapTextActor textTime;

    // on boosters
    Image[] magnifiersIcons;

    public ZoomIndicator() {
        setSize(400, 80);
        // Anchored by its top-left corner at the world's top edge, moved right by the horizontal
        // shift.
        setPosition(getIphoneXHorizontalShift() + 0, WORLD_HEIGHT, Align.topLeft);

        iconZoom = ImageUtils.get(RegionGame.ICON_ZOOM_HUD);
        iconZoom.setPosition(40, getHeight() - 40, Align.center);
        addActor(iconZoom);
        textZoom = new BitmapTextActor("0", AssetHome.fnt_bungee_24);
        textZoom.setPosition(70, getHeight() - 29);
        textZoom.setHorizontalAlign(Align.left);
        addActor(textZoom);
        iconClock = ImageUtils.get(RegionGame.ICON_CLOCK);
        iconClock.setPosition(40, getHeight() - 80, Align.center);
        addActor(iconClock);
        textTime = new BitmapTextActor("0", AssetHome.fnt_bungee_24);
        textTime.setHorizontalAlign(Align.left);
        textTime.setPosition(70, getHeight() - 69);
        addActor(textTime);

        // Icons stack downward 30 units apart under the clock, starting at y = 80 - 115 = -35, so
        // they lie below the group's own bounds.
        magnifiersIcons = new Image[ZOOM_MAX_COUNT];
        for (int i = 0; i < ZOOM_MAX_COUNT; i++) {
            magnifiersIcons[i] = ImageUtils.get(RegionGame.ZOOM_COUNT_ON);
            magnifiersIcons[i].setPosition(40, getHeight() - (30 * i + 115), Align.center);
            addActor(magnifiersIcons[i]);
        }
    }

    @Override
    public void act(float delta) {
        if (!MathUtils.isEqual(lastDisplayedZoom, Session.zoom)) {
            textZoom.setText(String.valueOf(NumberUtils.get2DecimalFloat(Session.zoom)));
            lastDisplayedZoom = Session.zoom;
        }

        // Icons 1 through zoomCount are drawn white at 0.95 alpha and the rest black at 0.33. For
        // example, zoomCount 2 lights the top two.
        for (int i = 1; i <= ZOOM_MAX_COUNT; i++) {
            if (Session.zoomCount >= i) {
                magnifiersIcons[i - 1].setColor(Color.WHITE);
                magnifiersIcons[i - 1].getColor().a = 0.95f;
            } else {
                magnifiersIcons[i - 1].setColor(Color.BLACK);
                magnifiersIcons[i - 1].getColor().a = 0.33f;
            }
        }

        if (Session.zoomTime > 0) {

            infinityDisplayed = false;

            // The countdown freezes while the level is completed or paused, and the text is still
            // refreshed.
            if (!Session.levelCompleted && !Session.pause) {
                Session.zoomTime -= delta;
                // With 3 or more seconds left, every flag is cleared, so added time re-arms the
                // warnings.
                if (Session.zoomTime >= pip.length) {
                    for (int i = 0; i < pip.length; i++) {
                        pip[i] = false;
                    }
                } else {
                    // Scans from the highest second down and fires at most one warning per frame.
                    // Example: zoomTime falls to 2.98, so i=2 fires with volume 1 - 2/3 ≈ 0.33 and
                    // pitch 1.2 (0.8 for an obstacle zoom), and the toast shows 3. Later, i=1
                    // fires at volume 0.67, then i=0 at volume 1.
                    for (int i = pip.length - 1; i >= 0; i--) {
                        if (!pip[i] && Session.zoomTime < i + 1) {
                            pip[i] = true;
                            float volumeChange = 1f / pip.length;
                            float volume = 1 - (i * volumeChange);
                            SoundPlayer.playPip(volume, Session.isZoomObstacle() ? 1 - (i * 0.1f) : 1 + (i * 0.1f));
                            Ref.toastUtils.showSecond(i + 1);
                            break;
                        }
                    }
                }
            }

            // Exact float comparison; while counting, zoomTime changes every frame, so the text is
            // rebuilt each frame.
            if (lastZoomTime != Session.zoomTime) {
                textTime.setText(String.valueOf(NumberUtils.get1DecimalFloat(Session.zoomTime)));
                lastZoomTime = Session.zoomTime;
            }
        } else if (!infinityDisplayed) {
            infinityDisplayed = true;
            textTime.setText(infinity.toString());
        }

        // The countdown can overshoot below zero, hence <=. When a hero zoom ends, zoom returns to
        // base, the hero's rotation is reset and the zoom-down sound plays.
        if (Session.zoomTime <= 0 && Session.isZoomHero()) {
            Session.setBaseZoom();
            Ref.hero.setBigRotationAsSmall();
            SoundPlayer.playZoomDown();
        }
    }
}
