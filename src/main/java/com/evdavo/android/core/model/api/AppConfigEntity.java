package com.evdavo.android.core.model.api;

import java.io.Serializable;

/**
 * App configuration as received from the server. minVersion is boxed so a missing value stays
 * null, which the splash screen treats as no requirement.
 */
public class AppConfigEntity implements Serializable {
    //the URL for upgrades should the app be needing an upgrade
    private String url;

    //the minimum version allowed
    private Integer minVersion;

    //the ad provider
    private String adProvider;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    public String getAdProvider() {
        return adProvider;
    }

    public void setAdProvider(String adProvider) {
        this.adProvider = adProvider;
    }
}
