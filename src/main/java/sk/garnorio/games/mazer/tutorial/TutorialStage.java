/*
 * Shows a numbered tutorial as a sequence of bubbles, one at a time, on its own stage.
 * initTutorialAndShow takes over input, builds the level's bubble list and shows the first bubble
 * after half a second. Each bubble's close action calls showNextBubble, which swaps in the next
 * bubble until the list runs out. After that, it can start the game, and it hands input back.
 */
package sk.garnorio.games.mazer.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.stages.AbstractStage;

/**
 * Stage used for displaying tutorial
 */
public class TutorialStage extends AbstractStage {

    /**
     * Index of the next bubble to show, reset to 0 each time a tutorial starts.
     */
    private int step;

    private List<TutorialBubble> bubbles;
    private List<TutorialBubble> bubblesDisplayed;
    boolean startGame;
    /**
     * The input processor that was active before the tutorial took over. null means nothing is
     * saved.
     */
    InputProcessor lastInputProcessor;

    public TutorialStage(Viewport viewport) {
        super(viewport);

    }

    @Override
    public void activate() {}

    float shift;
    float shifty;

    private void initBubbles(int tutLevel) {

        // The horizontal and vertical shifts from Vars are applied only to bubbles anchored near a
        // screen edge; centered bubbles ignore them.
        shift = Vars.getIphoneXHorizontalShift();
        shifty = Vars.getIphoneXVerticalShift();

        bubblesDisplayed = new ArrayList<TutorialBubble>();
        bubbles = new ArrayList<TutorialBubble>();
        // Levels without a branch leave the list empty, so the first showNextBubble goes straight
        // to the finishing path.
        if (tutLevel == 1) {
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_1_1));
            bubbles.add(getBubble(200 + shift, 200, Align.bottomLeft, Message.TUT_1_2));
            bubbles.add(getBubble(Vars.WORLD_WIDTH - 210 - shift, 100, Align.right, Message.TUT_1_3));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, 38 + shifty, Align.bottom, Message.TUT_1_4));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_1_5));
        } else if (tutLevel == 2) {
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT - 55, Align.top, Message.TUT_2_1));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_2_2));
            bubbles.add(getBubble(Vars.WORLD_WIDTH - 160 - shift, Vars.WORLD_HEIGHT - 65, Align.topRight, Message.TUT_2_3));
        } else if (tutLevel == 3) {
            bubbles.add(getBubble(136+shift, Vars.WORLD_HEIGHT - 40, Align.left, true, Message.TUT_3_1));
            bubbles.add(getBubble(107+shift, Vars.WORLD_HEIGHT - 80, Align.left, true, Message.TUT_3_2));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_3_3));
            bubbles.add(getBubble(Vars.WORLD_WIDTH - 210 - shift, 342, Align.right, Message.TUT_3_4));
        } else if (tutLevel == 4) {
            bubbles.add(getBubble(70 + shift, Vars.WORLD_HEIGHT - 145, Align.left, Message.TUT_4_1));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_4_2));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_4_3));
        } else if (tutLevel == 5) {
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_5_1));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x - 220, Vars.WORLD_CENTER.y - 40, Align.left, Message.TUT_5_2));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x + 220, Vars.WORLD_CENTER.y - 40, Align.right, Message.TUT_5_3));
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT - 90, Align.top, Message.TUT_5_4));
        } else if (tutLevel == 6) {
            bubbles.add(getBubble(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center, Message.TUT_6_1));
        }
    }

    /**
     *
     * @param tutLevel
     * @param startGame if true starts the game after the last bubble is closed
     */
    public void initTutorialAndShow(int tutLevel, boolean startGame) {
        // Input is saved only once, so calling this again before the tutorial ends keeps the first
        // saved processor instead of saving this stage.
        if (lastInputProcessor == null) {
            lastInputProcessor = Gdx.input.getInputProcessor();
            Gdx.input.setInputProcessor(this);
        }

        this.startGame = startGame;
        initBubbles(tutLevel);
        step = 0;
        // The first bubble appears after a 0.5 second delay rather than during this call.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                showNextBubble();
            }
        }, 0.5f);
    }

    /**
     * Must not run before initTutorialAndShow, because bubbles is null until then.
     */
    public void showNextBubble() {

        // Every actor is cleared, so at most one bubble is on screen. The bubble at step is then
        // added and step advanced.
        for (Actor actor : getActors()) {
            actor.remove();
        }

        if (step < bubbles.size()) {
            addActor(bubbles.get(step++));
        } else {
            if (startGame) {
                Session.pause = false;
                Ref.gameScreen.startGame();
            }
            // Restoring and nulling lastInputProcessor lets the next tutorial save input again.
            if (lastInputProcessor != null) {
                Gdx.input.setInputProcessor(lastInputProcessor);
                lastInputProcessor = null;
            }
        }
    }

    @Override
    public boolean performBackKeyAction() {
        return false;
    }

    /**
     * Bubbles created without up keep left and right arrows at mid-height.
     */
    private TutorialBubble getBubble(float x, float y, int align, Message message) {
        return getBubble(x, y, align, false, message);
    }

    private TutorialBubble getBubble(float x, float y, int align, boolean up, Message message) {
        TutorialBubble bubble = new TutorialBubble(align, up, message);
        bubble.setPosition(x, y, align, up);
        return bubble;
    }
}
