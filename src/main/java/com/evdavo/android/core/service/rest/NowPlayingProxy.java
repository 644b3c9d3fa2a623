package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.MethodType;
import com.gregmarut.resty.annotation.HttpHeaders;
import com.gregmarut.resty.annotation.NameValue;
import com.gregmarut.resty.annotation.Parameter;
import com.gregmarut.resty.annotation.RestMethod;
import com.gregmarut.resty.annotation.RestProxy;
import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.model.api.NowPlayingEntity;

/**
 * Both calls send the fixed query filter=android and the channel as a header. They differ only in
 * path, with the second reading the podcasts feed, and both return NowPlayingEntity.
 */
@RestProxy
public interface NowPlayingProxy {

    /**
     * This method will gather the now playing information
     *
     * @return The now playing information
     * @throws WebServiceException Thrown when there was an exception calling .../nowplaying
     */
    @HttpHeaders(
            @NameValue(name = "channel", value = "{channel}")
    )
    @RestMethod(method = MethodType.GET, uri = "/v1/nowplaying/?filter=android")
    public NowPlayingEntity getNowPlaying(@Parameter("channel") String channel) throws WebServiceException;

    /**
     * This method will gather the now playing information for the podcast feed
     *
     * @return The now playing podcast information
     * @throws WebServiceException Thrown when there was an exception calling .../nowplaying/podcasts
     */
    @HttpHeaders(
            @NameValue(name = "channel", value = "{channel}")
    )
    @RestMethod(method = MethodType.GET, uri = "/v1/nowplaying/podcasts/?filter=android")
    public NowPlayingEntity getNowPlayingPodcasts(@Parameter("channel") String channel) throws WebServiceException;
}
