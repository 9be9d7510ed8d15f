/*
 * Small performance readout, centred at the bottom by default, that stays invisible until its
 * first report. Once Performance.delta reaches 1, it shows frames per second, perfDownSec and the
 * optimisation level, and tints its backing green or red.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Optimisation;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.Performance;

public class FpsIndicator extends Group {

    Image bg;
    BitmapTextActor text;

    public FpsIndicator() {
        this(Vars.WORLD_CENTER.x, 20);
    }

    public FpsIndicator(float x, float y) {
        setSize(120, 36);
        setPosition(x, y, Align.center);

        bg = ImageUtils.get(RegionGame.PIXEL_WHITE);
        bg.setSize(getWidth(), getHeight());
        bg.getColor().a = 0;
        addActor(bg);

        text = new BitmapTextActor("", AssetHome.fnt_bungee_18);
        text.setPosition(getWidth() / 2, getHeight() / 2 + 8, Align.center);
        text.setHorizontalAlign(Align.center);
        text.setColor(Color.BLACK);
        text.getColor().a = 0;
        addActor(text);
    }

    @Override
    public void act(float delta) {
        if (Performance.delta >= 1) {
            // setColor copies the whole colour, so this also replaces the zero alpha set in the
            // constructor and the backing becomes opaque. 58 fps or more shows green.
            bg.setColor(Performance.fps >= 58 ? Color.GREEN : Color.RED);
            text.getColor().a = 0.5f;
            text.setText("FPS " + Performance.fps + " OPT " + Performance.perfDownSec + "/" + Optimisation.getLevel());
            // The backing is resized to the measured text plus 20 on each side and re-centred on
            // every report, because the text width changes with the numbers.
            bg.setSize(text.getWidthCalculated() + 40, 36);
            bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            Performance.clar();
        }

        super.act(delta);
    }
}
