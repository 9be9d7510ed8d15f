/*
 * Builds a framed tutorial message box. The given texts are split into lines, each line becomes a
 * text actor, and the widest line plus padding sets the box size. Around that size, init layers a
 * translucent shadow, a dark body, four border strips, an optional pointing arrow, the centered
 * lines and a close button, in that draw order. Tapping the box or the button asks the tutorial
 * stage for its next bubble. The custom setPosition shifts the anchor so that the arrow, not the
 * box edge, lands near the given point.
 */
package sk.garnorio.games.mazer.tutorial;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;

/**
 * Tutorial info bubble
 */
public class TutorialBubble extends Group
{
    // customize border and body color
    private final Color colorBody = new Color(0,0,0, 0.98f);
    private final Color colorBorder = new Color(1,1,1, 0.98f);

    private final float borderSize = 3;

    private final static float HORIZONTAL_PADDING = 30f;
    private final static float VERTICAL_PADDING = 25f;
    private final static float LINE_HEIGHT = 50f;

    private BitmapTextActor[] bitmapTexts;
    private List<String> lines;

    /**
     * Box size and its midpoint. width starts at 0, and the widest-line search in init relies on
     * that.
     */
    protected float centerx, centery, height, width;

    public TutorialBubble(int arrowAlign, boolean up, String ... lines)
    {
        super();
        init(arrowAlign, up, lines);
    }

    public TutorialBubble(int arrowAlign, boolean up, Message ... lines)
    {
        super();
        String[] array = new String[lines.length];
        for (int i = 0; i < array.length; i++) {
            array[i] = Dictionary.get(lines[i]);
        }
        init(arrowAlign, up, array);
    }

    private void init(int arrowAlign, boolean up, String ... texts)
    {

        // Null or empty input is rejected, so the box always has at least one line.
        if(texts == null || texts.length<=0)
        {
            throw new RuntimeException("There is no text in TutorialBubble constructor");
        }

        lines = new ArrayList<String>();
        for (String s : texts) {
            // Embedded newlines produce extra lines, and each line becomes its own actor spaced
            // LINE_HEIGHT apart.
            String[] subLines = s.split("\n");
            for (String line : subLines) {
                lines.add(line);
            }
        }

        bitmapTexts = new BitmapTextActor[lines.size()];


        int i;

        for (i = 0; i < bitmapTexts.length; i++) {
            bitmapTexts[i] = new BitmapTextActor(lines.get(i), AssetHome.fnt_exo_24);
            if(bitmapTexts[i].getWidthCalculated() > width)
            {
                width = bitmapTexts[i].getWidthCalculated();
            }
        }

        // Example: two lines with the widest at 200 give width 200 + 2*30 = 260 and height 2*50 +
        // 50 = 150. The extra LINE_HEIGHT supplies the top and bottom margin.
        width += HORIZONTAL_PADDING*2;
        height = lines.size() * LINE_HEIGHT + LINE_HEIGHT;

        centerx = width/2;
        centery = height/2;


        setWidth(width);
        setHeight(height);


        Image shadow = ImageUtils.get(RegionHome.PIXEL_BLACK);
        // With borderSize 3, the shadow is 12 larger each way and shifted 6 down and left, so it
        // shows 6 pixels beyond the body on every side.
        shadow.setSize(width + 4*borderSize, height + 4* borderSize);
        shadow.setPosition(-borderSize*2, -borderSize*2);
        shadow.getColor().a = 0.25f;
        addActor(shadow);

        Image imageCenter = ImageUtils.get(RegionHome.PIXEL_WHITE);
        imageCenter.setSize(width, height);
        imageCenter.setPosition(0, 0);
        imageCenter.setColor(colorBody);



        addActor(imageCenter);

        Image imageTop = ImageUtils.get(RegionHome.PIXEL_WHITE);
        imageTop.setWidth(width+2*borderSize);
        imageTop.setHeight(borderSize);
        // The border strips sit outside the body. The top strip sits above height, the bottom
        // strip hangs below 0 through topLeft alignment, the left strip ends at 0 through
        // bottomRight alignment, and the right strip starts at width. The top and bottom strips
        // are widened by 2*borderSize to cover the corners.
        imageTop.setPosition(-borderSize, height, Align.bottomLeft);
        imageTop.setColor(colorBorder);
        addActor(imageTop);

        Image imageRight = ImageUtils.get(RegionHome.PIXEL_WHITE);
        imageRight.setHeight(height);
        imageRight.setWidth(borderSize);
        imageRight.setPosition(width, 0, Align.bottomLeft);
        imageRight.setColor(colorBorder);
        addActor(imageRight);

        Image imageBottom = ImageUtils.get(RegionHome.PIXEL_WHITE);
        imageBottom.setWidth(width+2*borderSize);
        imageBottom.setHeight(borderSize);
        imageBottom.setPosition(-borderSize, 0, Align.topLeft);
        imageBottom.setColor(colorBorder);
        addActor(imageBottom);

        Image imageLeft = ImageUtils.get(RegionHome.PIXEL_WHITE);
        imageLeft.setHeight(height);
        imageLeft.setWidth(borderSize);
        imageLeft.setPosition(0, 0, Align.bottomRight);
        imageLeft.setColor(colorBorder);
        addActor(imageLeft);

        float arrowGap = 20;

        // arrow
        Image arrow = ImageUtils.get(RegionHome.TUTORIAL_ARROW);
        float arrowHalf = arrow.getHeight()/2;
        arrow.setColor(colorBorder);
        arrow.setOrigin(Align.center);

        // The arrow is centered half its height beyond the chosen edge and rotated to point away
        // from it: 0 for the top, 180 for the bottom, 90 for the left and -90 for the right.
        // Corner variants sit arrowGap in from the side, and center hides the arrow.
        if (Align.center == arrowAlign) {
            arrow.setVisible(false);
        } else if (Align.top == arrowAlign) {
            arrow.setRotation(0);
            arrow.setPosition(getWidth()/2, getHeight() + arrowHalf, Align.center);
        } else if (Align.topLeft == arrowAlign) {
            arrow.setRotation(0);
            arrow.setPosition(arrowGap, getHeight() + arrowHalf, Align.center);
        } else if (Align.topRight == arrowAlign) {
            arrow.setRotation(0);
            arrow.setPosition(getWidth() - arrowGap, getHeight() + arrowHalf, Align.center);
        } else if (Align.bottom == arrowAlign) {
            arrow.setRotation(180);
            arrow.setPosition(getWidth()/2, -arrowHalf, Align.center);
        } else if (Align.bottomLeft == arrowAlign) {
            arrow.setRotation(180);
            arrow.setPosition(arrowGap, -arrowHalf, Align.center);
        } else if (Align.bottomRight == arrowAlign) {
            arrow.setRotation(180);
            arrow.setPosition(getWidth() - arrowGap, -arrowHalf, Align.center);
        } else if (Align.left == arrowAlign) {
            arrow.setRotation(90);
            float arrowY;
            // up only matters for left and right arrows. It moves the arrow to arrowGap below the
            // top instead of mid-height, matching the switch to topLeft or topRight in
            // setPosition.
            if (up) {
                arrowY = getHeight() - arrowGap;
            } else {
                arrowY = getHeight()/2;
            }
            arrow.setPosition(-arrowHalf, arrowY, Align.center);
        } else if (Align.right == arrowAlign) {
            arrow.setRotation(-90);
            float arrowY = up ? getHeight() - arrowGap : getHeight()/2;
            arrow.setPosition(getWidth() + arrowHalf, arrowY, Align.center);
        }

        addActor(arrow);

        for (i = 0; i < bitmapTexts.length; i++) {
            bitmapTexts[i].setColor(Color.WHITE);
            bitmapTexts[i].getColor().a = 0.95f;
            bitmapTexts[i].setPosition(getWidth()/2, height - VERTICAL_PADDING - i*LINE_HEIGHT - LINE_HEIGHT/2 + 8, Align.center);
            bitmapTexts[i].setHorizontalAlign(Align.center);

            addActor(bitmapTexts[i]);
        }

        Image buttonx = ImageUtils.get(RegionHome.BUTTON_X_BLACK);

        // The close button sits on the top-right corner, but moves to the top-left corner when the
        // arrow is at the top right or on the right.
        if (arrowAlign == Align.topRight || arrowAlign == Align.right) {
            buttonx.setPosition(0, getHeight(), Align.center);
        } else {
            buttonx.setPosition(getWidth(), getHeight(), Align.center);
        }
        addActor(buttonx);

        // The same action is attached to the whole box and to the button, so a tap anywhere on the
        // bubble advances the tutorial.
        addListener(getCloseListener());
        buttonx.addListener(getCloseListener());
    }

    private TouchUpListener getCloseListener() {
        return new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.tutorialStage.showNextBubble();
            }
        };
    }
    
    /**
     * Offsets used by setPosition. dif moves the box away from the target point on the arrow side,
     * and dif2 equals the arrowGap of 20, so corner and raised arrows land on the point.
     */
    float dif = 50;
    float dif2 = 20;

    /**
     * Set position of tutorial bubble
     * @param x
     * @param y
     * @param alignment one of {@link com.badlogic.gdx.utils.Align} bottomleft, topright...
     * @param up - is up if true, will be used only when alignment is left or right. Just to make tutorial look nicer
     */
    public void setPosition(float x, float y, int alignment , boolean up) {

        // Example for topLeft at (x, y): the top-left corner goes to (x - 20, y - 50). The arrow
        // is 20 in from that corner, so it is centered on x above the box. For left with up,
        // alignment becomes topLeft and y rises by 20, so the arrow, drawn 20 below the top, sits
        // at the given y.
        if (Align.center == alignment) {

        } else if (Align.top == alignment) {
            y -= dif;
        } else if (Align.topLeft == alignment) {
            y -= dif;
            x -= dif2;
        } else if (Align.topRight == alignment) {
            y -= dif;
            x += dif2;
        } else if (Align.bottom == alignment) {
            y += dif;
        } else if (Align.bottomLeft == alignment) {
            y += dif;
            x -= dif2;
        } else if (Align.bottomRight == alignment) {
            y += dif;
            x += dif2;
        } else if (Align.left == alignment) {
            x += dif;
            if (up) {
                alignment = Align.topLeft;
                y += dif2;
            }
        } else if (Align.right == alignment) {
            x -= dif;
            if (up) {
                alignment = Align.topRight;
                y += dif2;
            }
        }


        super.setPosition(x, y, alignment);
    }
}
