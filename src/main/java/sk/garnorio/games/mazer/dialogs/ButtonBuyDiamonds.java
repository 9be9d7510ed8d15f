/*
 * A purchase button that shows a product's localized price in three parts: the main number in a
 * large font, its last three characters in a smaller font, and the faded currency code, centred as
 * one row. Touching it starts the purchase through Ref.purchaseHelper when the device is online,
 * and otherwise shows a network toast.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.purchases.IAPProduct;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class ButtonBuyDiamonds extends AbstractButton {

	IAPProduct product;

	BitmapTextActor text1, text2, text3;
	
	public ButtonBuyDiamonds(int x, int y, IAPProduct product) {
		// A one-space label lets the base class set the width by its label rule, independent of
		// the price drawn below.
		super(x, y, " ");
		this.product = product;

		int length = product.getLocalizedPriceNumberOnly().length();

		// Splits off the last three characters, so "4.99" gives "4" and ".99"; the price string
		// must have at least three characters, or substring throws.
		String main = product.getLocalizedPriceNumberOnly().substring(0, length - 3);
		String cents = product.getLocalizedPriceNumberOnly().substring(length - 3);

		text1 = new BitmapTextActor(main, AssetHome.fnt_exo_36);
		text1.setHorizontalAlign(Align.left);
		addActor(text1);

		text2 = new BitmapTextActor(cents, AssetHome.fnt_exo_18);
		text2.setHorizontalAlign(Align.left);
		text2.getColor().a = 0.85f;
		addActor(text2);

		text3 = new BitmapTextActor(IAPProduct.currencyCode.trim(), AssetHome.fnt_exo_24);
		text3.setHorizontalAlign(Align.left);
		text3.getColor().a = 0.45f;
		addActor(text3);

		// The row width is main plus cents plus a 10-unit gap plus the currency code, and the row
		// is centred on the button. The main part is raised 10, the cents drop 3 and the currency
		// code is raised 2 around the vertical centre.
		float allWidth = (text1.getWidthCalculated() + text2.getWidthCalculated()) + 10 + text3.getWidthCalculated(); 
		float leftBorder = (getWidth() / 2) - (allWidth / 2);

		text1.setPosition(leftBorder, (getHeight() / 2) + 10);
		text2.setPosition(text1.getWidthCalculated() + leftBorder, (getHeight() / 2) - 3);
		text3.setPosition(text1.getWidthCalculated() + leftBorder + text2.getWidthCalculated() + 10, (getHeight() / 2) + 2);

	}

	@Override
	void touchAction() {
		// Checks the network first, so no purchase is attempted offline.
		if (Ref.networkUtils.isConnectedToNetwork()) {
			Ref.purchaseHelper.purchase(product);
		} else {
			Ref.toastUtils.showToast(Message.TOAST_CHECK_NETWORK);
		}
	}
}
