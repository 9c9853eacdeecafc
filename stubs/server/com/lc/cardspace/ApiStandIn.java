// Stand-in for the shop's servers: the HTTP API under /v2.0/ and the customer-service chat
// WebSocket on /ws, served by okhttp's MockWebServer on 127.0.0.1 for tests and the start command.
package com.lc.cardspace;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.ByteString;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers each inlet (the path after {@code /v2.0/}, e.g. {@code "index/index"}) with the JSON the
 * test gives, 404 where none is given, and keeps every request. {@link #start()} points the app at
 * it through the system property {@code cardspace.api}; the chat lives at {@link #chatUrl()}.
 */
public class ApiStandIn {

    public static final String PROPERTY = "cardspace.api";
    public static final String BASE_PATH = "/v2.0/";
    public static final String CHAT_PATH = "/ws";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<String> chatReceived = new ArrayList<>();
    private WebSocket chat;
    private int chatOpened;

    /** Starts on a free port of 127.0.0.1 and sets {@code cardspace.api} to its origin. */
    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                Request request = new Request(recorded);
                synchronized (ApiStandIn.this) {
                    requests.add(request);
                    ApiStandIn.this.notifyAll();
                }
                if (CHAT_PATH.equals(recorded.getRequestUrl().encodedPath())) {
                    return new MockResponse().withWebSocketUpgrade(new ChatListener());
                }
                MockResponse answer = answers.get(request.inlet);
                return answer != null ? answer.clone() : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(PROPERTY, origin());
    }

    /** Closes the chat, stops the server and clears {@code cardspace.api}. */
    public void stop() throws IOException {
        System.clearProperty(PROPERTY);
        chatClose();
        server.shutdown();
    }

    /** E.g. {@code http://127.0.0.1:40123}. */
    public String origin() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** E.g. {@code ws://127.0.0.1:40123/ws}. */
    public String chatUrl() {
        return "ws://127.0.0.1:" + server.getPort() + CHAT_PATH;
    }

    /** Answers the inlet with 200 and this JSON; headers as name/value pairs, e.g. "token", "abc". */
    public void answer(String inlet, String json, String... headerNamesAndValues) {
        MockResponse response = new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json);
        for (int i = 0; i + 1 < headerNamesAndValues.length; i += 2) {
            response.setHeader(headerNamesAndValues[i], headerNamesAndValues[i + 1]);
        }
        answers.put(inlet, response);
    }

    /** Answers the inlet with HTTP 500. */
    public void fail(String inlet) {
        answers.put(inlet, new MockResponse().setResponseCode(500).setBody("server error"));
    }

    /** Reads the request, then drops the connection without an answer (okhttp may retry once). */
    public void drop(String inlet) {
        answers.put(inlet, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    /** All requests to the inlet so far, oldest first. */
    public synchronized List<Request> requests(String inlet) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.inlet.equals(inlet)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The latest request to the inlet, or null. */
    public synchronized Request last(String inlet) {
        List<Request> found = requests(inlet);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Waits until a request to the inlet has arrived and returns the latest one. */
    public Request await(String inlet, long timeoutMillis) throws InterruptedException {
        List<Request> found = await(inlet, 1, timeoutMillis);
        return found.get(found.size() - 1);
    }

    /** Waits until {@code count} requests to the inlet have arrived in all; returns them. */
    public synchronized List<Request> await(String inlet, int count, long timeoutMillis)
            throws InterruptedException {
        waitFor(() -> requests(inlet).size() >= count, timeoutMillis, count + " request(s) to " + inlet);
        return requests(inlet);
    }

    /** Sends a text message to the connected chat client. */
    public synchronized void chatSend(String text) {
        if (chat == null) {
            throw new IllegalStateException("no chat client connected");
        }
        chat.send(text);
    }

    /** The text messages the chat client sent so far, oldest first. */
    public synchronized List<String> chatReceived() {
        return new ArrayList<>(chatReceived);
    }

    /** Waits until the chat client has sent {@code count} messages in all; returns them. */
    public synchronized List<String> awaitChatReceived(int count, long timeoutMillis)
            throws InterruptedException {
        waitFor(() -> chatReceived.size() >= count, timeoutMillis, count + " chat message(s)");
        return chatReceived();
    }

    /** Waits until the client has opened the chat {@code times} times in all (2 after one reconnect). */
    public synchronized void awaitChatOpened(int times, long timeoutMillis) throws InterruptedException {
        waitFor(() -> chatOpened >= times, timeoutMillis, "chat opened " + times + " time(s)");
    }

    /** Closes the chat socket from the server side (code 1000), e.g. to test reconnects. */
    public synchronized void chatClose() {
        if (chat != null) {
            chat.close(1000, "closed by the stand-in");
            chat = null;
        }
    }

    /**
     * Waits (holding this monitor) until {@code done}; fails with what was received so far. On the
     * app's main thread (a Robolectric test) it keeps running the main looper meanwhile, as the
     * app's next request may wait for the answer to an earlier one. A busy machine gets 20 s at
     * least.
     */
    private synchronized void waitFor(BooleanSupplier done, long timeoutMillis, String expected)
            throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(timeoutMillis, 20000);
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        while (!done.getAsBoolean()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError("waited " + timeoutMillis + " ms for " + expected + "; got "
                        + requests + ", chat opened " + chatOpened + " time(s), chat " + chatReceived);
            }
            if (onMain) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                wait(Math.min(left, 10));
            } else {
                wait(left);
            }
        }
    }

    private class ChatListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            synchronized (ApiStandIn.this) {
                chat = webSocket;
                chatOpened++;
                ApiStandIn.this.notifyAll();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (ApiStandIn.this) {
                chatReceived.add(text);
                ApiStandIn.this.notifyAll();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            forget(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
            forget(webSocket);
        }

        private void forget(WebSocket webSocket) {
            synchronized (ApiStandIn.this) {
                if (chat == webSocket) {
                    chat = null;
                }
            }
        }
    }

    /** One request as received: inlet, method, headers, body and the parameters parsed from it. */
    public static class Request {
        public final String inlet;
        public final String method;
        public final Headers headers;
        public final String body;
        /** Query, form and multipart field values by name. */
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        /** Multipart file parts: field name to file name. */
        public final Map<String, String> files = new LinkedHashMap<>();

        Request(RecordedRequest recorded) {
            HttpUrl url = recorded.getRequestUrl();
            String path = url.encodedPath();
            inlet = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1);
            method = recorded.getMethod();
            headers = recorded.getHeaders();
            byte[] bytes = recorded.getBody().readByteArray();
            body = new String(bytes, StandardCharsets.UTF_8);
            for (String name : url.queryParameterNames()) {
                for (String value : url.queryParameterValues(name)) {
                    add(name, value == null ? "" : value);
                }
            }
            String type = headers.get("Content-Type");
            if (type == null) {
                return;
            }
            if (type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            } else if (type.startsWith("multipart/")) {
                Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (boundary.find()) {
                    readMultipart(new String(bytes, StandardCharsets.ISO_8859_1), boundary.group(1));
                }
            }
        }

        /** The first value of the parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null ? null : values.get(0);
        }

        /** The header's value (name case-insensitive), or null. */
        public String header(String name) {
            return headers.get(name);
        }

        /** The file name of the multipart file part, or null. */
        public String fileName(String name) {
            return files.get(name);
        }

        @Override
        public String toString() {
            return method + " " + inlet + " " + params + (files.isEmpty() ? "" : " files " + files);
        }

        /** Parts are read as ISO-8859-1 so bytes survive, then field values are decoded as UTF-8. */
        private void readMultipart(String raw, String boundary) {
            String[] parts = raw.split(Pattern.quote("--" + boundary));
            for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
                int split = parts[i].indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = utf8(parts[i].substring(0, split));
                String value = parts[i].substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = disposition(head, "name");
                String fileName = disposition(head, "filename");
                if (fileName != null) {
                    files.put(name, fileName);
                } else if (name != null) {
                    add(name, utf8(value));
                }
            }
        }

        private void add(String name, String value) {
            List<String> values = params.get(name);
            if (values == null) {
                values = new ArrayList<>();
                params.put(name, values);
            }
            values.add(value);
        }

        private static String disposition(String head, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static String utf8(String latin1) {
            return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }
}
