// Stand-in for the operator's API server, which can't be had here: a small HTTP server on loopback
// that answers GET /services?login=...&password=... from the accounts in a data file
// (stubs/api/accounts.json: each login with its password and its services), in the operator's JSON.
package operatorapi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OperatorApiServer implements AutoCloseable {

    private final HttpServer server;

    @SuppressWarnings("unchecked")
    public OperatorApiServer(int port, Path accountsFile) throws IOException {
        JsonAdapter<Map<String, Object>> json = new Moshi.Builder().build()
                .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
        Map<String, Object> accounts = json.fromJson(Files.readString(accountsFile));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/services", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
            Map<String, Object> account = (Map<String, Object>) accounts.get(query.get("login"));
            Map<String, Object> answer = new LinkedHashMap<>();
            if (account == null) {
                answer.put("meta", meta(40401, "ERROR", "Unknown login"));
            } else if (!account.get("password").equals(query.get("password"))) {
                answer.put("meta", meta(40101, "ERROR", "Wrong password"));
            } else {
                answer.put("meta", meta(20000, "OK", null));
                answer.put("services", account.get("services"));
            }
            byte[] body = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static Map<String, Object> meta(int code, String status, String message) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("status", status);
        meta.put("message", message);
        return meta;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
