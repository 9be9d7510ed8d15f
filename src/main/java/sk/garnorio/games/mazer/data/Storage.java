/*
 * In-memory copy of the player's saved progress, read from and written to preferences through
 * PreferencesWrapper. load must run before save and before the other accessors, because it creates
 * the unlock arrays, the garage map and the shop list. save refuses to write when the stored
 * version counter no longer matches the one load read, then bumps it. The garage maps slot
 * positions 0..size-1 to HeroData, while the shop lists unlocked hero ids not yet in the garage,
 * and unlockNewHero and moveHeroToGarage move ids between them.
 */
package sk.garnorio.games.mazer.data;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.Languages;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.persistence.PrefKey;
import sk.garnorio.games.mazer.persistence.PreferencesWrapper;
import sk.garnorio.games.mazer.purchases.IAPProduct;

public class Storage {

    /**
     * Sets the length of both unlock arrays and the number of per-world keys that load and save
     * cover.
     */
    public static final int WORLDS_COUNT = World.values().length;

    public static boolean privacyPolicyOK;

    /**
     * Write counter kept under PREF_VERSION; save compares it with the stored value and then
     * increments both, so every save needs the stored counter unchanged since the last load or
     * save.
     */
    private static int versionSave;

    private static boolean soundOn;
    //unlocked level for each world
    private static int[] unlockedLevelsNormal;
    /**
     * Hard-mode counterpart of the normal array; in both arrays 0 means locked, 1..Vars.MAX_LEVELS
     * is the highest playable level, and MAX_LEVELS + 1 means all levels are finished.
     */
    private static int[] unlockedLevelsHard;
    private static int languageId;
    private static boolean rated;
    private static long rateDialogDisplayedLastTime;
    private static int purchaseCount;

    private static int gameVersionCode = 5;

    /**
     * Keyed by slot position, which must stay contiguous from 0 for the neighbour lookups;
     * HeroData.index holds the hero id.
     */
    private static HashMap<Integer, HeroData> heroesGarage;
    /**
     * Ids of unlocked heroes not in the garage, with the most recently added at index 0.
     */
    private static ArrayList<Integer> heroesShop;

    private static int selectedHeroIndex; //last selected hero id in garage
    /**
     * Highest Heroes order value that is unlocked; the shop is built from orders 0 through this
     * value.
     */
    private static int unlockedHeroOrderId;
    private static int diamonds;

    public static void load() {
        PreferencesWrapper pref = new PreferencesWrapper();

        // Read first so that save can detect a preferences file changed since this load.
        versionSave = pref.getInteger(PrefKey.PREF_VERSION, null, 0); //this is important

        privacyPolicyOK = pref.getBoolean(PrefKey.PRIVACY_POLICY_OK, null, false);

        diamonds = pref.getInteger(PrefKey.DIAMONDS, null, 0);

        // With the default of 5, a fresh install unlocks hero orders 0 through 5.
        unlockedHeroOrderId = pref.getInteger(PrefKey.UNLOCKED_HERO_ORDER_ID, null, 5);
        // This default matches the garage defaults below, which put hero id 1 at position 0 when
        // nothing is saved.
        selectedHeroIndex = pref.getInteger(PrefKey.SELECTED_HERO, null, 1);

        unlockedLevelsNormal = new int[WORLDS_COUNT];
        for (int i = 0; i < WORLDS_COUNT; i++) {
            int defaultUnlock = i == 0 ? 1 : 0; //first world is unlocked
            unlockedLevelsNormal[i] = pref.getInteger(PrefKey.UNLOCKED_LEVEL_NORMAL_N, i, defaultUnlock);
        }

        unlockedLevelsHard = new int[WORLDS_COUNT];
        for (int i = 0; i < WORLDS_COUNT; i++) {
            unlockedLevelsHard[i] = pref.getInteger(PrefKey.UNLOCKED_LEVEL_HARD_N, i, 0);
        }

        int garageCount = pref.getInteger(PrefKey.GARAGE_COUNT, null, 1);
        heroesGarage = new HashMap<>();
        for (int position = 0; position < garageCount; position++) {
            int heroIndex = pref.getInteger(PrefKey.GARAGE_N, position, 1);
            // Upgrade levels are keyed by hero id rather than slot, so they stay with the hero
            // when positions shift.
            int heroZoom = pref.getInteger(PrefKey.GARAGE_ZOOM_ID, heroIndex, 0);
            int heroTime = pref.getInteger(PrefKey.GARAGE_TIME_ID, heroIndex, 0);
            HeroData heroData = new HeroData();
            heroData.setPosition(position);
            heroData.setIndex(heroIndex);
            heroData.setZoomLevel(heroZoom);
            heroData.setTimeLevel(heroTime);
            heroesGarage.put(position, heroData);
        }

        heroesShop = new ArrayList<>();
        for (int i = 0; i <= unlockedHeroOrderId; i++) {
            // Inserting at the front leaves the highest order first in the list.
            heroesShop.add(0, Heroes.getByOrder(i).getId());
        }
        for (Map.Entry<Integer, HeroData> entry : heroesGarage.entrySet()) {
            // getIndex returns an Integer, so this calls ArrayList.remove(Object) and removes the
            // matching id value, not the element at that position.
            heroesShop.remove(entry.getValue().getIndex());
        }

        soundOn = pref.getBoolean(PrefKey.SOUND_ON, null, true);
        languageId = pref.getInteger(PrefKey.LANGUAGE_ID, null, Languages.getSystemLanguage().getId());
        rated = pref.getBoolean(PrefKey.RATED, null, false);
        rateDialogDisplayedLastTime = pref.getLong(PrefKey.RATE_DIALOG_DISPLYED_LAST_TIME, null, 0);
        purchaseCount = pref.getInteger(PrefKey.PURCHASE_COUNT_SUM, null, 0);
        //iap purchase counts per product
        for (IAPProduct product : IAPProduct.values()) {
            // Restores each product's own count alongside the overall purchase total.
            product.purchaseCount = pref.getInteger(product.prefKey, null, 0);
        }
    }

    public static void save() {
        PreferencesWrapper pref = new PreferencesWrapper();
        //check that saved version is same as the one in memory
        int savedV = pref.getInteger(PrefKey.PREF_VERSION, null, 0);
        // A mismatch means another load/save cycle wrote in the meantime, so writing now would
        // overwrite newer progress.
        if (versionSave != savedV) {
            throw new RuntimeException("Incompatible versions of pref files. Saved version " + savedV +
                    "; InMemory version " + versionSave);
        }
        // Incremented before writing so that the stored and in-memory counters match again for the
        // next save.
        versionSave++;

        pref.putInteger(PrefKey.PREF_VERSION, null, versionSave); //this is important
        pref.putInteger(PrefKey.GAME_VERSION_CODE, null, gameVersionCode);

        pref.putInteger(PrefKey.DIAMONDS, null, diamonds);

        pref.putInteger(PrefKey.UNLOCKED_HERO_ORDER_ID, null, unlockedHeroOrderId);
        pref.putInteger(PrefKey.SELECTED_HERO, null, selectedHeroIndex);

        pref.putBoolean(PrefKey.PRIVACY_POLICY_OK, null, privacyPolicyOK);

        for (int i = 0; i < unlockedLevelsNormal.length; i++) {
            pref.putInteger(PrefKey.UNLOCKED_LEVEL_NORMAL_N, i, unlockedLevelsNormal[i]);
        }

        for (int i = 0; i < unlockedLevelsHard.length; i++) {
            pref.putInteger(PrefKey.UNLOCKED_LEVEL_HARD_N, i, unlockedLevelsHard[i]);
        }

        pref.putInteger(PrefKey.GARAGE_COUNT, null, heroesGarage.size());
        for (Map.Entry<Integer, HeroData> entry : heroesGarage.entrySet()) {
            HeroData hd = entry.getValue();
            pref.putInteger(PrefKey.GARAGE_N, hd.getPosition(), hd.getIndex());
            // Zoom and time are written under the hero id, the same key that load reads them back
            // with.
            pref.putInteger(PrefKey.GARAGE_ZOOM_ID, hd.getIndex(), hd.getZoomLevel());
            pref.putInteger(PrefKey.GARAGE_TIME_ID, hd.getIndex(), hd.getTimeLevel());
        }

        pref.putBoolean(PrefKey.SOUND_ON, null, soundOn);
        pref.putInteger(PrefKey.LANGUAGE_ID, null, languageId);
        pref.putBoolean(PrefKey.RATED, null, rated);
        pref.putLong(PrefKey.RATE_DIALOG_DISPLYED_LAST_TIME, null, rateDialogDisplayedLastTime);
        pref.putInteger(PrefKey.PURCHASE_COUNT_SUM, null, purchaseCount);
        //iap purchase counts per product
        for (IAPProduct product : IAPProduct.values()) {
            pref.putInteger(product.prefKey, null, product.purchaseCount);
        }
        // Nothing written above persists until flush runs.
        pref.flush();
    }

    //use to clean all saved data
    public static void hardReset() {
        PreferencesWrapper pref = new PreferencesWrapper();
        pref.hardReset();
        //load but do not save
        load();
    }

    /**
     * A world counts as unlocked in a mode when its stored level for that mode is above 0.
     */
    public static boolean isWorldUnlocked(World world, WorldMode mode) {
        boolean unlocked = true;
        if (mode == WorldMode.NORMAL) {
            if (unlockedLevelsNormal[world.getIndex()] <= 0) {
                unlocked = false;
            }
        } else {
            if (unlockedLevelsHard[world.getIndex()] <= 0) {
                unlocked = false;
            }
        }
        return unlocked;
    }

    public static int getUnlockedLevel(World world, WorldMode mode) {
        return mode == WorldMode.NORMAL ? unlockedLevelsNormal[world.getOrder() - 1] : unlockedLevelsHard[world.getOrder() - 1];
    }

    /**
     * Increase unlocked level for given world, and possibly unlock next world if exists
     */
    public static void incrementUnlockedLevel(World world, WorldMode mode) {
        int worldIndex = world.getOrder() - 1;
        if (mode == WorldMode.NORMAL) {
            if (unlockedLevelsNormal[worldIndex] <= Vars.MAX_LEVELS) {
                unlockedLevelsNormal[worldIndex]++;
            }
            if (unlockedLevelsNormal[worldIndex] > Vars.MAX_LEVELS) {    //all 30 Normal levels are finished
                //unlock next world Normal mode
                if (worldIndex < World.values().length - 1 && unlockedLevelsNormal[worldIndex + 1] == 0) {
                    unlockedLevelsNormal[worldIndex + 1] = 1;
                }
                //unlock Hard mode of the first world
                if (worldIndex == 0 && unlockedLevelsHard[0] == 0) {
                    unlockedLevelsHard[0] = 1;
                }
           }
        } else { //Hard level done
            if (unlockedLevelsHard[worldIndex] <= Vars.MAX_LEVELS) {
                unlockedLevelsHard[worldIndex]++;
            }
            if (unlockedLevelsHard[worldIndex] > Vars.MAX_LEVELS) {  //all 30 Hard levels are finished, unlock next world
                //unlock next world
                if (worldIndex < World.values().length - 1 && unlockedLevelsHard[worldIndex + 1] == 0) {
                    unlockedLevelsHard[worldIndex + 1] = 1;
                }
            }
        }
    }

    public static int getSelectedHeroIndex() {
        return selectedHeroIndex;
    }

    /**
     * Looks the hero up by id and not by slot.
     */
    public static HeroData getSelectedHeroData() {
        return Storage.getHeroData(Storage.getSelectedHeroIndex());
    }

    public static void setSelectedHeroIndex(int index) {
        Storage.selectedHeroIndex = index;
    }

    public static int getDiamonds() {
        return diamonds;
    }

    /**
     * Extra levels, those divisible by 5, pay DIAMONDS_FOR_LEVEL_EXTRA instead of
     * DIAMONDS_FOR_LEVEL.
     */
    public static void incrementDiamondsByLevel(int selectedLevel) {
        if (Session.isExtraLevel(selectedLevel)) {
            incrementDiamondsByNumber(Vars.DIAMONDS_FOR_LEVEL_EXTRA);
        } else {
            incrementDiamondsByNumber(Vars.DIAMONDS_FOR_LEVEL);
        }
    }

    public static void incrementDiamondsByNumber(int number) {
        diamonds += number;
    }

    /**
     * Subtracts with no lower bound, so a caller that needs a non-negative balance compares with
     * getDiamonds first.
     */
    public static void decrementDiamonds(int amount) {
        diamonds -= amount;
    }

    /**
     * Returns the live map, so changes made by callers are kept in the next save.
     */
    public static HashMap<Integer, HeroData> getHeroesGarage() {
        return heroesGarage;
    }

    /**
     * pos must be an existing slot, 0..size-1, because get returns null for any other key.
     */
    public static int getHeroIdByPosition(int pos) {
        return Storage.heroesGarage.get(pos).getIndex();
    }

    /**
     * Searches the garage linearly by id, comparing the unboxed index with heroId. A hero not in
     * the garage gets a fresh zeroed HeroData that is not stored, so changes to it never reach the
     * garage or the save.
     */
    public static HeroData getHeroData(int heroId) {
        HeroData hd;
        for (Iterator<HeroData> iterator = Storage.heroesGarage.values().iterator(); iterator.hasNext(); ) {
            hd = iterator.next();
            if (hd.getIndex() == heroId) {
                return hd;
            }
        }
        hd = HeroData.getEmpty();
        hd.setIndex(heroId);
        return hd;
    }

    public static ArrayList<Integer> getHeroesShop() {
        return heroesShop;
    }

    /**
     * Does nothing when the id is not in the shop. Otherwise every garage hero moves one slot
     * right, starting from the highest slot so that no entry is overwritten before it moves: {0:A,
     * 1:B} becomes {1:A, 2:B}. The new hero then takes slot 0 with zero upgrade levels, and the
     * shop entry is removed by its list position.
     */
    public static void moveHeroToGarage(int heroID) {
        int listIndex = -1;
        for (int i = 0; i < heroesShop.size(); i++) {
            if (heroesShop.get(i) == heroID) {
                listIndex = i;
                break;
            }
        }
        if (listIndex > -1) {
            // map
            // increase all positions
            for (int i = heroesGarage.size() - 1; i >= 0; i--) {
                HeroData hd = heroesGarage.get(i);
                hd.incrementPosition();
                heroesGarage.put(hd.getPosition(), hd);
            }
            HeroData heroData = new HeroData();
            heroData.setPosition(0);
            heroData.setIndex(heroesShop.get(listIndex));
            heroData.setZoomLevel(0);
            heroData.setTimeLevel(0);
            heroesGarage.put(0, heroData);
            //list
            heroesShop.remove(listIndex);
        }
    }

    /**
     * Sets level 1 only when the world is still locked, so it never lowers existing progress.
     */
    public static void unlockWorld(World world, WorldMode mode) {
        if (mode == WorldMode.NORMAL) {
            int shouldBeZero = unlockedLevelsNormal[world.getIndex()];
            if (shouldBeZero == 0) {
                unlockedLevelsNormal[world.getIndex()] = 1;
            }
        } else {
            int shouldBeZero = unlockedLevelsHard[world.getIndex()];
            if (shouldBeZero == 0) {
                unlockedLevelsHard[world.getIndex()] = 1;
            }
        }
    }

    public static int getUnlockedHeroOrderId() {
        return unlockedHeroOrderId;
    }

    /**
     * Unlock the next hero that is not yet in the garage
     * @return if was any unlocked
     */
    public static boolean unlockNewHero() {
        boolean continueUnlocking = true;
        boolean incremented = false;
        if (unlockedHeroOrderId < Heroes.values().length - 1) {
            Integer unlockedHeroId = null;
            while (continueUnlocking && unlockedHeroId == null) {
                boolean isInGarage = false;
                unlockedHeroOrderId++;
                incremented = true;
                if (unlockedHeroOrderId >= Heroes.values().length) { //user has all heroes
                    unlockedHeroOrderId = Heroes.values().length - 1;
                    continueUnlocking = false;
                    incremented = false;
                    break;
                }
                unlockedHeroId = Heroes.getByOrder(unlockedHeroOrderId).getId();
                //check that unlockedHeroId is not yet in the garage
                for (Map.Entry<Integer, HeroData> entry : heroesGarage.entrySet()) {
                    if (entry.getValue().getIndex().equals(unlockedHeroId)) {
                        //hero is already in garage, unlock next hero, set heroId to null
                        isInGarage = true;
                    }
                }
                if (isInGarage) {
                    unlockedHeroId = null;
                }
            }
            if (unlockedHeroId != null) { //this is normal state
                heroesShop.add(0, unlockedHeroId);
            }
        } else {
            unlockedHeroOrderId = Heroes.values().length - 1;
            incremented = false;
        }
        return incremented;
    }

    public static void toggleSound() {
        soundOn = !soundOn;
    }

    public static boolean isSoundOn() {
        return soundOn;
    }

    public static int getLanguageId() {
        return languageId;
    }

    public static void setLanguageId(int languageId) {
        Storage.languageId = languageId;
    }

    public static boolean isRated() {
        return rated;
    }

    public static void setRated(boolean rated) {
        Storage.rated = rated;
    }

    public static long getRateDialogDisplayedLastTime() {
        return rateDialogDisplayedLastTime;
    }

    public static void setRateDialogDisplayedLastTime(long rateDialogDisplayedLastTime) {
        Storage.rateDialogDisplayedLastTime = rateDialogDisplayedLastTime;
    }

    public static int getPurchaseCount() {
        return purchaseCount;
    }

    /**
     * The total and the per-product count both go up; save persists both.
     */
    public static void incrementPurchase(IAPProduct product) {
        Storage.purchaseCount++;
        product.purchaseCount++;
    }

    /**
     * Returns the hero id in the slot just left or right of the selected hero, or null at either
     * end of the garage.
     */
    public static Integer getPrevNextHeroGarage(boolean prev) {
        if (prev) {
            if (Storage.getSelectedHeroData().getPosition() > 0) { //0 is the first => left end
                return Storage.getHeroesGarage().get(Storage.getSelectedHeroData().getPosition() - 1).getIndex();
            }
        } else {
            if (Storage.getSelectedHeroData().getPosition() < Storage.getHeroesGarage().size() - 1) { //size - 1 is the last right end
                return Storage.getHeroesGarage().get(Storage.getSelectedHeroData().getPosition() + 1).getIndex();
            }
        }
        return null;
    }

    public static int getDiamondsReceived(World world, WorldMode mode) {
        // Levels completed equal the unlocked level minus one, clamped to 0..MAX_LEVELS, so a
        // locked world (0) counts as 0 and a finished one counts as MAX_LEVELS.
        int done = MathUtils.clamp(getUnlockedLevel(world, mode) - 1, 0, Vars.MAX_LEVELS);
        int done5 = done / 5; //every fifth level is an extra level
        // Each fifth completed level pays the extra rate. For example, unlocked level 12 gives 11
        // completed levels, 2 of them extra, so the total is 9 * DIAMONDS_FOR_LEVEL + 2 *
        // DIAMONDS_FOR_LEVEL_EXTRA.
        return (done - done5) * Vars.DIAMONDS_FOR_LEVEL + (done5 * Vars.DIAMONDS_FOR_LEVEL_EXTRA);
    }
}
