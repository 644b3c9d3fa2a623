/*
 * Holds settings read from string resources in one process-wide instance. getInstance returns null
 * until initialize has run, and each later initialize replaces the instance.
 */
package com.evdavo.android.core;

import android.content.Context;

/**
 * The app's settings, read from string resources. {@link #initialize(Context)} loads them when
 * the application starts.
 */
public class Configuration {

    private static Configuration instance;

    private final String apiRoot;
    private final String channel;

    /**
     * Both strings are read here, so the context is not kept after construction.
     */
    private Configuration(Context context) {
        this.apiRoot = context.getString(R.string.api_root);
        this.channel = context.getString(R.string.channel);
    }

    public static synchronized void initialize(Context context) {
        instance = new Configuration(context);
    }

    public static synchronized Configuration getInstance() {
        return instance;
    }

    public String getAPIRoot() {
        return apiRoot;
    }

    public String getChannel() {
        return channel;
    }
}
