/*
 * Stores ints, longs and booleans in a libGDX Preferences file as strings encrypted by
 * EncryptUtils, which must already be initialised. Each stored key is built from a PrefKey plus an
 * optional numeric suffix. That same key string is the second XOR key, so a value only decrypts
 * under the key it was written with. Writes stay in memory until flush. Plain mode uses a separate
 * file and readable enum names.
 */
package sk.garnorio.games.mazer.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import sk.garnorio.games.mazer.Debug;
import sk.garnorio.games.mazer.utils.Log;

public class PreferencesWrapper {

    /**
     * Sentinel default for getString, letting the getters tell a missing key from a stored one.
     */
    private static final String DEF_STRING_VALUE = "DEF_STRING_VALUE_0";

    private Preferences pref;

    public PreferencesWrapper() {
        if(Debug.PLAIN_PERSISTENCE) {
            pref = Gdx.app.getPreferences("MAZE_PLAIN_PERSISTENCE.xml");
        } else {
            pref = Gdx.app.getPreferences("SMW_PREF_01.xml");
        }
    }

    public void flush() {
        pref.flush();
    }

    /**
     * Removes every key in this file and writes to disk immediately.
     */
    public void hardReset() {
        pref.clear();
        pref.flush();
    }

    /**
     * Example: GARAGE_N with add 3 becomes "GARAGE_N3" in plain mode, or its key string followed
     * by "3" otherwise; a null add leaves the key unchanged.
     */
    private String getKey(final PrefKey prefKey, final Integer add) {
        String key = prefKey.getKey();
        if(Debug.PLAIN_PERSISTENCE) {
            key = prefKey.name();
        }
        if(add != null) {
            key = key + add;
        }
        return key;
    }

    public void putBoolean(final PrefKey prefKey, final Integer add, final boolean value) {
        String key = getKey(prefKey, add);
        pref.putString(key, EncryptUtils.encryptBoolean(value, key));
    }

    public void putLong(final PrefKey prefKey, final Integer add, final long value) {
        String key = getKey(prefKey, add);
        pref.putString(key, EncryptUtils.encryptLong(value, key));
    }

    public void putInteger(final PrefKey prefKey, final Integer add, final int value) {
        String key = getKey(prefKey, add);
        pref.putString(key, EncryptUtils.encryptInteger(value, key));
    }

    /**
     * defaultValue is returned only when the key is missing; a stored value that fails to decrypt
     * gives false here and 0 in the numeric getters, ignoring defaultValue.
     */
    public boolean getBoolean(final PrefKey prefKey, final Integer add, final boolean defaultValue) {
        boolean value = defaultValue;
        String key = getKey(prefKey, add);
        String temp = pref.getString(key, DEF_STRING_VALUE);
        if(DEF_STRING_VALUE.equals(temp)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
        } else {
            value = EncryptUtils.decryptBoolean(temp, key);
        }
        return value;
    }

    public long getLong(final PrefKey prefKey, final Integer add, final long defaultValue) {
        long value = defaultValue;
        String key = getKey(prefKey, add);
        String temp = pref.getString(key, DEF_STRING_VALUE);
        if(DEF_STRING_VALUE.equals(temp)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
        } else {
            value = EncryptUtils.decryptLong(temp, key);
        }
        return value;
    }

    public int getInteger(final PrefKey prefKey, final Integer add, final int defaultValue) {
        int value = defaultValue;
        String key = getKey(prefKey, add);
        String temp = pref.getString(key, DEF_STRING_VALUE);
        if(DEF_STRING_VALUE.equals(temp)) {
            Log.warn("Value for key " + key + " is empty, return " + defaultValue);
        } else {
            value = EncryptUtils.decryptInteger(temp, key);
        }
        return value;
    }

}
