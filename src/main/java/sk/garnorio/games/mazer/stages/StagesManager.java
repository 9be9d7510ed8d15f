/*
 * Owns the four home-menu stages and decides which ones are visible, updated, drawn and given
 * input. Each stage is built once and keyed by HomeStagesEnum. setVisible makes a stage the top
 * one, either alone or above those already visible, gives it the input processor and activates it.
 * act and draw walk the visible stages in insertion order, so stages added later draw over earlier
 * ones.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import sk.garnorio.games.mazer.enums.HomeStagesEnum;

public class StagesManager {

    Viewport viewport;

    Map<HomeStagesEnum, AbstractStage> allStages;
    /**
     * Insertion-ordered; the last entry is the top stage and is drawn last.
     */
    Map<HomeStagesEnum, AbstractStage> visibleStages;
    /**
     * HomeBGStage reads this to decide whether to draw its logo particles.
     */
    public HomeStagesEnum topStage;

    public StagesManager(Viewport viewport) {
        this.viewport = viewport;

        allStages = new LinkedHashMap<>();

        visibleStages = new LinkedHashMap<>();

        allStages.put(HomeStagesEnum.HOME, new HomeStage(viewport));
        allStages.put(HomeStagesEnum.WORLDS, new WorldsStage(viewport));
        allStages.put(HomeStagesEnum.LEVELS, new LevelsStage(viewport));
        allStages.put(HomeStagesEnum.HEROES, new HeroesStage(viewport));

        setVisible(HomeStagesEnum.HOME);
    }

    public void setVisible(HomeStagesEnum stage) {
        setVisible(stage, true);
    }

    public void setVisible(HomeStagesEnum stage, boolean exclusive) {

        // Exclusive mode hides every other stage first.
        if (exclusive) visibleStages.clear();

        // Removing before re-inserting moves the stage to the end, because LinkedHashMap keeps the
        // old position when an existing key is put again.
        if (visibleStages.containsKey(stage)) {
            visibleStages.remove(stage);
        }

        topStage = stage;

        AbstractStage as = allStages.get(stage);
        visibleStages.put(stage, as);

        // Input goes to the new top stage before activate runs, so dialogs opened in activate save
        // this stage as the processor to restore.
        Gdx.input.setInputProcessor(as);
        as.activate();
    }

    public AbstractStage getStage(HomeStagesEnum stage) {
        return allStages.get(stage);
    }

    public void refreshTopStage() {
        if (visibleStages.size() > 0) {
            // Re-runs the top stage's activate without changing the visible set or input, so it
            // reloads whatever that stage shows.
            visibleStages.get(topStage).activate();
        }
    }

    public void act() {
        Iterator<Entry<HomeStagesEnum, AbstractStage>> it = visibleStages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<HomeStagesEnum, AbstractStage> e = it.next();
            e.getValue().act();
        }
    }

    public void draw() {
        Iterator<Entry<HomeStagesEnum, AbstractStage>> it = visibleStages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<HomeStagesEnum, AbstractStage> e = it.next();
            e.getValue().draw();
        }
    }

    /**
     * Visible stages are cleared first, so act and draw then find nothing. Afterwards every stage
     * is disposed and the map emptied, and getStage returns null.
     */
    public void dispose() {
        visibleStages.clear();

        Iterator<Entry<HomeStagesEnum, AbstractStage>> it = allStages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<HomeStagesEnum, AbstractStage> e = it.next();
            e.getValue().dispose();
        }

        allStages.clear();
    }

}
