/*
 * Performance warning banner: a red message over a mostly opaque black backing, sized from the
 * measured text and pinned at the bottom centre. It stays hidden until show is called and hides
 * itself again three seconds later.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class OptimisationIndicator extends Group {

    Image bg;
    BitmapTextActor text;

    public OptimisationIndicator() {
        bg = ImageUtils.get(RegionGame.PIXEL_BLACK);
        bg.setFillParent(true);
        bg.getColor().a = 0.9f;
        addActor(bg);

        text = new BitmapTextActor(AssetHome.fnt_exo_18, Message.PERFORMANCE_ISSUES_INFO);
        text.setHorizontalAlign(Align.center);
        text.setColor(Color.RED);
        text.getColor().a = 0.95f;
        addActor(text);

        // The size must be set before positioning with Align.bottom and before centring the text,
        // since both read getWidth and getHeight.
        setSize(text.getWidthCalculated() + 40, text.getHeightCalculated() + 20);
        setPosition(Vars.WORLD_CENTER.x, 2, Align.bottom);

        text.setPosition(getWidth() / 2, getHeight() / 2 + 23, Align.center);

        setVisible(false);
    }

    public void show() {
        // Calls made while the banner is already visible do nothing, so the three seconds count
        // from the first call and are never extended.
        if (!isVisible()) {
            setVisible(true);

            Timer.schedule(new Timer.Task() {

                @Override
                public void run() {
                    setVisible(false);
                }
            }, 3);
        }
    }
}
