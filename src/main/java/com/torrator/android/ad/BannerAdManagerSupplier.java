/*
 * Factory for a new banner manager, so each waterfall attempt gets its own.
 */
package com.torrator.android.ad;

import android.content.Context;

public interface BannerAdManagerSupplier<A> {
    BannerAdManager<A> createNew(Context context);
}
