/*
 * The large central Play tile, 300 units square and centred 50 above the world centre, so it
 * stands out among the home-screen buttons. Its icon pulses endlessly, and a touch-up switches the
 * home screen to the worlds stage.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonPlay extends Group {

	final float SIZE = 300;

	Image bg;
	Image icon;
	BitmapTextActor text;

	public ButtonPlay() {
		setSize(SIZE, SIZE);
		setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y + 50, Align.center);

		bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
		bg.getColor().a = 0.1f;
		bg.setPosition(0, 0);
		bg.setSize(SIZE, SIZE);

		icon = ImageUtils.get(RegionHome.ICON_PLAY_BIG);
		// Setting the origin to the centre before the scale actions makes the pulse grow around
		// the icon's middle instead of its lower-left corner.
		icon.setOrigin(Align.center);
		icon.setPosition(150, 170, Align.center);
		addActor(icon);
		
		// Each cycle scales up to 1.1 over 1 s with a fast start, pow2Out, then back to 1.0 over 1
		// s with a slow start, pow2In, for a 2-second loop. Actions.forever repeats it as long as
		// the tile exists.
		icon.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 1.0f, Interpolation.pow2Out)
				, Actions.scaleTo(1.0f, 1.0f, 1.0f, Interpolation.pow2In)
		)));
		
		text = new BitmapTextActor(AssetHome.fnt_exo_48, Message.PLAY);
		// The label centre is at x = 153, three units right of the tile's 150 midline.
		text.setPosition(153, 90, Align.center);
		addActor(text);

		setTouchable(Touchable.enabled);
		addListener(getInputListener());
	}

	private InputListener getInputListener() {
		return new TouchUpListener(SIZE, SIZE) {
			@Override
			public void touchUpAction() {
				// Play leads to the worlds stage through the same home-screen call that ButtonHero
				// uses for heroes.
				Ref.game.getHomeScreen().setStage(HomeStagesEnum.WORLDS, true);
			}
		};
	}

}
