/*
 * Downloads the Android app configuration for the configured channel and stores part of it in the
 * application repository. The request goes through the singleton proxy factory. A successful
 * result is copied into an AppConfigData and saved under the repository's config file, and a
 * failure writes nothing.
 */
package com.evdavo.android.core.task;

import android.util.Log;

import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.Configuration;
import com.evdavo.android.core.model.api.AppConfigEntity;
import com.evdavo.android.core.model.data.AppConfigData;
import com.evdavo.android.core.service.repository.ApplicationRepository;
import com.evdavo.android.core.service.rest.ProxyFactory;
import com.evdavo.android.core.task.ws.WebServiceTask;

public class DownloadAndSaveConfigTask extends WebServiceTask<Void, AppConfigEntity> {

    /**
     * Supplied by the caller and used only to save the downloaded config.
     */
    private final ApplicationRepository applicationRepository;

    public DownloadAndSaveConfigTask(ApplicationRepository applicationRepository) {
        this.applicationRepository = applicationRepository;
    }

    @Override
    protected AppConfigEntity callWebservice(Void params) throws WebServiceException {
        Log.v(getClass().getSimpleName(), "Downloading config...");
        // The channel comes from Configuration at call time and is sent as the channel header.
        return ProxyFactory.getInstance().getAppConfigProxy().getConfig(Configuration.getInstance().getChannel());
    }

    @Override
    protected void onSuccess(AppConfigEntity result) {
        // Only the ad provider, minimum version and URL are copied, so any other entity fields are
        // not stored.
        AppConfigData data = new AppConfigData();
        data.setAdProvider(result.getAdProvider());
        data.setMinVersion(result.getMinVersion());
        data.setUrl(result.getUrl());
        applicationRepository.saveAppConfig(data);
    }

    /**
     * Since nothing is written here, getAppConfigData keeps returning the last saved config, or
     * null if none loads.
     */
    @Override
    protected void onFail(WebServiceException exception) {
        // Nothing to do
    }
}
