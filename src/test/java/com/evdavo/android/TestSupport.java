/*
 * Shared helpers for the Robolectric tests. One waits on the main looper for an activity to reach
 * its next screen, one resets the static ad service before running the application's onCreate
 * again, and one is a local HTTP server standing in for the API. The server binds the port of the
 * app's api_root string, so the proxies reach it unchanged. Since only one socket can hold that
 * port, each server must be closed before the next is created.
 */
package com.evdavo.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evdavo.android.core.TSLAdManagerService;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the activity starts another one (returned), shows a dialog or
     * finishes (null then).
     */
    static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // Up to 1000 rounds with 10 ms sleeps give about ten seconds for work on other threads to
        // post its result back before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            final Intent next = shadowOf(activity).getNextStartedActivity();
            final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // next is returned as it is, so the caller gets null when only a dialog or a finish
            // ended the wait.
            if (next != null || activity.isFinishing() || (dialog != null && dialog.isShowing())) {
                return next;
            }
            Thread.sleep(10);
        }
        fail("The screen did not go on");
        return null;
    }

    /**
     * The static ad service outlives the app of each test: a test that starts the app again first
     * drops the suppliers registered by earlier starts.
     */
    static void restartApp() throws ReflectiveOperationException {
        // Clears the private static "instance" field by reflection, so the following onCreate does
        // not find the instance left by an earlier start.
        final Field instance = TSLAdManagerService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * An HTTP server on the api_root port that answers every request with the set status and body
     * and keeps what it was sent.
     */
    static class ApiServer implements AutoCloseable {
        /**
         * Filled on the server's handler thread and read by the tests, so each add is synchronized
         * on the list itself.
         */
        final List<String> requests = new ArrayList<>();
        /**
         * status and body are read again for every answer, so a test may change them between
         * calls, as ProxyFactoryTest does.
         */
        int status = 200;
        String body = "{}";
        private final HttpServer server;

        ApiServer() throws IOException {
            final int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_root)).getPort();
            // A backlog of 0 tells HttpServer to use the system default.
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            server.createContext("/", exchange -> {
                synchronized (requests) {
                    // Each entry is the method, the URI with its query, the first channel header
                    // (null when absent) and the body as UTF-8, separated by spaces.
                    requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                            + " channel=" + exchange.getRequestHeaders().getFirst("channel")
                            + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length given must match the bytes written. HttpServer treats a length of 0
                // as chunked, so an empty body still works.
                exchange.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }

        @Override
        public void close() {
            // A delay of 0 stops at once and frees the port for the next server.
            server.stop(0);
        }
    }
}
