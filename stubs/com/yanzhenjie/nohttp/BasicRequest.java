// Stands in for NoHttp's BasicRequest: what a request sends (URL, method, headers, parameters,
// files, a given body) and the HttpURLConnection that sends it, with cookies kept between requests.
package com.yanzhenjie.nohttp;

import android.text.TextUtils;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BasicRequest {

    private static final String CHARSET = "utf-8";
    private static final String LINE_END = "\r\n";

    private final String url;
    private final RequestMethod method;
    private final Headers headers = new Headers();
    private final Map<String, List<Object>> params = new LinkedHashMap<>();
    private String contentType;
    private String defineBody;
    private String defineBodyType;
    /**
     * Both timeouts are fixed, with no setters; NoHttp's request offers setConnectTimeout and
     * setReadTimeout.
     */
    private int connectTimeout = 10 * 1000;
    private int readTimeout = 30 * 1000;
    private volatile boolean canceled;
    private volatile boolean started;
    private volatile boolean finished;

    protected BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method == null ? RequestMethod.GET : method;
    }

    /** A fresh multipart boundary. */
    public static String createBoundary() {
        return "----NoHttpFormBoundary" + UUID.randomUUID().toString().replace("-", "");
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    // ------------------------------------------------------------- what is sent

    public void addHeader(String key, String value) {
        headers.add(key, value);
    }

    /** The request headers, including the cookies added when it was sent. */
    public Headers getHeaders() {
        return headers;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** Sends body as the whole request body, typed as JSON; parameters are then not sent. */
    public void setDefineRequestBodyForJson(String body) {
        this.defineBody = body;
        this.defineBodyType = "application/json;charset=" + CHARSET;
    }

    private void addParam(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        List<Object> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    public void add(String key, String value) {
        addParam(key, value);
    }

    public void add(String key, int value) {
        addParam(key, Integer.toString(value));
    }

    public void add(String key, long value) {
        addParam(key, Long.toString(value));
    }

    public void add(String key, double value) {
        addParam(key, Double.toString(value));
    }

    public void add(String key, boolean value) {
        addParam(key, Boolean.toString(value));
    }

    /** Adding a file makes the request a multipart one. */
    public void add(String key, Binary binary) {
        addParam(key, binary);
    }

    // ------------------------------------------------------------- state

    /** Nothing cancels requests by sign here, so the sign is not kept. */
    public void setCancelSign(Object sign) {
    }

    public void cancel() {
        canceled = true;
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof Binary) {
                    ((Binary) value).cancel();
                }
            }
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Set by the queue running the request. */
    public void markStarted() {
        started = true;
        finished = false;
    }

    /** Set by the queue running the request. */
    public void markFinished() {
        finished = true;
    }

    // ------------------------------------------------------------- sending

    private boolean isMultipart() {
        if (contentType != null && contentType.toLowerCase().contains("multipart/form-data")) {
            return true;
        }
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof Binary) {
                    return true;
                }
            }
        }
        return false;
    }

    private String boundary() {
        if (contentType != null) {
            int i = contentType.indexOf("boundary=");
            if (i >= 0) {
                String b = contentType.substring(i + "boundary=".length());
                int end = b.indexOf(';');
                b = (end >= 0 ? b.substring(0, end) : b).trim();
                if (b.length() > 0) {
                    return b;
                }
            }
        }
        return createBoundary();
    }

    private String encodedParams() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (value instanceof Binary) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                        .append(URLEncoder.encode(value.toString(), CHARSET));
            }
        }
        return sb.toString();
    }

    private String requestUrl() throws UnsupportedEncodingException {
        if (method.allowRequestBody() || params.isEmpty()) {
            return url;
        }
        String query = encodedParams();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * Opens the connection, sends the headers (with stored cookies) and the body, and returns the
     * connection ready for its response. Used by the queues that run requests.
     */
    public HttpURLConnection connect() throws Exception {
        // NoHttp's request has no such method: its network executor opens the connection, and the
        // request also carries retry, proxy and SSL settings that this class does not.
        URL target;
        try {
            // As the phone's HTTP stack does, characters outside ASCII go out percent-encoded (UTF-8).
            target = new URL(new URI(requestUrl()).toASCIIString());
        } catch (MalformedURLException e) {
            throw new URLError("Bad URL: " + url, e);
        }
        URI uri = target.toURI();
        if (headers.getFirstValue("Cookie") == null) {
            Map<String, List<String>> cookies = NoHttp.getCookieManager().get(uri, new LinkedHashMap<String, List<String>>());
            for (Map.Entry<String, List<String>> entry : cookies.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    headers.set(entry.getKey(), TextUtils.join("; ", entry.getValue()));
                }
            }
        }

        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(true);
        conn.setUseCaches(false);
        conn.setRequestMethod(method.name());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            for (String value : entry.getValue()) {
                conn.addRequestProperty(entry.getKey(), value);
            }
        }

        if (method.allowRequestBody()) {
            writeBody(conn);
        } else {
            conn.connect();
        }
        NoHttp.getCookieManager().put(uri, conn.getHeaderFields());
        return conn;
    }

    private void writeBody(HttpURLConnection conn) throws IOException {
        if (defineBody != null) {
            byte[] body = defineBody.getBytes(CHARSET);
            sendBytes(conn, contentType != null ? contentType.trim() : defineBodyType, body);
        } else if (isMultipart()) {
            String boundary = boundary();
            List<Object> parts = new ArrayList<>();
            long length = 0;
            for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
                for (Object value : entry.getValue()) {
                    StringBuilder head = new StringBuilder("--").append(boundary).append(LINE_END);
                    head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                    if (value instanceof Binary) {
                        Binary binary = (Binary) value;
                        head.append("; filename=\"").append(binary.getFileName()).append('"').append(LINE_END);
                        head.append("Content-Type: ").append(binary.getMimeType()).append(LINE_END).append(LINE_END);
                        byte[] h = head.toString().getBytes(CHARSET);
                        parts.add(h);
                        parts.add(binary);
                        parts.add(LINE_END.getBytes(CHARSET));
                        length += h.length + binary.getLength() + LINE_END.length();
                    } else {
                        head.append(LINE_END);
                        head.append("Content-Type: text/plain; charset=").append(CHARSET).append(LINE_END).append(LINE_END);
                        head.append(value.toString()).append(LINE_END);
                        byte[] h = head.toString().getBytes(CHARSET);
                        parts.add(h);
                        length += h.length;
                    }
                }
            }
            byte[] end = ("--" + boundary + "--" + LINE_END).getBytes(CHARSET);
            parts.add(end);
            length += end.length;

            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(length);
            OutputStream out = conn.getOutputStream();
            try {
                for (Object part : parts) {
                    if (part instanceof Binary) {
                        ((Binary) part).writeTo(out);
                    } else {
                        out.write((byte[]) part);
                    }
                }
                out.flush();
            } finally {
                out.close();
            }
        } else {
            byte[] body = encodedParams().getBytes(CHARSET);
            sendBytes(conn, contentType != null ? contentType.trim()
                    : "application/x-www-form-urlencoded; charset=" + CHARSET, body);
        }
    }

    private static void sendBytes(HttpURLConnection conn, String type, byte[] body) throws IOException {
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", type);
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(body);
            out.flush();
        } finally {
            out.close();
        }
    }

    /** The response headers of an answered connection. */
    public static Headers readHeaders(HttpURLConnection conn) {
        Headers result = new Headers();
        for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    result.add(entry.getKey(), value);
                }
            }
        }
        return result;
    }

    /** Reads the whole response body, from the error stream for error codes. */
    public static byte[] readBody(HttpURLConnection conn, int code) throws IOException {
        java.io.InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (in == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Maps a failure to the NoHttp error class that names it. */
    public static Exception toNoHttpError(Exception e) {
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e.getMessage() != null ? e.getMessage() : "Timed out", e);
        }
        if (e instanceof UnknownHostException) {
            return new UnKnownHostError(e.getMessage() != null ? e.getMessage() : "Unknown host", e);
        }
        if (e instanceof MalformedURLException || e instanceof java.net.URISyntaxException) {
            return new URLError(e.getMessage() != null ? e.getMessage() : "Bad URL", e);
        }
        if (e instanceof IOException && !(e instanceof java.net.ProtocolException)) {
            return new NetworkError(e.getMessage() != null ? e.getMessage() : "Network error", e);
        }
        return e;
    }
}
