/*
 * A top-centre HUD strip that shows the player's current target: one or two key icons while keys
 * remain, or a door icon once all keys are collected. The icon is flanked by three pairs of
 * circles whose scale shrinks outward. Each frame, act rebuilds visibility from Session flags,
 * dims every image, then lights one stage of a repeating timed sweep. The sweep runs from the
 * outer circles inward and ends on the target icon. The target icons also pulse in scale through
 * endless actions set up in the constructor. Completing the level stops the sweep and clears the
 * door's pulse.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.utils.ImageUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static sk.garnorio.games.mazer.Vars.WORLD_CENTER;
import static sk.garnorio.games.mazer.Vars.WORLD_HEIGHT;
import static sk.garnorio.games.mazer.enums.RegionGame.TARGET_CIRCLE;
import static sk.garnorio.games.mazer.enums.RegionGame.TARGET_DOOR;
import static sk.garnorio.games.mazer.enums.RegionGame.TARGET_KEY;

public class TargetIndicator extends Group {

    /**
     * Every image is set to alphaOff at the start of each frame, and alphaOn marks the stage
     * currently highlighted.
     */
    float alphaOff = 0.8f;
    float alphaOn = 1f;
    /**
     * time collects frame deltas across frames, and timeBlink is the length of one sweep stage in
     * seconds, so a full cycle lasts 7 * 0.2 = 1.4 s.
     */
    float time = 0f;
    float timeBlink = 0.2f;

    int blink;

    /**
     * All three target images start centred at (100, 25), and act moves the keys when two must
     * appear side by side.
     */
    Image targetKey1;
    Image targetKey2;
    Image targetDoor;
    Image circle11;
    Image circle12;
    Image circle21;
    Image circle22;
    Image circle31;
    Image circle32;

    public TargetIndicator() {
        setSize(200, 50);
        setPosition(WORLD_CENTER.x, WORLD_HEIGHT - 30, Align.center);

        targetKey1 = ImageUtils.get(TARGET_KEY);
        targetKey1.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        targetKey1.setOrigin(Align.center);
        addActor(targetKey1);

        targetKey2 = ImageUtils.get(TARGET_KEY);
        targetKey2.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        targetKey2.setOrigin(Align.center);
        addActor(targetKey2);

        targetDoor = ImageUtils.get(TARGET_DOOR);
        targetDoor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        targetDoor.setOrigin(Align.center);
        addActor(targetDoor);

        // Each image gets its own action instance because a scene2d Action drives one actor at a
        // time. Each pulse scales 1 to 1.2 and back, 0.7 s per leg, around the centre origin set
        // above.
        Action a1 = forever(sequence(
                scaleTo(1f, 1f, 0.7f, Interpolation.circleOut),
                scaleTo(1.2f, 1.2f, 0.7f, Interpolation.circleOut)));
        Action a2 = forever(sequence(
                scaleTo(1f, 1f, 0.7f, Interpolation.circleOut),
                scaleTo(1.2f, 1.2f, 0.7f, Interpolation.circleOut)));
        Action a3 = forever(sequence(
                scaleTo(1f, 1f, 0.7f, Interpolation.circleOut),
                scaleTo(1.2f, 1.2f, 0.7f, Interpolation.circleOut)));
        targetKey1.addAction(a1);
        targetKey2.addAction(a2);
        targetDoor.addAction(a3);

        // Innermost pair, 50 units either side of centre at full scale.
        circle11 = ImageUtils.get(TARGET_CIRCLE);
        circle11.setPosition(getWidth() / 2 - 50, getHeight() / 2, Align.center);
        addActor(circle11);
        circle12 = ImageUtils.get(TARGET_CIRCLE);
        circle12.setPosition(getWidth() / 2 + 50, getHeight() / 2, Align.center);
        addActor(circle12);

        // Middle pair at ±75, drawn at 0.8 scale around their centres.
        circle21 = ImageUtils.get(TARGET_CIRCLE);
        circle21.setPosition(getWidth() / 2 - 75, getHeight() / 2, Align.center);
        circle21.setOrigin(Align.center);
        circle21.setScale(0.8f);
        addActor(circle21);
        circle22 = ImageUtils.get(TARGET_CIRCLE);
        circle22.setPosition(getWidth() / 2 + 75, getHeight() / 2, Align.center);
        circle22.setOrigin(Align.center);
        circle22.setScale(0.8f);
        addActor(circle22);

        // Outermost pair at ±98, scale 0.6; with a width of 200 their centres fall at x = 2 and x
        // = 198.
        circle31 = ImageUtils.get(TARGET_CIRCLE);
        circle31.setPosition(getWidth() / 2 - 98, getHeight() / 2, Align.center);
        circle31.setOrigin(Align.center);
        circle31.setScale(0.6f);
        addActor(circle31);
        circle32 = ImageUtils.get(TARGET_CIRCLE);
        circle32.setPosition(getWidth() / 2 + 98, getHeight() / 2, Align.center);
        circle32.setOrigin(Align.center);
        circle32.setScale(0.6f);
        addActor(circle32);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // All three icons are hidden first and only the ones the current state needs are shown, so
        // no icon lingers from an earlier state.
        targetKey1.setVisible(false);
        targetKey2.setVisible(false);
        targetDoor.setVisible(false);
        if (Session.collectedAllKeys) {
            targetDoor.setVisible(true);
        } else {
            // On an extra level with no keys yet, two keys appear 13 units either side of centre.
            // After the first key only one centred key remains. Other levels always show one
            // centred key.
            if (Session.isExtraLevel()) {
                if (Session.collectedKeys == 0) {
                    targetKey1.setPosition(getWidth() / 2 - 13, getHeight() / 2, Align.center);
                    targetKey2.setPosition(getWidth() / 2 + 13, getHeight() / 2, Align.center);
                    targetKey1.setVisible(true);
                    targetKey2.setVisible(true);
                } else {
                    targetKey1.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                    targetKey1.setVisible(true);
                }
            } else {
                targetKey1.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                targetKey1.setVisible(true);
            }
        }

        // Alphas are reset every frame so only the stage chosen below stays bright. Hidden icons
        // also get the value but are not drawn.
        targetKey1.getColor().a = alphaOff;
        targetKey2.getColor().a = alphaOff;
        targetDoor.getColor().a = alphaOff;

        circle11.getColor().a = alphaOff;
        circle12.getColor().a = alphaOff;
        circle21.getColor().a = alphaOff;
        circle22.getColor().a = alphaOff;
        circle31.getColor().a = alphaOff;
        circle32.getColor().a = alphaOff;

        // Example with timeBlink 0.2: for time in [0, 0.2) the outer circles light, [0.2, 0.4) the
        // middle circles, [0.4, 0.6) the inner circles, and [0.6, 1.4) the target icons. Once time
        // reaches 1.4 it is reset to 0 and that frame stays fully dim.
        if (!Session.levelCompleted) {
            time += delta;
            if (time < timeBlink) {
                circle31.getColor().a = alphaOn;
                circle32.getColor().a = alphaOn;
            } else if (time < timeBlink * 2) {
                circle21.getColor().a = alphaOn;
                circle22.getColor().a = alphaOn;
            } else if (time < timeBlink * 3) {
                circle11.getColor().a = alphaOn;
                circle12.getColor().a = alphaOn;
            } else if (time < timeBlink * 7) {
                targetDoor.getColor().a = alphaOn;
                targetKey1.getColor().a = alphaOn;
                targetKey2.getColor().a = alphaOn;
            } else {
                time = 0f;
            }
        } else {
            // After completion, time stops advancing, so everything stays dim. Only the door's
            // pulse is cleared, and that runs again every frame.
            targetDoor.clearActions();
        }
    }
}
