/*
 * Runs one HTTP and HTTPS listener pair on the loopback address; start builds it once and later
 * calls return that same instance, while stop shuts both down so that a following start binds
 * again. Each request goes through handle, which picks an answer by path alone (the host and the
 * method are not checked), reads the named data file again on each request, and turns a thrown
 * exception into a 500 whose body holds the exception text. Report posts are kept between
 * requests, both in memory and appended to a file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers, on this machine: HTTP on port 80 and HTTPS on 443 for every host of the app,
 * which the hosts file stubs/server/hosts points here. It serves from the data files in stubs/server/data:
 * <ul>
 * <li>the API bootstrap (/example-org/test/master/1.txt), the ad config (/config), the city list (/v/citys_new),
 * encrypted as the app decrypts them: DES/CBC/PKCS5 with the key and IV of the settings core.des.key and
 * core.des.iv, in Base64;</li>
 * <li>the nodes of a city (/v/node?city_id=), each entry its JSON XORed with the key, in Base64, as the native
 * stand-in (stubs/core) turns it back;</li>
 * <li>the ad and VPN reports (/report, /report_vpn), which it keeps in memory and in target/standin/reports.jsonl;</li>
 * <li>the IP-info service (ip-api.com /json), answering for the address that asks;</li>
 * <li>the checks' test URLs (/generate_204).</li>
 * </ul>
 * The setting standin.citylist (or setCityListCode) makes the city list answer that code, such as 429; a negative
 * code makes it answer an empty body.
 */
public final class StandInServer {
    private static StandInServer running;

    private final File data;
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private volatile int cityListCode = Integer.getInteger("standin.citylist", 0);
    private HttpServer http;
    private HttpsServer https;

    private StandInServer(File data) {
        this.data = data;
    }

    /** Starts the server, or returns the one that runs. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            StandInServer server = new StandInServer(new File(System.getProperty("standin.data", "stubs/server/data")));
            server.listen();
            running = server;
        }
        return running;
    }

    /** Stops the running server, if one runs. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.https.stop(0);
            running = null;
        }
    }

    public List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void setCityListCode(int code) {
        cityListCode = code;
    }

    private void listen() throws Exception {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("standin.http", 80)), 50);
        https = HttpsServer.create(new InetSocketAddress(local, Integer.getInteger("standin.https", 443)), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/standin.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> query = query(uri.getRawQuery());
            String path = uri.getPath();
            if (path.endsWith("/1.txt")) {
                answer(exchange, 200, encrypt(read("bootstrap.json")));
            } else if (path.equals("/config")) {
                answer(exchange, 200, encrypt(read("ad-config.json")));
            } else if (path.equals("/v/citys_new")) {
                answer(exchange, 200, cityListCode < 0 ? "" : encrypt(cityList()));
            } else if (path.equals("/v/node")) {
                answer(exchange, 200, nodes(query.get("city_id")));
            } else if (path.equals("/report") || path.equals("/report_vpn")) {
                report(exchange, path);
            } else if (path.equals("/json")) {
                answer(exchange, 200, ipInfo(exchange.getRemoteAddress().getAddress()));
            } else if (path.equals("/generate_204")) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                answer(exchange, 404, "{\"message\":\"not found\"}");
            }
        } catch (Exception e) {
            answer(exchange, 500, "{\"message\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    private String cityList() throws IOException {
        if (cityListCode == 0) {
            return read("citys.json");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", cityListCode);
        answer.addProperty("message", "Too many requests from your network, please update the app or try later.");
        return answer.toString();
    }

    private String nodes(String cityId) throws Exception {
        JsonElement nodes = JsonParser.parseString(read("nodes.json")).getAsJsonObject().get(String.valueOf(cityId));
        JsonArray entries = new JsonArray();
        if (nodes != null) {
            byte[] key = System.getProperty("core.des.key", "").getBytes(StandardCharsets.UTF_8);
            for (JsonElement node : nodes.getAsJsonArray()) {
                byte[] bytes = node.toString().getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < bytes.length && key.length > 0; i++) {
                    bytes[i] ^= key[i % key.length];
                }
                entries.add(Base64.getEncoder().encodeToString(bytes));
            }
        }
        return entries.toString();
    }

    private void report(HttpExchange exchange, String path) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject event = JsonParser.parseString(body).getAsJsonObject();
        event.addProperty("_path", path);
        reports.add(event);
        File log = new File("target/standin/reports.jsonl");
        log.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(log, true)) {
            out.write(event + "\n");
        }
        answer(exchange, 200, "{\"code\":0}");
    }

    /** The entry of the data file whose network holds the address, with the address as "query". */
    private String ipInfo(InetAddress address) throws IOException {
        JsonObject networks = JsonParser.parseString(read("ipinfo.json")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> network : networks.entrySet()) {
            if (contains(network.getKey(), address.getAddress())) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "success");
                for (Map.Entry<String, JsonElement> field : network.getValue().getAsJsonObject().entrySet()) {
                    answer.add(field.getKey(), field.getValue());
                }
                answer.addProperty("query", address.getHostAddress());
                return answer.toString();
            }
        }
        return "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + address.getHostAddress() + "\"}";
    }

    private static boolean contains(String cidr, byte[] address) throws IOException {
        String[] parts = cidr.split("/");
        byte[] network = InetAddress.getByName(parts[0]).getAddress();
        int bits = Integer.parseInt(parts[1]);
        if (network.length != address.length) {
            return false;
        }
        for (int i = 0; i < bits; i++) {
            int mask = 0x80 >> (i % 8);
            if ((network[i / 8] & mask) != (address[i / 8] & mask)) {
                return false;
            }
        }
        return true;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private static String encrypt(String text) throws Exception {
        byte[] key = System.getProperty("core.des.key", "").getBytes(StandardCharsets.UTF_8);
        byte[] iv = System.getProperty("core.des.iv", "").getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(iv, 0, 8));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
