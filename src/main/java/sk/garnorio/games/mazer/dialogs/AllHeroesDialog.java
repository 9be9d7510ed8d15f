/*
 * Shows every Heroes value as a HeroAndPrice tile in a 400 by 600 dialog with a close button: one
 * tile alone in the top row, five in the second, then rows of six, with columns 60 apart from x 50
 * and rows stepping 70 down.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.actors.HeroAndPrice;
import sk.garnorio.games.mazer.enums.Heroes;

public class AllHeroesDialog extends AbstractDialog {

	public AllHeroesDialog() {
		init(400, 600);

		showCloseButton();

		int startIndex = 0;

		float distx = 60;
		float disty = 70;

		addActor(new HeroAndPrice(50f, getHeight() - disty, startIndex++));
		int firstLineCount = 5;

		for (int i = 0; i < firstLineCount; i++) {
			addActor(new HeroAndPrice((i * distx) + 50f, getHeight() - (2 * disty), startIndex++));
		}

		int columns = 6;
		// Ceiling division over the heroes left after the first six tiles; with 20 heroes, 15
		// remain, which gives 3 rows, and the index check below stops the last row early.
		int maxLine = (Heroes.values().length - firstLineCount) / columns;
		if((Heroes.values().length - firstLineCount) % columns > 0){
			maxLine++;
		}
		
		for (int line = 0; line < maxLine; line++) {
			for (int column = 0; column < columns; column++) {
				if (startIndex < Heroes.values().length) {
					addActor(new HeroAndPrice((column * distx) + 50f, getHeight() - (3 * disty + (line * disty)), startIndex++));
				}
			}
		}
		
	}

}
