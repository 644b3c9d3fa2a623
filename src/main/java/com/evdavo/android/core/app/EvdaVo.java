/*
 * Application base that initializes the resource settings at process start. It then hands the ad
 * manager service and the saved ad provider to the subclass, which registers the banner suppliers.
 * Because Configuration.initialize runs first, getInstance is already set during that
 * registration.
 */
package com.evdavo.android.core.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.evdavo.android.core.Configuration;
import com.evdavo.android.core.TSLAdManagerService;
import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.service.repository.ApplicationRepository;

public abstract class EvdaVo extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Configuration.initialize(this);

        // The ad provider comes from the config saved on an earlier run, if there is one
        final AppConfigData appConfig = new ApplicationRepository(this).getAppConfigData();
        // A null saved config gives a null provider, so subclasses must accept null here.
        initializeAdNetworks(TSLAdManagerService.getInstance(), appConfig == null ? null : appConfig.getAdProvider());
    }

    /**
     * Registers the banner suppliers with the ad manager service, in the order they are tried.
     */
    protected abstract void initializeAdNetworks(TSLAdManagerService adManagerService, @Nullable String adProvider);

    /**
     * Reads versionCode from this app's own package info. NameNotFoundException is thrown if the
     * package lookup fails.
     */
    public static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
