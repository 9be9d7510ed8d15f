/*
 * Builds a modal toast: the text arguments are split into lines, each line becomes a text actor,
 * and the box is sized from the widest line and the line count. The box is centered on the world
 * center over a translucent black dimmer and framed by eight border pieces placed just outside it,
 * with a close button at its top-right corner. Closing by the button, the back key or close() goes
 * through the shared toast utilities. equalsContent lets callers compare two toasts by their text
 * lines.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ToastDialog extends Group {
    private static final float LINE_HEIGHT = 50;
    private static final float HORIZONTAL_PADDING = 60;
    private static final float VERTICAL_PADDING = 50;
    protected static final int MAX_WIDTH = 1080;
    protected static final int MAX_HEIGHT = 580;
    /**
     * Box size and center are computed in init; width stays 0 until the widest line has been
     * measured.
     */
    protected float width;
    protected float height;
    protected float centerx;
    protected float centery;
    private BitmapTextActor[] bitmapTexts;
    private List<String> lines;

    public ToastDialog(String... text) {
        init(text);
    }

    /**
     * Each message is looked up through Dictionary first, so both constructors end in the same
     * init.
     */
    public ToastDialog(Message... message) {
        String[] text = new String[message.length];
        for (int i = 0; i < text.length; i++) {
            text[i] = Dictionary.get(message[i]);
        }
        init(text);
    }

    private void init(String... text) {
        // A null or empty argument array is rejected here; a null element would instead fail at
        // split below.
        if (text == null || text.length <= 0) {
            throw new RuntimeException("There is no text in ToastDialog constructor");
        }
        lines = new ArrayList<>();
        for (String t : text) {
            // One argument may hold several lines; split drops trailing empty strings, so "a\n"
            // adds a single line.
            String[] lns = t.split("\n");
            for (String l : lns) {
                lines.add(l);
            }
        }
        bitmapTexts = new BitmapTextActor[lines.size()];

        for (int i = 0; i < bitmapTexts.length; i++) {
            bitmapTexts[i] = new BitmapTextActor(lines.get(i), AssetHome.fnt_exo_24);
            // width starts at 0, so after this loop it holds the widest measured line.
            if (bitmapTexts[i].getWidthCalculated() > width) {
                width = bitmapTexts[i].getWidthCalculated();
            }
        }
        width += HORIZONTAL_PADDING * 2;
        // Example: a widest line of 400 with 3 lines gives width 400 + 120 = 520 and height 150 +
        // 100 = 250.
        height = LINE_HEIGHT * lines.size() + VERTICAL_PADDING * 2;
        centerx = width / 2;
        centery = height / 2;
        setWidth(width);
        setHeight(height);

        setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);

        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        // The dimmer is world-sized and centered on the box, which itself sits at the world
        // center, so it covers the world behind the toast; it is added first so it draws beneath
        // everything else.
        bg.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        bg.setPosition(width / 2, height / 2, Align.center);
        bg.getColor().a = .4f;
        addActor(bg);

        Image imageCenter = ImageUtils.get(RegionHome.TOAST_CENTER);
        imageCenter.setSize(width, height);
        imageCenter.setPosition(0, 0);
        addActor(imageCenter);

        // Corners and edges sit outside the 0..width by 0..height box: each alignment anchors the
        // piece's edge against the box edge, and the straight edges stretch to the box's width or
        // height.
        Image imageTopLeft = ImageUtils.get(RegionHome.TOAST_TOP_LEFT);
        imageTopLeft.setPosition(0, height, Align.bottomRight);
        addActor(imageTopLeft);
        Image imageTop = ImageUtils.get(RegionHome.TOAST_TOP);
        imageTop.setWidth(width);
        imageTop.setPosition(0, height, Align.bottomLeft);
        addActor(imageTop);
        Image imageTopRight = ImageUtils.get(RegionHome.TOAST_TOP_RIGHT);
        imageTopRight.setPosition(width, height, Align.bottomLeft);
        addActor(imageTopRight);

        Image imageRight = ImageUtils.get(RegionHome.TOAST_RIGHT);
        imageRight.setHeight(height);
        imageRight.setPosition(width, 0, Align.bottomLeft);
        addActor(imageRight);
        Image imageBottomRight = ImageUtils.get(RegionHome.TOAST_BOTTOM_RIGHT);
        imageBottomRight.setPosition(width, 0, Align.topLeft);
        addActor(imageBottomRight);
        Image imageBottom = ImageUtils.get(RegionHome.TOAST_BOTTOM);
        imageBottom.setWidth(width);
        imageBottom.setPosition(0, 0, Align.topLeft);
        addActor(imageBottom);
        Image imageBottomLeft = ImageUtils.get(RegionHome.TOAST_BOTTOM_LEFT);
        imageBottomLeft.setPosition(0, 0, Align.topRight);
        addActor(imageBottomLeft);

        Image imageLeft = ImageUtils.get(RegionHome.TOAST_LEFT);
        imageLeft.setHeight(height);
        imageLeft.setPosition(0, 0, Align.bottomRight);
        addActor(imageLeft);


        for (int i = 0; i < bitmapTexts.length; i++) {
            bitmapTexts[i].setColor(Color.BLACK);
            bitmapTexts[i].getColor().a = .85f;
            bitmapTexts[i].setPosition(getWidth() / 2, height - VERTICAL_PADDING - (LINE_HEIGHT * i) - 20, Align.center);
            bitmapTexts[i].setHorizontalAlign(Align.center);
            addActor(bitmapTexts[i]);
        }

        // The button centers itself on this point, 11 units beyond the box's top-right corner.
        addActor(new ToastCloseButton(width + 11, height + 11));

        // This runs inside the constructor, so a subclass override executes before that subclass's
        // own field initializers.
        playOpenSound();
    }

    public void close() {
        Ref.toastUtils.closeTopToast();
    }

    /**
     * Returns true after closing, reporting the back key as handled.
     */
    public boolean backButtonKeyAction() {
        close();
        return true;
    }

    protected void playOpenSound() {
        SoundPlayer.playToastOpen();
    }

    /**
     * The comparison is line by line and order-sensitive; size, position and other state are
     * ignored.
     */
    public boolean equalsContent(ToastDialog t) {
        if (t == null) return false;
        if (t.lines.size() != lines.size()) return false;
        for (int i = 0; i < lines.size(); i++) {
            if (!lines.get(i).equals(t.lines.get(i))) return false;
        }
        return true;
    }
}
