/*
 * Keeps one Music instance per audio asset and makes starting a track stop every track in the
 * library first. init() must run after the asset manager has loaded the AssetHome audio entries.
 * All volume changes go through volume(), which applies the stored sound setting.
 */
package sk.garnorio.games.mazer.sounds;

import com.badlogic.gdx.audio.Music;

import java.util.HashMap;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;

public class MusicPlayer {

    /**
     * Last track passed to play(Music, float), which volumeJustPlaying adjusts; stopping does not
     * clear it.
     */
    private static Music justPlaying;

    private static HashMap<String, Music> library;

    public static void init() {
        library = new HashMap<>();
        for (AssetHome music : AssetHome.values()) {
            // Only entries whose name starts with "audio/" are registered as music, with their own
            // looping flag.
            if (!music.getName().startsWith("audio/")) {
                continue;
            }
            library.put(music.getName(), (Music) Ref.assetManager.get(music.getName(), music.getType()));
            library.get(music.getName()).setLooping(music.isLooping());
        }
    }

    public static void stopAll() {
        for (Music m : library.values()) {
            stop(m);
        }
    }

    public static void play(AssetHome music) {
        play(music, 1f);
    }

    public static void play(AssetHome music, float volume) {
        if (!music.getName().startsWith("audio/")) {
            throw new RuntimeException("wrong music asset to play " + music);
        }
        Music m = library.get(music.getName());
        // A missing entry means init() was not called or did not register this asset.
        if (m == null) {
            throw new RuntimeException("music asset not loaded in library " + music);
        }
        play(m, volume);
    }

    public static void play(Music music) {
        play(music, 1f);
    }

    public static void play(Music music, float volume) {
        stopAll();
        justPlaying = music;
        volume(music, volume);
        // Rewinds so that replaying a track already started begins again from the start.
        music.setPosition(0);
        music.play();
    }

    public static void stop(Music music) {
        music.stop();
    }

    public static void volumeJustPlaying(float volume) {
        if (justPlaying != null) {
            volume(justPlaying, volume);
        }
    }

    /**
     * When sound is off the track keeps playing at volume 0 instead of stopping, so a later call
     * to volumeJustPlaying can make it audible again.
     */
    public static void volume(Music music, float volume) {
        if (Storage.isSoundOn()) {
            music.setVolume(volume);
        } else {
            music.setVolume(0f);
        }
    }
}
