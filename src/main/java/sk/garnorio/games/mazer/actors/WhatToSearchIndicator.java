/*
 * Shows a short toast of the route to take: the hero, then an arrow and a key for each key
 * (clamped to 0 to 2), then an arrow and a door, on a three-piece dark background. The constructor
 * sizes the group to fit the icons and places it 40 above the world centre. It then queues an
 * animation that slides the toast up while fading it in, grows it slowly, and grows it faster
 * while fading out. Finally it asks Ref.toastUtils to remove all search indicators.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class WhatToSearchIndicator extends Group {

    /**
     * A static slot table shared by all instances and rebuilt on each construction; slot i is
     * centred at 55 + 75 * i.
     */
    private static float[] xx;

    public WhatToSearchIndicator(int keys) {

        keys = MathUtils.clamp(keys, 0, 2);

        float border = 55;
        float dist = 75;
        xx = new float[7];
        xx[0] = 0*dist+border;
        xx[1] = 1*dist+border;
        xx[2] = 2*dist+border;
        xx[3] = 3*dist+border;
        xx[4] = 4*dist+border;
        xx[5] = 5*dist+border;
        xx[6] = 6*dist+border;

        int xindex = 0;
        // The width leaves a 55 border on both sides of the used slots: with no keys it is 260 and
        // the door sits at slot 2, x 205; with two keys it is 560 and the door sits at slot 6, x
        // 505.
        float width = 2*border+2*dist + (keys*2*dist);

        setSize(width, 100);
        setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y+40, Align.center);
        // The origin must be set after setSize so the later scale actions grow the toast around
        // its centre.
        setOrigin(Align.center);

         Image bgLeft = ImageUtils.get(RegionGame.SEARCH_TOAST_LEFT);
         bgLeft.setPosition(0, 0, Align.bottomLeft);
         addActor(bgLeft);

        Image bgMiddle = ImageUtils.get(RegionGame.SEARCH_TOAST_MIDDLE);
        // The middle piece starts after the 50 unit left cap and is stretched to end where the
        // right cap, aligned to the right edge, begins.
        bgMiddle.setPosition(50, 0, Align.bottomLeft);
        bgMiddle.setSize(getWidth()-2*50, 100);
        addActor(bgMiddle);

        Image bgRight = ImageUtils.get(RegionGame.SEARCH_TOAST_RIGHT);
        bgRight.setPosition(getWidth(), 0, Align.bottomRight);
        addActor(bgRight);

        Color c = new Color(23f/255f, 20f/255f, 31f/255f, 0.95f);
        bgLeft.setColor(c);
        bgMiddle.setColor(c);
        bgRight.setColor(c);

        Image hero = ImageUtils.get(RegionGame.SEARCH_HERO);
        hero.setPosition(xx[xindex++], getHeight()/2, Align.center);
        addActor(hero);

        for (int i = 0; i < keys; i++) {
            Image arrow = ImageUtils.get(RegionGame.SEARCH_ARROW);
            arrow.setPosition(xx[xindex++], getHeight()/2, Align.center);
            addActor(arrow);
            Image key = ImageUtils.get(RegionGame.SEARCH_KEY);
            key.setPosition(xx[xindex++], getHeight()/2, Align.center);
            addActor(key);
        }

        Image arrow = ImageUtils.get(RegionGame.SEARCH_ARROW);
        arrow.setPosition(xx[xindex++], getHeight()/2, Align.center);
        addActor(arrow);
        Image door = ImageUtils.get(RegionGame.SEARCH_DOOR);
        door.setPosition(xx[xindex++], getHeight()/2, Align.center);
        addActor(door);

        addAction(Actions.sequence(
                Actions.alpha(0.1f),
                Actions.parallel(
                        Actions.moveBy(0, 100, 0.2f, Interpolation.circleOut),
                        Actions.fadeIn(0.2f, Interpolation.circleOut)
                ),
                Actions.parallel(
                        Actions.scaleTo(1.2f, 1.2f, 2f)
                ),
                Actions.parallel(
                        Actions.scaleTo(1.5f, 1.5f, 0.3f, Interpolation.circleIn),
                        Actions.fadeOut(0.3f)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Ref.toastUtils.removeAllSearchIndicators();
                    }
                })
        ));

    }

}
