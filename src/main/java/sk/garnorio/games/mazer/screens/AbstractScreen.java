package sk.garnorio.games.mazer.screens;

import com.badlogic.gdx.ScreenAdapter;

/**
 * Base of the menu and loading screens. Every Screen callback does nothing unless a screen
 * overrides it.
 */
public abstract class AbstractScreen extends ScreenAdapter {
}
