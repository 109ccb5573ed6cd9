/*
 * Wraps the private preferences file bbq_user_pref. Every instance reads and writes that same
 * file, so values stored through one are seen by all. Writes use apply, which updates the
 * in-memory copy at once and writes to disk in the background.
 */
package com.peldavia.bbq.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain key/value store in the app's private preferences, used by Authmanager.
 */
public class SharedPrefUtility {
    private static final String PREF_NAME = "bbq_user_pref";
    private final SharedPreferences preferences;

    private SharedPrefUtility(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new wrapper is made on each call, which costs little because Android returns the same
     * SharedPreferences object for a given name.
     */
    public static SharedPrefUtility getInstance(Context context) {
        return new SharedPrefUtility(context);
    }

    public void savePrefrences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void savePrefrences(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // null when nothing is stored under the key
    public String getStringValue(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBooleanValue(String key) {
        // This returns false for a key that was never stored, the same as a stored false.
        return preferences.getBoolean(key, false);
    }

    public void clearPreferences() {
        // This removes every key in bbq_user_pref only, not in the app's other preference files.
        preferences.edit().clear().apply();
    }
}
