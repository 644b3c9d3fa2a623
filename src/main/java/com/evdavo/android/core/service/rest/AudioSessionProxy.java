/*
 * Declares two REST calls on the audio session endpoints, with the request built from the
 * annotations. One posts a time-spent-listening record, and the other fetches a new audio session.
 * The create call fills the s and as query values from the show and stream IDs and sends the
 * caller's channel as a header.
 */
package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.MethodType;
import com.gregmarut.resty.annotation.Expected;
import com.gregmarut.resty.annotation.HttpHeaders;
import com.gregmarut.resty.annotation.NameValue;
import com.gregmarut.resty.annotation.Parameter;
import com.gregmarut.resty.annotation.RestMethod;
import com.gregmarut.resty.annotation.RestProxy;
import com.gregmarut.resty.exception.WebServiceException;
import com.evdavo.android.core.model.api.AudioSessionEntity;
import com.evdavo.android.core.model.api.TimeSpentListeningEntity;

@RestProxy
public interface AudioSessionProxy {

    /**
     * 200 is declared as the expected status for this POST, which returns nothing to the caller.
     */
    @Expected(statusCode = 200)
    @RestMethod(method = MethodType.POST, uri = "/v1/audio/session/tsl/set")
    public void setTimeSpentListening(TimeSpentListeningEntity request) throws WebServiceException;

    /**
     * Parameter names match the braces, so show 12 and stream 3 give the query ?s=12&as=3.
     */
    @HttpHeaders(
            @NameValue(name = "channel", value = "{channel}")
    )
    @RestMethod(method = MethodType.GET, uri = "/v1/audio/session/create/?s={showID}&as={audioStreamID}")
    public AudioSessionEntity createAudioSession(@Parameter("showID") int showID,
                                                 @Parameter("audioStreamID") int audioStreamID,
                                                 @Parameter("channel") String channel) throws WebServiceException;
}
