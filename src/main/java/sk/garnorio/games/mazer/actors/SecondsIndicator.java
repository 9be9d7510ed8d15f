/*
 * Shows a number near the top center of the world, then animates it away and removes itself, so
 * each instance is single-use. During the first part of the animation it scales to 1.3 within 0.5
 * s while rising 100 units and fading out over 1 s. Then removeActor detaches it from its parent.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class SecondsIndicator extends Group {


    public SecondsIndicator(int second) {
        setSize(100,100);
        setOrigin(Align.center);
        // The indicator is centered horizontally and 125 units below the world's top edge.
        setPosition(Vars.WORLD_WIDTH/2f, Vars.WORLD_HEIGHT-125f, Align.center);

        Image bg = ImageUtils.get(RegionGame.SECONDS_BG);
        bg.setPosition(getWidth()/2, getHeight()/2, Align.center);
        addActor(bg);

        BitmapTextActor price = new BitmapTextActor(String.valueOf(second), AssetHome.fnt_bungee_24);
        price.setHorizontalAlign(Align.center);
        // The number is raised 10 units above the badge center.
        price.setPosition(getWidth()/2f, getHeight()/2f+10, Align.center);
        addActor(price);

        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1.3f, 1.3f, 0.5f, Interpolation.fade),
                        Actions.moveBy(0,100,1, Interpolation.exp10In),
                        Actions.fadeOut(1f, Interpolation.exp10In)
                ),
                Actions.removeActor()
        ));

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }
}
