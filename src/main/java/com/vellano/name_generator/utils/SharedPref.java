/*
 * Reads flags from a private SharedPreferences file named after the package; each getter gives its
 * default until a value has been stored under its key.
 */
package com.vellano.name_generator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved flags.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Whether the save flag is stored; false while nothing saved it.
     */
    public boolean isSaveExits() {
        return preferences.getBoolean("isSaveExits", false);
    }
}
