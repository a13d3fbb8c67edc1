/*
 * Rewrites the destination of outgoing OkHttp requests when a JVM system property names a server,
 * so any client that installs the interceptor talks to that server instead of the hosts its code
 * names. redirect reads the property again on every request, so setting or clearing it takes
 * effect on the next call. redirect changes the url and the shared interceptor adds the header.
 */
package com.galletec.club.module_base.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to one local server when the system property "galletec.server" is set (for
 * example "http://127.0.0.1:12345"): scheme, host and port are replaced, path and query are kept,
 * and the host the code asked for travels in the header X-Original-Host.
 */
public final class LocalServer {
    public static final String PROPERTY = "galletec.server";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    /**
     * One stateless instance is shared by every client that calls interceptor().
     */
    private static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = redirect(request.url());
            // This compares identity, not equals: redirect returns the very same object only when
            // no server is set or the url is null. Any rewritten url, even one equal to the
            // original, takes the second branch and gets the header.
            if (url == request.url()) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .url(url)
                    .header(ORIGINAL_HOST, request.url().host())
                    .build());
        }
    };

    private LocalServer() {
    }

    /**
     * The server set by the property, or null when none is set.
     */
    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        // An empty value counts as unset, and HttpUrl.parse yields null for text it can't parse,
        // so a malformed value also leaves requests untouched.
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /**
     * The url moved to the local server; the same url when no server is set.
     */
    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl server = server();
        if (server == null || url == null) {
            return url;
        }
        // Only scheme, host and port change; a request for host h with path /v1/list?page=2 keeps
        // /v1/list?page=2 on the server's scheme, host and port, and user info and fragment stay
        // as they were.
        return url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
    }

    /**
     * Application interceptor doing the redirect; add it last so the other interceptors still see
     * the hosts the code names.
     */
    public static Interceptor interceptor() {
        return INTERCEPTOR;
    }
}
