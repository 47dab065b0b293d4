/*
 * Checks the start sequence against a throwaway HTTP server bound to the port of the SDK's
 * configured base URL. The server records each request path in a queue and answers 404. The test
 * reads the Application and app config, counts and labels the menu grid, then runs the main looper
 * briefly and waits for the first recorded path.
 */
package com.valtavo.msdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.valtavo.msdk.XiPuSDKApplication;
import com.valtavo.msdk.account.SdkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The demo app starts as Android starts it: the SDK's Application first, then MainActivity with
 * its 19 menu buttons, and welcome() reaches the SDK's first backend request.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsMenuAndRequestsPrivacyConfig() throws Exception {
        URI base = URI.create(System.getProperty("xipu.base_url"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // The handler runs on the server's thread, so a blocking queue hands paths to the test
        // thread.
        LinkedBlockingQueue<String> paths = new LinkedBlockingQueue<>();
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // A length of -1 sends no body; the path is all the test needs.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            // Robolectric created the Application from the manifest before the test body ran.
            assertTrue(RuntimeEnvironment.getApplication() instanceof XiPuSDKApplication);
            assertNotNull("app config read from the asset", SdkSettings.getAppConfig());

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            GridView grid = activity.findViewById(com.bobao.ms.tap.R.id.top_line);
            assertEquals(19, grid.getAdapter().getCount());
            // Position 0 is "登录" and position 18, the last of 19, is "获取设备ID".
            Button first = (Button) grid.getAdapter().getView(0, null, grid);
            assertEquals("登录", first.getText().toString());
            Button last = (Button) grid.getAdapter().getView(18, null, grid);
            assertEquals("获取设备ID", last.getText().toString());

            // The idle runs what welcome() posts; poll then waits up to 10 s real time, and a
            // timeout gives null, failing the assertEquals.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // With a base path of "/v1/" the expected path is "/v1/privacy_policy/config".
            assertEquals(base.getPath() + "privacy_policy/config", paths.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
