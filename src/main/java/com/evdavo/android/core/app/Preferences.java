/*
 * Wraps a private SharedPreferences file that holds two per-install values: the first-launch flag
 * and a random UUID that is generated once and reused afterwards.
 */
package com.evdavo.android.core.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Preferences {

    private static final String PREFERENCES_NAME = "evdavo";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    private static final String KEY_UUID = "uuid";

    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // Defaults to true until setFirstLaunch stores a value, so an install that has never
        // stored the flag reads as a first launch.
        return sharedPreferences.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // apply writes to disk in the background, but later reads through this SharedPreferences
        // see the new value at once.
        sharedPreferences.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    /**
     * The install's UUID, made on first use and kept from then on.
     */
    public synchronized String getUUID() {
        // The lock is on this instance, so two threads sharing it cannot each generate a different
        // UUID. Separate Preferences instances do not share the lock.
        String uuid = sharedPreferences.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
