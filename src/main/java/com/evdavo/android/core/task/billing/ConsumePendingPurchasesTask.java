/*
 * Chain step that consumes every purchase the store reports as pending, then completes. It runs
 * synchronously on the thread that calls execute.
 */
package com.evdavo.android.core.task.billing;

import android.content.Context;
import android.util.Log;

import com.android.vending.billing.BillingStore;
import com.gregmarut.android.commons.task.chain.ChainTask;

/**
 * Consumes every purchase that the store reports as pending, then lets the chain go on.
 */
public class ConsumePendingPurchasesTask extends ChainTask {

    private final Context context;

    public ConsumePendingPurchasesTask(Context context) {
        this.context = context;
    }

    @Override
    protected void execute() {
        for (String purchaseToken : BillingStore.getPendingPurchases(context)) {
            Log.v(getClass().getSimpleName(), "Consuming pending purchase " + purchaseToken);
            BillingStore.consume(context, purchaseToken);
        }
        // complete runs once, after the loop, so the next task starts only after every consume
        // call has returned. With nothing pending it completes at once.
        complete();
    }
}
