/*
 * Names each stored preference and maps it to a fixed key string used in the preferences file
 * outside plain mode. The static block compares every pair of constants when the class initialises
 * and fails on a shared key string, so two settings cannot silently overwrite each other.
 */
package sk.garnorio.games.mazer.persistence;

/**
 * Contains Preferences Keys. If a key is used more then 1 time, class initialization throws an exception.
 */
public enum PrefKey {

    GAME_VERSION_CODE("0H8UU6LQL0B7RMUALLHV"),
    PREF_VERSION("AUC0XQBWDSOP698MKQLQ"),
    PRIVACY_POLICY_OK("RHVN27G53TCTSZLZOIFQ"),

    DIAMONDS("MGRULOTHKJL7ON5QY4WH"),
    UNLOCKED_LEVEL_NORMAL_N("SPUUHZFLDRX9V66Y48N"),
    UNLOCKED_LEVEL_HARD_N("DPIOWMKHJYUJQHWLT8N"),
    UNLOCKED_HERO_ORDER_ID("Q9UE71BMYAN27R9YGBIZ"),
    SELECTED_HERO("94ODY59MBCJVYEQ8NK4S"),
    GARAGE_COUNT("ETK40OPN19GU4VF6B13X"),
    GARAGE_N("RSIEZHC28F6JQ27S0LN"),
    GARAGE_ZOOM_ID("PJPO30O2SMVXY132QTK"),
    GARAGE_TIME_ID("WBXS73FK32KQD3DXKUQ"),

    SOUND_ON("E47JYUTNV3TJVYO5ZO7M"),

    LANGUAGE_ID("ZHDDXMGYVPRS3IGVRX68"),

    RATED("NXX6L87YVZYW5BHY3P9E"),
    RATE_DIALOG_DISPLYED_LAST_TIME("EIBISVGER5BGTW5WAYLC"),

    PURCHASE_COUNT_SUM("611FZ5KGD2F3OFO7CW7U"),

    PURCHASE_COUNT_1("VMHDTN6PY4LAHZGLTRYH"),
    PURCHASE_COUNT_2("A2I76T8C2PRKCJGVQ07L"),
    PURCHASE_COUNT_3("BVDAA8A7JDMKKTY2ZJL2"),
    ;

    private String key;

    static {
        // Runs once after all constants exist; the thrown RuntimeException surfaces as
        // ExceptionInInitializerError on first use of the enum.
        for(PrefKey key: values()) {
            for(PrefKey key2: values()) {
                if(key != key2 && key.getKey().equals(key2.getKey())) {
                    throw new RuntimeException("PrefKey " + key.getKey() + " is used more then 1 time.");
                }
            }
        }
    }

    PrefKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
    
}
