package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.InputAdapter;

/**
 * Takes all input and handles none of it, so nothing reacts while a level loads.
 */
public class EmptyInputProcessor extends InputAdapter {
}
