/*
 * Stores the upgrade URL, minimum version and ad provider from the app configuration, and feeds
 * all three into the checksum string built by the base class.
 */
package com.evdavo.android.core.model.data;

public class AppConfigData extends AbstractChecksumData {
    private String url;

    private Integer minVersion;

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

    @Override
    protected void buildChecksumString(StringBuilder sb) {
        sb.append(url);
        sb.append(minVersion);
        sb.append(adProvider);
    }
}
