/*
 * Holds static Sound handles taken from the asset manager and plays them through one method that
 * checks the stored sound setting. initHomeSounds() and initGameSounds() must each run after the
 * matching AssetHome or AssetGame assets are loaded. Until then the fields are null and the play
 * methods would dereference null once sound is on. Each named play method fixes the volume and
 * pitch for its effect, and a few derive the pitch from a counter or level.
 */
package sk.garnorio.games.mazer.sounds;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetGame;
import sk.garnorio.games.mazer.enums.AssetHome;

public class SoundPlayer {
    private static Sound touch, click, cancel, key, firecrackers, victory, victory_double
            , hero_buy, hero_select, dialog_open, toastOpen, upgradeUp1, upgradeUp2, upgradeUp3, changeCiamondsUp, changeCiamondsDown
            , pip, zoomFound, zoomDisabled, zoomUp, zoomDown, jump_long, jump_short, jump_not, bounce, keyFirecracker, cheering, newHero
            , startLevel, blop, chimes, buyZoom, few;
    private static Sound[] ouch;

    public static void initHomeSounds() {
        touch = Ref.assetManager.get(AssetHome.mfx_touch.getName(), Sound.class);
        click = Ref.assetManager.get(AssetHome.mfx_click.getName(), Sound.class);
        cancel = Ref.assetManager.get(AssetHome.mfx_cancel.getName(), Sound.class);
        hero_buy = Ref.assetManager.get(AssetHome.mfx_hero_buy.getName(), Sound.class);
        hero_select = Ref.assetManager.get(AssetHome.mfx_hero_select.getName(), Sound.class);
        dialog_open = Ref.assetManager.get(AssetHome.mfx_dialog_open.getName(), Sound.class);
        toastOpen = Ref.assetManager.get(AssetHome.mfx_toast_open.getName(), Sound.class);
        // All three upgrade fields use the same asset name, so the asset manager returns the same
        // loaded Sound for each.
        upgradeUp1 = Ref.assetManager.get(AssetHome.mfx_upgrade_up.getName(), Sound.class);
        upgradeUp2 = Ref.assetManager.get(AssetHome.mfx_upgrade_up.getName(), Sound.class);
        upgradeUp3 = Ref.assetManager.get(AssetHome.mfx_upgrade_up.getName(), Sound.class);
        changeCiamondsUp = Ref.assetManager.get(AssetHome.mfx_change_diamonds_up.getName(), Sound.class);
        changeCiamondsDown = Ref.assetManager.get(AssetHome.mfx_change_diamonds_down.getName(), Sound.class);
        keyFirecracker = Ref.assetManager.get(AssetHome.mfx_key_firecracker.getName(), Sound.class);
        few = Ref.assetManager.get(AssetHome.mfx_few.getName(), Sound.class);
        chimes = Ref.assetManager.get(AssetHome.mfx_chimes.getName(), Sound.class);
    }

    public static void initGameSounds() {
        jump_long = Ref.assetManager.get(AssetGame.mfx_jump_long.getName(), Sound.class);
        jump_short = Ref.assetManager.get(AssetGame.mfx_jump_short.getName(), Sound.class);
        jump_not = Ref.assetManager.get(AssetGame.mfx_jump_not.getName(), Sound.class);
        bounce = Ref.assetManager.get(AssetGame.mfx_bounce.getName(), Sound.class);
        // One slot per AssetGame.ouches entry, filled in the same order; playOuch picks among
        // these.
        ouch = new Sound[AssetGame.ouches.length];
        for (int i = 0; i < ouch.length; i++) {
            ouch[i] = Ref.assetManager.get(AssetGame.ouches[i].getName(), Sound.class);
        }
        key = Ref.assetManager.get(AssetGame.mfx_key.getName(), Sound.class);
        victory = Ref.assetManager.get(AssetGame.mfx_victory.getName(), Sound.class);
        victory_double = Ref.assetManager.get(AssetGame.mfx_victory_double.getName(), Sound.class);
        zoomFound = Ref.assetManager.get(AssetGame.mfx_zoom_found.getName(), Sound.class);
        zoomDisabled = Ref.assetManager.get(AssetGame.mfx_zoom_disabled.getName(), Sound.class);
        zoomUp = Ref.assetManager.get(AssetGame.mfx_zoom_up.getName(), Sound.class);
        zoomDown = Ref.assetManager.get(AssetGame.mfx_zoom_down.getName(), Sound.class);
        pip = Ref.assetManager.get(AssetGame.mfx_pip.getName(), Sound.class);
        firecrackers = Ref.assetManager.get(AssetGame.mfx_firecrackers.getName(), Sound.class);
        cheering = Ref.assetManager.get(AssetGame.mfx_cheering.getName(), Sound.class);
        startLevel = Ref.assetManager.get(AssetGame.mfx_start_level.getName(), Sound.class);
        newHero = Ref.assetManager.get(AssetGame.mfx_new_hero.getName(), Sound.class);
        blop = Ref.assetManager.get(AssetGame.mfx_blop.getName(), Sound.class);
        buyZoom = Ref.assetManager.get(AssetGame.mfx_buy_zoom.getName(), Sound.class);
    }

    public static void play(Sound sound, float volume) {
        play(sound, volume, 1.0f);
    }

    /**
     * Pan is fixed at 0, the centre. When sound is off the sound is not started at all, unlike
     * MusicPlayer, which keeps tracks running at volume 0.
     */
    public static void play(Sound sound, float volume, float pitch) {
        if (Storage.isSoundOn()) {
            sound.play(volume, pitch, 0.0f);
        }
    }

    public static void playJump(int jumpCount) {
        // Pitch rises 0.025 per jump after the first and is capped at 0.5 from jumpCount 21 on;
        // e.g. jumpCount 5 gives 0.1, so pitch 1.1. The first jump uses the long sample at normal
        // pitch, and counts of 0 or less take the short sample at pitch 1.
        float jumpPitchPlus = MathUtils.clamp((jumpCount - 1) * 0.025f, 0f, 0.5f);
        if (jumpCount == 1) {
            play(jump_long, 1f);
        } else {
            play(jump_short, 1f, 1f + jumpPitchPlus);
        }
    }

    public static void playJumpNot() {
        play(jump_not, 1f);
    }

    public static void playBounceGround(float volume, float pitch) {
        play(bounce, volume, pitch);
    }

    /**
     * The wall uses pitch 1.3 and the ceiling 1.7, so the one bounce sample sounds different for
     * each surface; ground bounces take the pitch from the caller.
     */
    public static void playBounceWall(float volume) {
        play(bounce, volume, 1.3f);
    }

    public static void playBounceCeiling(float volume) {
        play(bounce, volume, 1.7f);
    }

    public static void playOuch(float volume) {
        // MathUtils.random(int, int) includes both bounds, so any index from 0 to length - 1 can
        // be picked.
        play(ouch[MathUtils.random(0, ouch.length - 1)], volume, 1.3f);
    }

    public static void playTouch() {
        // Played at half pitch and 0.7 volume.
        play(touch, 0.7f, 0.5f);
    }

    public static void playClick() {
        play(click, 1.0f);
    }

    public static void playCancel() {
        play(cancel, 1.0f);
    }

    public static void playKey() {
        // Layers two sounds at once: the firecracker at full volume and the key sound quieter
        // underneath.
        play(keyFirecracker, 1.0f);
        play(key, 0.3f);
    }

    public static void playSmallFirecracker() {
        play(keyFirecracker, 1f);
    }

    public static void playVictory() {
        play(victory, 1f);
    }

    public static void playVictoryDouble() {
        play(victory_double, 1f);
    }

    public static void playHeroBuy() {
        play(hero_buy, 1.0f);
    }

    public static void playHeroSelect() {
        play(hero_select, 1.0f);
    }

    public static void playDialogOpen() {
        play(dialog_open, 1.0f);
    }

    public static void playToastOpen() {
        play(toastOpen, 1.0f);
    }

    public static void playZoomFound() {
        play(zoomFound, 1.0f);
    }

    public static void playZoomDisabled() {
        play(zoomDisabled, 1.0f);
    }

    public static void playZoomUp() {
        play(zoomUp, 1.0f);
    }

    public static void playZoomDown() {
        play(zoomDown, 1.0f);
    }

    /**
     * Stops all three first so a previous upgrade sound does not overlap the new one. Pitch is 1 +
     * level × 0.05, so levels 0, 1 and 2 give 1.0, 1.05 and 1.1; any other level plays nothing.
     */
    public static void playUpgradeUp(int fromLevel) {
        upgradeUp1.stop();
        upgradeUp2.stop();
        upgradeUp3.stop();
        if (fromLevel == 0) {
            play(upgradeUp1, 1f, (fromLevel * 0.05f) + 1f);
        } else if (fromLevel == 1) {
            play(upgradeUp2, 1f, (fromLevel * 0.05f) + 1f);
        } else if (fromLevel == 2) {
            play(upgradeUp3, 1f, (fromLevel * 0.05f) + 1f);
        }
    }

    public static void playPip(float volume, float pitch) {
        play(pip, volume, pitch);
    }

    public static void playChangeDiamonds(boolean up) {
        if (up) {
            play(changeCiamondsUp, 1f);
        } else {
            play(changeCiamondsDown, 1f);
        }
    }

    public static void playFirecrackers() {
        play(firecrackers, 0.8f);
    }

    public static void playCheering() {
        // Kept at low volume, 0.15, under other effects.
        play(cheering, 0.15f);
    }

    public static void playStartLevel() {
        play(startLevel, 1f);
    }

    public static void playNewHero() {
        play(newHero, 1f);
    }

    public static void playBlop() {
        // Played very quietly, at 0.05 volume.
        play(blop, 0.05f);
    }

    public static void playBuyZoom() {
        play(buyZoom, 1f);
    }

    public static void playFew() {
        play(few, 1f);
    }

    public static void playChimes() {
        play(chimes, 1f);
    }

}
