/*
 * Keeps one lazily created factory bound to the API root, and each getter delegates to it to build
 * a proxy for one REST interface. The getters cache nothing here, so each call asks createProxy
 * again.
 */
package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.android.URLRestProxyFactory;
import com.evdavo.android.core.Configuration;

public class ProxyFactory {

    private static ProxyFactory instance;

    private final URLRestProxyFactory restProxyFactory;

    private ProxyFactory() {
        // The root is read only once, so later changes to Configuration's API root do not reach
        // this instance.
        this.restProxyFactory = new URLRestProxyFactory(Configuration.getInstance().getAPIRoot());
    }

    public AppConfigProxy getAppConfigProxy() {
        return this.restProxyFactory.createProxy(AppConfigProxy.class);
    }

    public AudioSessionProxy getAudioSessionProxy() {
        return this.restProxyFactory.createProxy(AudioSessionProxy.class);
    }

    public NewsProxy getNewsProxy() {
        return this.restProxyFactory.createProxy(NewsProxy.class);
    }

    public NowPlayingProxy getNowPlayingProxy() {
        return this.restProxyFactory.createProxy(NowPlayingProxy.class);
    }

    public ProgramProxy getProgramProxy() {
        return this.restProxyFactory.createProxy(ProgramProxy.class);
    }

    public ShortCodeProxy getShortCodeProxy() {
        return this.restProxyFactory.createProxy(ShortCodeProxy.class);
    }

    /**
     * Being synchronized keeps the null check and the creation together, so concurrent first
     * callers share a single instance.
     */
    public static synchronized ProxyFactory getInstance() {
        if (instance == null) {
            instance = new ProxyFactory();
        }
        return instance;
    }
}
