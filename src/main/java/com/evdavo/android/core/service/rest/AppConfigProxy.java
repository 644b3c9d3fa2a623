package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.MethodType;
import com.gregmarut.resty.annotation.HttpHeaders;
import com.gregmarut.resty.annotation.NameValue;
import com.gregmarut.resty.annotation.Parameter;
import com.gregmarut.resty.annotation.RestMethod;
import com.gregmarut.resty.annotation.RestProxy;
import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.model.api.AppConfigEntity;

/**
 * Declared strict, unlike the other proxies here. The {channel} header value is filled from the
 * parameter named "channel", so the two names must stay in step.
 */
@RestProxy(strict = true)
public interface AppConfigProxy {

    /**
     * This method will gather all information for an application configuration from the rest service
     *
     * @return The application configuration
     * @throws WebServiceException Thrown if there was an exception getting the application configuration
     */
    @HttpHeaders(
            @NameValue(name = "channel", value = "{channel}")
    )
    @RestMethod(method = MethodType.GET, uri = "/v1/app/config/android")
    public AppConfigEntity getConfig(@Parameter("channel") String channel) throws WebServiceException;
}
