/*
 * HUD group that declares a timer, a frame count, a text actor and an insertion-ordered map of
 * named event times. act is overridden with an empty body, so this group and its children get no
 * per-frame update.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.LinkedHashMap;

import sk.garnorio.games.mazer.text.BitmapTextActor;

public class FpsIndicatorAdvanced extends Group {

    long nanoTime;
    float masterTime;
    BitmapTextActor text;
    int fps;

    private LinkedHashMap<String, Long> events = new LinkedHashMap<>();

    @Override
    public void act(float delta) {
    }

    private String getInfo(){
        return "";
    }

    public void resetTime() {
    }

    public void logEvent(String event) {
    }

    private void resetEvents() {
    }
}
