/*
 * Declares one GET call that returns all news articles as an array, sending the caller's channel
 * string as the channel request header.
 */
package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.MethodType;
import com.gregmarut.resty.annotation.HttpHeaders;
import com.gregmarut.resty.annotation.NameValue;
import com.gregmarut.resty.annotation.Parameter;
import com.gregmarut.resty.annotation.RestMethod;
import com.gregmarut.resty.annotation.RestProxy;
import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.model.api.NewsEntity;

/**
 * Unlike AppConfigProxy, this proxy is not marked strict.
 */
@RestProxy
public interface NewsProxy {

    /**
     * This method will return all available news articles
     *
     * @return All news articles
     */
    @HttpHeaders(
            @NameValue(name = "channel", value = "{channel}")
    )
    @RestMethod(method = MethodType.GET, uri = "/v1/news")
    public NewsEntity[] getNewsArticles(@Parameter("channel") String channel) throws WebServiceException;
}
