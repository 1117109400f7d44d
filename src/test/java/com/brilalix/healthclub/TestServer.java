package com.brilalix.healthclub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilalix.healthclub.utils.rx.RxBus;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) once per test run on a free port, points the app at it, and gives each
 * test fresh data. Call {@link #start()} before the app first reaches the network.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        freshAppState();
        if (server == null) {
            server = StubServer.start(0, StubServer.DEFAULT_DATA);
            System.setProperty("healthclub.server", "http://127.0.0.1:" + server.port() + "/");
        } else {
            server.reset();
        }
        return server;
    }

    /**
     * One process runs every test, so the app's static state outlives each test's application: each test gets a
     * fresh event bus and cart, and ButterKnife's click debouncer (re-enabled by a posted runnable that a test may
     * not have run) starts enabled.
     */
    private static void freshAppState() throws Exception {
        App.rxBus = new RxBus();
        App.listDbBeanGoodsInfo.clear();
        Field enableAgain = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
        enableAgain.setAccessible(true);
        ((Runnable) enableAgain.get(null)).run();
    }

    /** Runs the main looper until {@code done} holds: the answers come back on the network threads. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
