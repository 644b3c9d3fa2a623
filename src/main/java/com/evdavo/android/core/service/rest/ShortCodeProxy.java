/*
 * REST proxy marker interface that declares no endpoint methods.
 */
package com.evdavo.android.core.service.rest;

import com.gregmarut.resty.annotation.RestProxy;

@RestProxy
public interface ShortCodeProxy {
}
