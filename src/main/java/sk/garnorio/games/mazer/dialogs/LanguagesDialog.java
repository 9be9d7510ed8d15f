/*
 * Shows the eight language buttons in a 2 by 4 grid and notes the language id when the dialog
 * opens. When it closes, afterClose compares that id with the stored one. If it has changed, it
 * shows a toast asking for a restart, in the new language when a message exists for it and in
 * English otherwise.
 */
package sk.garnorio.games.mazer.dialogs;

import static sk.garnorio.games.mazer.enums.Languages.CZECH;
import static sk.garnorio.games.mazer.enums.Languages.ENGLISH;
import static sk.garnorio.games.mazer.enums.Languages.FRENCH;
import static sk.garnorio.games.mazer.enums.Languages.GERMAN;
import static sk.garnorio.games.mazer.enums.Languages.HUNGARIAN;
import static sk.garnorio.games.mazer.enums.Languages.RUSSIAN;
import static sk.garnorio.games.mazer.enums.Languages.SLOVAK;
import static sk.garnorio.games.mazer.enums.Languages.SPANISH;

import java.util.HashMap;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Languages;

public class LanguagesDialog extends AbstractDialog {

	private int langOpen;
	private HashMap<Integer, String> messages;
	
	public LanguagesDialog() {
		super();
		init(900, 440);
		
		langOpen = Storage.getLanguageId();
		
		// For a 900 by 440 group with a 20-unit margin, each cell is 215 by 200. The first cell's
		// centre is at x = 107.5 + 20 = 127.5 and y = 440 - (100 + 20) = 320.
		float cellWidth = (getWidth() - 40) / 4;
		float cellHeight = (getHeight() - 40) / 2;
		
		int order = 0;
		
		for (int row = 0; row < 2; row++) {
			for (int column = 0; column < 4; column++) {
				float xx = cellWidth / 2 + 20 + column * cellWidth;
				// The y value is subtracted from the height, so row 0 is the top row because
				// scene2d's y axis points up.
				float yy = getHeight() - (cellHeight / 2 + 20 + row * cellHeight);
				
				// order runs 0 to 7 across the top row and then the bottom row, so
				// Languages.getByOrder must accept those eight values.
				addActor(new SetLanguageButton(Languages.getByOrder(order), xx, yy));
				order++;
			}
		}

		// Keyed by language id; each message is written in its own language so it can be read
		// after the switch.
		messages = new HashMap<Integer, String>();

		messages.put(ENGLISH.getId(), "You have to restart the game\nwhen you have changed a language.");
		
		messages.put(RUSSIAN.getId(), "Вы должны перезапустить\nигру при смене языка.");
		
		messages.put(GERMAN.getId(), "Du musst das Spiel neu starten,\nwenn du eine Sprache geändert hast.");
		
		messages.put(FRENCH.getId(), "Vous devez redémarrer le jeu lorsque\nvous changez la langue du jeu.");
		
		messages.put(SPANISH.getId(), "Tienes que reiniciar el juego\ncuando has cambiado de idioma.");

		messages.put(HUNGARIAN.getId(), "Ha a nyelvet megváltoztatta,\nújra kell indítania a játékot.");

		messages.put(CZECH.getId(), "Musíš restartovat hru,\nkdyž jsi změnil jazyk.");
		
		messages.put(SLOVAK.getId(), "Musíš reštartovať hru,\nkeď si zmenil jazyk.");

		showCloseButton();
	}

	@Override
	public void afterClose() {
		// No toast when the language is unchanged, including when it was changed away and back
		// again.
		if (langOpen != Storage.getLanguageId()) {
			
			String message = messages.get(Storage.getLanguageId());
			
			// The English fallback covers any language id without a message entry.
			if (message == null)
				message = messages.get(ENGLISH.getId());

			Ref.toastUtils.showToast(new ToastDialog(message));
		}
	}
}
