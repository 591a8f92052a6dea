package cn.galtalor.summer;

import java.io.IOException;

import restserver.RestServer;

/** The REST stand-in on loopback, started once per test JVM; the app's base URL setting points at it. */
public final class TestServer {
    private static RestServer server;

    private TestServer() {
    }

    public static synchronized RestServer get() {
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
