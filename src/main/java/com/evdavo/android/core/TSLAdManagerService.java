/*
 * Holds the single process-wide waterfall ad manager service for AdUnitType, and creates it on
 * first request.
 */
package com.evdavo.android.core;

import com.torrator.android.ad.WaterfallAdManagerService;

public class TSLAdManagerService extends WaterfallAdManagerService<AdUnitType> {
    private static TSLAdManagerService instance = null;

    private TSLAdManagerService() {
        //prevent instantiation
    }

    /**
     * Synchronization stops two concurrent first calls from each creating an instance.
     */
    public static synchronized TSLAdManagerService getInstance() {
        if (instance == null)
            instance = new TSLAdManagerService();
        return instance;
    }

}
