// Stand-in for the app's REST backend, for tests only: serves a JSON data file's videos and app
// configs on 127.0.0.1 and counts the views, likes and shares posted to it.
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ApiServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JsonElement body = answer(data, exchange.getRequestMethod(), exchange.getRequestURI());
            byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static JsonElement answer(JsonObject data, String method, URI uri) {
        String[] path = uri.getPath().split("/");
        boolean get = method.equals("GET");
        if (get && path.length == 3 && path[1].equals("apps")) {
            return data.getAsJsonObject("apps").get(path[2]);
        }
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            videos.add(video.getAsJsonObject());
        }
        if (get && path.length == 3 && path[1].equals("categories")) {
            if ("sortby=views".equals(uri.getQuery())) {
                videos.sort((a, b) -> b.get("views").getAsInt() - a.get("views").getAsInt());
            }
            JsonArray found = new JsonArray();
            for (JsonObject video : videos) {
                if (video.get("category").getAsString().equals(path[2])) {
                    found.add(video);
                }
            }
            return found;
        }
        for (JsonObject video : videos) {
            if (!get && path.length == 4 && path[3].matches("view|like|share")
                    && path[1].equals("items") && video.get("id").getAsString().equals(path[2])) {
                video.addProperty(path[3] + "s", video.get(path[3] + "s").getAsInt() + 1);
                return video;
            }
        }
        return null;
    }
}
