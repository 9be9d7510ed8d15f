/*
 * A tappable card for one world in one difficulty mode, showing world art, mode face and name,
 * progress, and a lock or pulsing play icon. setWorld derives every visual and isLocked from
 * Storage. The listener reads world, worldMode and isLocked at tap time: locked cards open an
 * unlock dialog, and others store the choice in Session and switch to the levels stage.
 */
package sk.garnorio.games.mazer.stages.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.UnlockWorldDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class WorldModeBox extends Group {
    World world;
    WorldMode worldMode;

    Image worldCardImg;
    Image playIcon;
    Image iconFace;
    BitmapTextActor difficultyText;
    BitmapTextActor unlockedLevels;
    Image iconLock;

    /**
     * Only setWorld sets this flag; it picks between the unlock dialog and entering the levels
     * stage on tap.
     */
    boolean isLocked;
    TouchUpListener touchUpListener;

    public WorldModeBox(World world, WorldMode worldMode, float x, float y) {
        super();
        this.world = world;
        this.worldMode = worldMode;
        setSize(470, 250);
        setPosition(x, y);

        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(getWidth(), getHeight());
        bg.setPosition(0, 0);

        worldCardImg = ImageUtils.get(RegionHome.WORLD_CARD_01);
        addActor(worldCardImg);

        playIcon = ImageUtils.get(RegionHome.WORLD_UNLOCKED);
        playIcon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        playIcon.setOrigin(Align.center);
        addActor(playIcon);

        // Normal mode gets the kid face and hard mode the hipster face. This is fixed for the
        // box's life, since worldMode is assigned only here.
        iconFace = ImageUtils.get((worldMode == WorldMode.NORMAL) ? RegionHome.ICON_KID : RegionHome.ICON_HIPSTER);
        iconFace.setPosition(47, getHeight() - 44, Align.center);
        addActor(iconFace);

        difficultyText = new BitmapTextActor(AssetHome.fnt_exo_18, worldMode.getModeName());
        difficultyText.setHorizontalAlign(Align.left);
        difficultyText.setPosition(73, getHeight() - 39);
        addActor(difficultyText);

        unlockedLevels = new BitmapTextActor("0/0", AssetHome.fnt_exo_24);
        unlockedLevels.setHorizontalAlign(Align.right);
        unlockedLevels.setPosition(getWidth() - 30, getHeight() - 35);
        addActor(unlockedLevels);

        iconLock = ImageUtils.get(RegionHome.WORLD_LOCKED);
        iconLock.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(iconLock);

        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        // The listener is kept in a field because setWorld later toggles its sounds.
        touchUpListener = new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                // A null world means setWorld has not run yet, so taps do nothing.
                if (world != null) {
                    if (isLocked) {
                        Ref.dialogsStage.showDialog(new UnlockWorldDialog(world, worldMode));

                    } else {
                        // The selection is written to Session before the stage switch, so it is
                        // already in place when the levels stage becomes current.
                        Session.selectedWorld = world;
                        Session.selectedWorldMode = worldMode;

                        Ref.game.getHomeScreen().setStage(HomeStagesEnum.LEVELS, true);
                    }
                }
            }
        };
        return touchUpListener;
    }

    public void setWorld(World world) {
        this.world = world;
        touchUpListener.setPlayTouchUpSound(true);
        touchUpListener.setPlayTouchDownSound(true);

        // Lock state is read per world and per mode from saved data.
        isLocked = !Storage.isWorldUnlocked(world, worldMode);

        difficultyText.setVisible(true);
        worldCardImg.setVisible(true);
        if (worldMode == WorldMode.NORMAL) {
            // The -1 maps world order onto the zero-based card arrays, so order 1 picks element 0.
            worldCardImg.setDrawable(new TextureRegionDrawable(TexUtils
                    .getTextureRegion(RegionHome.worldCards[world.getOrder() - 1])));
        } else {
            worldCardImg.setDrawable(new TextureRegionDrawable(TexUtils
                    .getTextureRegion(RegionHome.worldCardsHard[world.getOrder() - 1])));
        }

        // Shows one less than the stored unlocked level, clamped to 0..MAX_LEVELS. For example, a
        // stored 5 gives "4/30" and a stored 0 gives "0/30".
        int u = MathUtils.clamp(Storage.getUnlockedLevel(world, worldMode) - 1, 0, Vars.MAX_LEVELS);
        unlockedLevels.setText(u + "/30");
        unlockedLevels.setVisible(true);

        iconFace.setVisible(true);

        Color c = getCardTextColor(world);
        iconFace.setColor(c);
        difficultyText.setColor(c);
        unlockedLevels.setColor(c);

        if (isLocked) {
            playIcon.setVisible(false);
            iconLock.setVisible(true);
            touchUpListener.setPlayTouchUpSound(true);

        } else {
            // Clearing first stops each repeated setWorld or activate from stacking another
            // endless pulse on the icon.
            playIcon.clearActions();
            // An unlocked level beyond MAX_LEVELS hides the play icon, leaving an unlocked card
            // with neither play nor lock marker.
            if (Storage.getUnlockedLevel(world, worldMode) > Vars.MAX_LEVELS) {
                playIcon.setVisible(false);
            } else {
                playIcon.setVisible(true);
                // The endless pulse grows the icon to 1.2 in half a second, then shrinks it back
                // to 1.0 in one second. The center origin set in the constructor keeps it scaling
                // in place.
                playIcon.addAction(
                        Actions.forever(
                                Actions.sequence(
                                        Actions.scaleTo(1.2F, 1.2F, 0.5F,Interpolation.circleIn),
                                        Actions.scaleTo(1.0F, 1.0F, 1.0F,Interpolation.circleOut)
                                )
                        )
                );
            }
            iconLock.setVisible(false);
        }
    }

    /**
     * Reuses the stored world, so setWorld must have run first; it refreshes lock state and
     * progress from Storage.
     */
    public void activate() {
        setWorld(world);
    }

    /**
     * World Darkness gets 90% opaque white text, and every other world gets 60% opaque black.
     */
    public static Color getCardTextColor(World world) {
        return (world == World.WORLD_DARKNESS) ?
                new Color(1,1,1,0.9f) :
                new Color(0,0,0,0.6f);
    }
}
