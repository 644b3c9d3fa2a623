// Stand-in for the app store's billing service, which can't be had here. It reports no pending
// purchase: only a test's own call to addPendingPurchase adds one, and consuming removes it.
package com.android.vending.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingStore {

    private static final List<String> pendingPurchaseTokens = new ArrayList<>();

    private BillingStore() {
    }

    public static synchronized List<String> getPendingPurchases(Context context) {
        return new ArrayList<>(pendingPurchaseTokens);
    }

    public static synchronized void consume(Context context, String purchaseToken) {
        pendingPurchaseTokens.remove(purchaseToken);
    }

    public static synchronized void addPendingPurchase(String purchaseToken) {
        pendingPurchaseTokens.add(purchaseToken);
    }
}
