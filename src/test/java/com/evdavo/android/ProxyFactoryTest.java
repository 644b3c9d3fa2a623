/*
 * Drives the app's REST proxies from ProxyFactory against a local TestSupport.ApiServer under
 * Robolectric. The first test checks that each proxy call reaches the expected method, path, query
 * and channel header, and that a JSON array body parses to one element per entry. The second
 * checks that an error status and a closed port both surface as WebServiceException.
 */
package com.evdavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.evdavo.android.core.model.api.TimeSpentListeningEntity;
import com.evdavo.android.core.service.rest.ProxyFactory;
import com.gregmarut.resty.exception.WebServiceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyFactoryTest {

    @Test
    public void proxiesSendTheirRequestsAndParseTheAnswers() throws Exception {
        try (TestSupport.ApiServer server = new TestSupport.ApiServer()) {
            // The array holds two empty objects, so the news proxy must return an array of length
            // 2.
            server.body = "[{},{}]";
            assertEquals(2, ProxyFactory.getInstance().getNewsProxy().getNewsArticles("evdavo").length);

            server.body = "{}";
            ProxyFactory.getInstance().getAudioSessionProxy().createAudioSession(12, 3, "evdavo");
            ProxyFactory.getInstance().getAudioSessionProxy().setTimeSpentListening(new TimeSpentListeningEntity());
            ProxyFactory.getInstance().getNowPlayingProxy().getNowPlayingPodcasts("evdavo");

            // Each logged entry is method, URI, channel header and body. A GET sends no body,
            // which leaves the trailing space. The tsl set call sends the entity as a JSON body
            // and, as asserted, no channel header, so getFirst gives null.
            assertEquals("GET /v1/news channel=evdavo ", server.requests.get(0));
            assertEquals("GET /v1/audio/session/create/?s=12&as=3 channel=evdavo ", server.requests.get(1));
            assertEquals("POST /v1/audio/session/tsl/set channel=null {}", server.requests.get(2));
            assertEquals("GET /v1/nowplaying/podcasts/?filter=android channel=evdavo ", server.requests.get(3));
        }
    }

    @Test
    public void errorStatusOrNoServerThrows() throws Exception {
        try (TestSupport.ApiServer server = new TestSupport.ApiServer()) {
            server.status = 404;
            assertThrowsWebServiceException();
        }
        // The try block has closed the server by now, so the same call cannot connect and must
        // still end in WebServiceException.
        assertThrowsWebServiceException();
    }

    private static void assertThrowsWebServiceException() {
        try {
            ProxyFactory.getInstance().getNowPlayingProxy().getNowPlaying("evdavo");
            fail("No WebServiceException");
        } catch (WebServiceException expected) {
            // expected
        }
    }
}
