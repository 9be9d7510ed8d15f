/*
 * Base scene2d listener that plays a touch sound on press and, when the press is released inside a
 * width-by-height box starting at the local origin, plays a click and runs the subclass's
 * touchUpAction. touchDown accepts at most one press per 1000 ms unless enableFastClicking returns
 * true. Scene2d only sends touchUp to a listener whose touchDown returned true, so throttled
 * presses never reach the action.
 */
package sk.garnorio.games.mazer.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.sounds.SoundPlayer;

public abstract class TouchUpListener extends InputListener {

    private boolean playTouchUpSound = true;
    private boolean playTouchDownSound = true;

    private float width;
    private float height;

    private long lastTouchDownTime = 0;

    public TouchUpListener(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    public void playSoundTouchUp() {
        if(isPlayTouchUpSound()) {
            SoundPlayer.playClick();
        }
    }

    public abstract void touchUpAction();

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Edges are inclusive; a release outside the box counts as cancelled, so neither the click
        // nor the action runs.
        if(x < 0 || y < 0 || x > width || y > height) {
            // released outside the listener's bounds
        } else {
            playSoundTouchUp();
            touchUpAction();
        }
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Stays false for a throttled press. Example: after a press accepted at 5000 ms, one at
        // 5999 is rejected and one at 6000 is accepted, since 5000 + 1000 <= 6000.
        boolean touched = false;
        // ignore repeated touches within one second unless fast clicking is enabled
        if(enableFastClicking() || lastTouchDownTime + 1000 <= System.currentTimeMillis()) {
            // Only accepted presses move the timestamp, so rejected ones do not extend the wait.
            lastTouchDownTime = System.currentTimeMillis();
            if(isPlayTouchDownSound()) {
                SoundPlayer.playTouch();
            }
            touched = true;
        }
        return touched;
    }

    /**
     * Subclasses return true to drop the one-second throttle.
     */
    public boolean enableFastClicking() {
        return false;
    }

    public boolean isPlayTouchUpSound() {
        return playTouchUpSound;
    }

    public void setPlayTouchUpSound(boolean playTouchUpSound) {
        this.playTouchUpSound = playTouchUpSound;
    }

    public boolean isPlayTouchDownSound() {
        return playTouchDownSound;
    }

    public void setPlayTouchDownSound(boolean playTouchDownSound) {
        this.playTouchDownSound = playTouchDownSound;
    }
}
