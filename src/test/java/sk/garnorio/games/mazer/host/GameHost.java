package sk.garnorio.games.mazer.host;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import sk.garnorio.games.mazer.AndroidLauncher;
import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.ToastDialog;

/**
 * Plays the host's part for AndroidLauncher under Robolectric: builds the activity, does what
 * GLSurfaceView's thread does (surface created, surface changed at 1280x720, one onDrawFrame a
 * frame) and feeds touches and keys to the view as a finger and the back button would.
 */
public class GameHost {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    private static final long FRAME_NANOS = 1_000_000_000L / 60;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    public final AndroidGraphics graphics;
    private final GL10 gl10;
    /** Prints each screen, home stage, dialog and toast as it appears. */
    public boolean verbose;
    private String shown = "";
    private long lastFrame;

    public GameHost() {
        ShadowMediaPlayer.setMediaInfoProvider(GameHost::mediaInfo);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        return new ShadowMediaPlayer.MediaInfo(500, 0);
    }

    /** Draws one frame, 1/60 s after the last; input queued since then is handled in it. */
    public void frame() {
        long wait = lastFrame + FRAME_NANOS - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrame = System.nanoTime();
        try {
            graphics.onDrawFrame(gl10);
        } finally {
            if (verbose) printShown();
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) frame();
    }

    /**
     * The app goes to the background: Android pauses the activity while the GL thread goes on
     * drawing until libGDX has paused the game in one of its frames. libGDX also queues that
     * frame on the view's own GL thread, so the pause may run there: the last queued event waits
     * for it.
     */
    public void background() {
        AtomicBoolean paused = new AtomicBoolean();
        Thread glThread = new Thread(() -> {
            while (!paused.get()) frame();
        });
        glThread.start();
        controller.pause();
        paused.set(true);
        CountDownLatch viewEventsDone = new CountDownLatch(1);
        ((GLSurfaceView) view()).queueEvent(viewEventsDone::countDown);
        try {
            glThread.join();
            viewEventsDone.await(4, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Frames until the billing-key check throws, which it returns; null if it never does. */
    public RuntimeException framesUntilKeyCheck(int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            try {
                frame();
            } catch (RuntimeException e) {
                return e;
            }
        }
        return null;
    }

    /**
     * A tap with one finger at screen pixel (x, y), y from the top, then the frames that a dialog
     * it opens takes to slide in (0.2 s).
     */
    public void tapScreen(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frames(20);
    }

    /** Taps the middle of an actor that stands on a stage. */
    public void tap(Actor actor) {
        Vector2 p = middleOnScreen(actor);
        tapScreen(p.x, p.y);
    }

    /** Holds a finger on the middle of an actor for the frames given. */
    public void hold(Actor actor, int frames) {
        Vector2 p = middleOnScreen(actor);
        touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        frames(frames);
        touch(MotionEvent.ACTION_UP, p.x, p.y);
        frame();
    }

    private static Vector2 middleOnScreen(Actor actor) {
        Stage stage = actor.getStage();
        if (stage == null) throw new IllegalStateException(actor + " is on no stage");
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return stage.stageToScreenCoordinates(p);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    public void pressBack() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    public View view() {
        return graphics.getView();
    }

    /** The dialogs open on the dialogs stage, bottom first. */
    public static List<AbstractDialog> dialogs() {
        return actorsOf(Ref.dialogsStage, AbstractDialog.class);
    }

    public static List<ToastDialog> toasts() {
        return actorsOf(Ref.toastUtils, ToastDialog.class);
    }

    /** Every actor of the type under the root, in drawing order. */
    public static <T> List<T> findAll(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : root.getChildren()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) found.addAll(findAll((Group) actor, type));
        }
        return found;
    }

    public static <T> T find(Group root, Class<T> type) {
        List<T> found = findAll(root, type);
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " is shown");
        return found.get(0);
    }

    public static <T> List<T> actorsOf(Stage stage, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (stage == null) return found;
        for (Actor actor : stage.getActors()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
        }
        return found;
    }

    private void printShown() {
        StringBuilder now = new StringBuilder();
        if (Ref.game != null && Ref.game.getScreen() != null) {
            now.append("screen ").append(Ref.game.getScreen().getClass().getSimpleName());
        }
        if (Ref.stagesManager != null && Ref.game.getScreen() == Ref.game.getHomeScreen()) {
            now.append(", home stage ").append(Ref.stagesManager.topStage);
        }
        for (AbstractDialog dialog : dialogs()) {
            now.append(", dialog ").append(dialog.getClass().getSimpleName());
        }
        for (ToastDialog toast : toasts()) {
            now.append(", toast ").append(toast.getClass().getSimpleName());
        }
        if (!now.toString().equals(shown)) {
            shown = now.toString();
            System.out.println("shows: " + shown);
        }
    }
}
