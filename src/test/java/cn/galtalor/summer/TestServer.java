package cn.galtalor.summer;

import java.io.IOException;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import restserver.RestServer;

/**
 * The REST stand-in on loopback, started once per test JVM; the app's base URL setting points at it.
 * Each call also lets bound clicks through again: ButterKnife re-enables them with a runnable on the
 * main looper, which the host drops between tests when a test ends before it runs.
 */
public final class TestServer {
    private static RestServer server;

    private TestServer() {
    }

    public static synchronized RestServer get() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = RestServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("summer.api.url", server.baseUrl());
            System.setProperty("summer.ad.url", server.baseUrl() + "ad/");
        }
        return server;
    }
}
