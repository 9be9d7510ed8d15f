/*
 * Adds a price row above an AbstractButton: a small diamond icon and a localized price label,
 * centred together as one row just over the button's top edge.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.actors.DiamondSmall;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;

public abstract class AbstractButtonWithDiamondPrice extends AbstractButton {

	private int price;

	public AbstractButtonWithDiamondPrice(int x, int y, Message message, int price) {
		super(x, y, message);
		// Runs after super, so getWidth and getHeight already hold the final button size.
		init(price);
	}

	private void init(int price) {
		this.price = price;
		DiamondSmall diamond = new DiamondSmall();
		String priceText = Dictionary.get(Message.PRICE) + " " + price;
		BitmapTextActor priceTextActor = new BitmapTextActor(priceText, AssetHome.fnt_exo_30);
		priceTextActor.setHorizontalAlign(Align.left);
		addActor(diamond);
		addActor(priceTextActor);
		float textWidth = priceTextActor.getWidthCalculated();
		// The row is the text width plus a 10-unit gap plus the diamond, with the text's left edge
		// at centre minus half and the diamond's right edge at centre plus half; the base line is
		// 114, which is HEIGHT plus 14.
		float fullWidth = 10 + textWidth + diamond.getWidth();
		float priceYbase = getHeight() + 14;

		priceTextActor.setPosition((getWidth() / 2) - (fullWidth / 2), priceYbase + 24, Align.left);
		diamond.setPosition((getWidth() / 2) + (fullWidth / 2), priceYbase, Align.bottomRight);
	}

	public int getPrice() {
		return price;
	}

	/**
	 * Changes only the stored value; the label text built in init stays as it was.
	 */
	public void setPrice(int price) {
		this.price = price;
	}
}
