/*
 * Base chain step for one blocking web call. Subclasses supply the call and both outcome handlers,
 * and the chain never passes a parameter.
 */
package com.evdavo.android.core.task.ws;

import android.os.Handler;
import android.os.Looper;

import com.gregmarut.android.commons.task.chain.ChainTask;
import com.gregmarut.resty.exception.WebServiceException;

/**
 * A task of the chain that calls a web service off the main thread, then hands the result to
 * onSuccess or the exception to onFail on the main thread. The chain goes on only after that, so
 * pausing it there holds it.
 */
public abstract class WebServiceTask<P, R> extends ChainTask {

    protected abstract R callWebservice(P params) throws WebServiceException;

    protected abstract void onSuccess(R result);

    protected abstract void onFail(WebServiceException exception);

    @Override
    protected void execute() {
        // The handler is bound to the main looper, so the posts below land on the main thread
        // whichever thread called execute.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The chain hands no parameters to its tasks
                final R result = callWebservice(null);
                mainHandler.post(() -> {
                    // onSuccess runs before complete, so whatever it stores is in place when the
                    // next task starts.
                    onSuccess(result);
                    complete();
                });
            } catch (WebServiceException e) {
                mainHandler.post(() -> {
                    onFail(e);
                    complete();
                });
            }
        }).start();
    }
}
