// Stand-in for the app's server (every TBApiService path under Urls.BASE_URL +
// "trailingBlazeServicesTesting/"): the JDK's HTTP server on 127.0.0.1, JSON bodies by Gson, the
// state and rules in Store. The console shows each generated code and reads operator lines
// ("approve <racerId> <raceId>").
// Start: mvn -q -f stubs/server/pom.xml compile exec:java [-Dport=8040]
// or:    java -Dport=8040 -cp <classes>:<gson jar> racestub.RaceServer <races.json>
package racestub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class RaceServer {
    private static final String PREFIX = "/trailingBlazeServicesTesting/";
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "races.json";
        int port = Integer.getInteger("port", 8040);
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            data = GSON.fromJson(in, JsonObject.class);
        }
        Store store = new Store(data, LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, exchange -> handle(exchange, store));
        server.start();
        System.out.println("Race server on http://127.0.0.1:" + port + PREFIX + " with races from " + dataFile);

        Thread console = new Thread(() -> readConsole(store), "console");
        console.setDaemon(true);
        console.start();
    }

    private static void readConsole(Store store) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+");
                if (words.length == 3 && words[0].equals("approve")) {
                    try {
                        System.out.println(store.approve(Integer.parseInt(words[1]), Integer.parseInt(words[2])));
                        continue;
                    } catch (NumberFormatException e) {
                        // falls through to the usage line
                    }
                }
                if (!line.isBlank())
                    System.out.println("Usage: approve <racerId> <raceId>");
            }
        } catch (IOException e) {
            // no console: keep serving
        }
    }

    private static void handle(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        int httpCode = 200;
        JsonObject reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            httpCode = 405;
            reply = Store.reply(Store.BAD_REQUEST, "POST only");
        } else {
            try (Reader in = new InputStreamReader(exchange.getRequestBody(), UTF_8)) {
                reply = route(store, path, GSON.fromJson(in, JsonElement.class));
            } catch (RuntimeException e) {
                reply = Store.reply(Store.BAD_REQUEST, "Bad request body: " + e.getMessage());
            }
            if (reply == null) {
                httpCode = 404;
                reply = Store.reply(Store.NOT_FOUND, "No such service: " + path);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        System.out.println("POST " + path + " -> " + reply.get("statusCode").getAsString() + " "
                + reply.get("message").getAsString());
    }

    private static JsonObject route(Store store, String path, JsonElement body) {
        switch (path) {
            case "user/register": return store.register(object(body));
            case "verify/msisdnEmail": return store.verify(object(body));
            case "generate/otp": return store.resend(object(body));
            case "racer/update/device": return store.updateProfile(object(body));
            case "race/list": return store.raceList(object(body));
            case "confirm/request": return store.participate(object(body));
            case "checkPoints/list": return store.checkPoints(object(body));
            case "racerRace/checkPoints":
                if (body == null || !body.isJsonArray())
                    throw new IllegalArgumentException("a JSON array is expected");
                return store.upload(body.getAsJsonArray());
            case "racerRace/updateStatus": return store.flag(object(body));
            case "result/get": return store.results(object(body));
            default: return null;
        }
    }

    private static JsonObject object(JsonElement body) {
        if (body == null || !body.isJsonObject())
            throw new IllegalArgumentException("a JSON object is expected");
        return body.getAsJsonObject();
    }
}
