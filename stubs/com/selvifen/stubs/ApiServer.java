// Stand-in for the app's API server, which cannot be had here (see the class comment below).
package com.selvifen.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's API server, which cannot be had here: an in-process HTTP server on a free
 * loopback port of 127.0.0.1, holding its data in memory (ApiState), seeded from
 * stubs/api-data.json in the working directory. start() sets the System property
 * "selvifen.api.url", which BDApiClient reads.
 * <p>
 * Tests run in Robolectric's sandbox class loader, which may load this class more than once. The
 * port is kept in a System property, so every start binds the same one; a server started from
 * another class loader is stopped and replaced, so the running server always matches the state
 * that this class's accessors read.
 */
public final class ApiServer {
    private static final String PORT_PROPERTY = "selvifen.api.port";
    private static final String URL_PROPERTY = "selvifen.api.url";
    /** Holds a Runnable (a JDK type shared by all class loaders) that stops the running server. */
    private static final String STOPPER_PROPERTY = "selvifen.api.stopper";

    private static HttpServer server;
    private static Runnable stopper;
    private static volatile ApiState state;

    private ApiServer() {
    }

    /** A file received by PUT on a presigned upload URL: the name given to POST /v2/uploads/new, the PUT's content type and body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] body;

        Upload(String fileName, String contentType, byte[] body) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Starts the server if this class's server is not the one running; the port stays the same in the JVM. */
    public static synchronized void start() {
        Properties props = System.getProperties();
        if (server != null && props.get(STOPPER_PROPERTY) == stopper) return;
        stop();
        if (state == null) reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger(PORT_PROPERTY, 0)), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ApiServer::serve);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + port);
        HttpServer running = server;
        stopper = () -> running.stop(0);
        props.put(STOPPER_PROPERTY, stopper);
    }

    /** Closes the port, whichever class loader started the server; the data is kept for a later start(). */
    public static synchronized void stop() {
        Object running = System.getProperties().remove(STOPPER_PROPERTY);
        if (running instanceof Runnable) ((Runnable) running).run();
        server = null;
    }

    /** Reloads the seed data, dropping issued tokens, received uploads and play requests. */
    public static synchronized void reset() {
        try {
            state = new ApiState(new String(Files.readAllBytes(Path.of("stubs/api-data.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The JSON body of the last play request the server accepted, or null. */
    public static synchronized String lastPlayRequest() {
        ApiState s = state();
        synchronized (s) {
            return s.playRequests.isEmpty() ? null : s.playRequests.get(s.playRequests.size() - 1);
        }
    }

    /** The files received on presigned upload URLs, oldest first. */
    public static synchronized List<Upload> uploads() {
        ApiState s = state();
        synchronized (s) {
            return new ArrayList<>(s.uploads);
        }
    }

    /** Adds an artist with only a display name to the server's data (for lists longer than the seed's); returns its id. */
    public static synchronized String addArtist(String displayName) {
        ApiState s = state();
        synchronized (s) {
            return s.addArtist(displayName);
        }
    }

    /**
     * The JSON that GET on pathAndQuery (e.g. "/v2/collections") answers for the user with that
     * email, as if that user had signed in; for reading the server's state.
     */
    public static synchronized String get(String email, String pathAndQuery) {
        URI uri = URI.create(pathAndQuery);
        ApiState s = state();
        ApiState.Call call = new ApiState.Call("GET", uri.getRawPath(), uri.getRawQuery(), new byte[0], null,
                s.userByEmail(email));
        return s.handle(call, System.getProperty(URL_PROPERTY)).json;
    }

    private static synchronized ApiState state() {
        if (state == null) reset();
        return state;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            // Reads the field, not state(): the class lock may be held by stop(), which waits for this thread
            ApiState s = state;
            ApiState.Reply reply;
            try {
                ApiState.Call call = new ApiState.Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestBody().readAllBytes(),
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        s.userForAuthorization(exchange.getRequestHeaders().getFirst("Authorization")));
                InetSocketAddress local = exchange.getLocalAddress();
                reply = s.handle(call, "http://127.0.0.1:" + local.getPort());
            } catch (RuntimeException e) {
                reply = new ApiState.Reply(400, new Gson().toJson(Map.of("message", "Bad request: " + e)));
            }
            byte[] out = reply.json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }
}
