// Stands in for the radio directory's server (the API ServerApi calls), answering from stubs/api-data.json.
package com.vallavel.stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Small HTTP server with the radio directory's API. It works from its data file (system property
 * {@code vallavel.api.data}, default stubs/api-data.json): genres, radios with their tracks, accounts.
 * A radio plays its tracks in a loop from the epoch, so the current track follows the clock. Requests
 * are handled one at a time on the server's thread.
 */
public class ApiServer {

    private final HttpServer mServer;

    private final JsonArray mGenres;

    private final JsonArray mRadios;

    private final JsonArray mAccounts;

    private String mHost;

    private ApiServer(int port) throws IOException {
        try (Reader reader = new FileReader(System.getProperty("vallavel.api.data", "stubs/api-data.json"))) {
            JsonObject data = new Gson().fromJson(reader, JsonObject.class);
            mGenres = data.getAsJsonArray("Genres");
            mRadios = data.getAsJsonArray("Radios");
            mAccounts = data.getAsJsonArray("Accounts");
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        mHost = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path[0].equals("image")) {
                body = image(path[1], Integer.parseInt(params(exchange).getOrDefault("size", "100")));
                type = "image/png";
            } else {
                body = new Gson().toJson(route(exchange.getRequestMethod(), path, params(exchange)))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.mCode;
            body = ("{\"Error\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(String method, String[] p, Map<String, String> q) {
        switch (p[0]) {
            case "genres":
                if (p.length == 1) {
                    return filter(mGenres, g -> !g.has("ParentId"));
                }
                int id = Integer.parseInt(p[1]);
                if (p.length == 3) {
                    return radios(r -> r.has("Styles") && hasGenre(r, id) && country(r, q));
                }
                if (filter(mGenres, g -> g.get("Id").getAsInt() == id).size() == 0) {
                    throw new HttpError(404);
                }
                return filter(mGenres, g -> g.has("ParentId") && g.get("ParentId").getAsInt() == id);
            case "radios":
                if (p.length == 1) {
                    String query = q.getOrDefault("query", "").toLowerCase();
                    String artist = q.getOrDefault("artist", "").toLowerCase();
                    return radios(r -> q.containsKey("query")
                            ? string(r, "Name").toLowerCase().contains(query)
                            : playsArtist(r, artist));
                } else if (p[1].equals("featured")) {
                    return radios(r -> country(r, q) && r.has("IsVallavel") && r.get("IsVallavel").getAsBoolean());
                } else if (p[1].equals("nearby")) {
                    return radios(r -> country(r, q));
                }
                JsonObject radio = radio(p[1]);
                if (p.length == 2) {
                    return radioOut(radio);
                }
                switch (p[2]) {
                    case "tracks":
                        return lastTracks(radio);
                    case "current":
                        return currentTrack(radio);
                    case "artists":
                        return topArtists(radio);
                    case "similar":
                        return radios(r -> r != radio && r.has("Styles") && radio.has("Styles")
                                && shareGenre(r, radio));
                    default:
                        throw new HttpError(404);
                }
            case "login":
                for (JsonElement e : mAccounts) {
                    JsonObject a = e.getAsJsonObject();
                    boolean match = p.length == 2
                            ? string(a, "FacebookToken").equals(q.get("token"))
                            : string(a, "Email").equalsIgnoreCase(q.get("email"))
                            && string(a, "Password").equals(q.get("password"));
                    if (match) {
                        JsonObject account = new JsonObject();
                        account.add("UID", a.get("UID"));
                        account.add("Token", a.get("Token"));
                        account.add("Email", a.get("Email"));
                        return account;
                    }
                }
                throw new HttpError(401);
            case "favorites":
                JsonArray favorites = account(q).getAsJsonArray("Favorites");
                if (p.length == 2) {
                    JsonPrimitive uid = new JsonPrimitive(radio(p[1]).get("UID").getAsString());
                    if (method.equals("DELETE")) {
                        favorites.remove(uid);
                    } else if (!favorites.contains(uid)) {
                        favorites.add(uid);
                    }
                }
                return radios(r -> favorites.contains(r.get("UID")));
            default:
                throw new HttpError(404);
        }
    }

    private JsonObject account(Map<String, String> q) {
        for (JsonElement e : mAccounts) {
            JsonObject a = e.getAsJsonObject();
            if (string(a, "UID").equals(q.get("uid")) && string(a, "Token").equals(q.get("token"))) {
                return a;
            }
        }
        throw new HttpError(401);
    }

    private JsonObject radio(String uid) {
        for (JsonElement e : mRadios) {
            if (string(e.getAsJsonObject(), "UID").equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404);
    }

    private JsonArray radios(Predicate<JsonObject> predicate) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mRadios) {
            if (predicate.test(e.getAsJsonObject())) {
                out.add(radioOut(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /**
     * A radio as the API gives it: its genres in full, its URLs and what it plays now.
     */
    private JsonObject radioOut(JsonObject radio) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : radio.entrySet()) {
            if (!entry.getKey().equals("Tracks") && !entry.getKey().equals("Styles")) {
                out.add(entry.getKey(), entry.getValue());
            }
        }
        if (radio.has("Styles")) {
            out.add("Styles", filter(mGenres, g -> radio.getAsJsonArray("Styles").contains(g.get("Id"))));
        }
        String uid = string(radio, "UID");
        out.addProperty("ImageUrl", mHost + "image/" + uid);
        out.addProperty("StreamUrl", mHost + "stream/" + uid);
        JsonObject track = tracks(radio).get((int) current(radio)[0]);
        out.add("TrackTitle", track.get("Title"));
        out.add("ArtistName", track.get("ArtistName"));
        return out;
    }

    private JsonObject currentTrack(JsonObject radio) {
        long[] current = current(radio);
        JsonObject track = trackOut(tracks(radio).get((int) current[0]));
        track.addProperty("CallbackDelay", current[1]);
        JsonObject out = new JsonObject();
        out.add("Track", track);
        out.addProperty("RadioUrl", mHost + "stream/" + string(radio, "UID"));
        return out;
    }

    /**
     * All the radio's tracks once, the one on air first, then back in time.
     */
    private JsonArray lastTracks(JsonObject radio) {
        List<JsonObject> tracks = tracks(radio);
        int index = (int) current(radio)[0];
        JsonArray out = new JsonArray();
        for (int i = 0; i < tracks.size(); i++) {
            out.add(trackOut(tracks.get((index - i + tracks.size()) % tracks.size())));
        }
        return out;
    }

    /**
     * @return the index of the track on air and the milliseconds until the next one
     */
    private long[] current(JsonObject radio) {
        List<JsonObject> tracks = tracks(radio);
        long cycle = 0;
        for (JsonObject t : tracks) {
            cycle += t.get("Duration").getAsLong() * 1000;
        }
        long position = System.currentTimeMillis() % cycle;
        for (int i = 0; ; i++) {
            long duration = tracks.get(i).get("Duration").getAsLong() * 1000;
            if (position < duration) {
                return new long[]{i, duration - position};
            }
            position -= duration;
        }
    }

    private JsonObject trackOut(JsonObject track) {
        JsonObject out = new JsonObject();
        out.add("Title", track.get("Title"));
        out.add("ArtistName", track.get("ArtistName"));
        out.addProperty("CoverUrl", imageUrl(string(track, "ArtistName")));
        return out;
    }

    /**
     * The radio's artists, most played first.
     */
    private JsonArray topArtists(JsonObject radio) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject t : tracks(radio)) {
            counts.merge(string(t, "ArtistName"), 1, Integer::sum);
        }
        List<String> names = new ArrayList<>(counts.keySet());
        names.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject artist = new JsonObject();
            artist.addProperty("Name", name);
            artist.addProperty("ImageUrl", imageUrl(name));
            out.add(artist);
        }
        return out;
    }

    private boolean playsArtist(JsonObject radio, String artist) {
        for (JsonObject t : tracks(radio)) {
            if (string(t, "ArtistName").toLowerCase().contains(artist)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A radio is of a genre when one of its styles is that genre or one of its sub genres.
     */
    private boolean hasGenre(JsonObject radio, int id) {
        JsonArray styles = radio.getAsJsonArray("Styles");
        return filter(mGenres, g -> styles.contains(g.get("Id")) && (g.get("Id").getAsInt() == id
                || g.has("ParentId") && g.get("ParentId").getAsInt() == id)).size() > 0;
    }

    private boolean shareGenre(JsonObject a, JsonObject b) {
        for (JsonElement style : a.getAsJsonArray("Styles")) {
            if (b.getAsJsonArray("Styles").contains(style)) {
                return true;
            }
        }
        return false;
    }

    private static boolean country(JsonObject radio, Map<String, String> q) {
        return string(radio, "Country").equalsIgnoreCase(q.get("country"));
    }

    private String imageUrl(String name) {
        return mHost + "image/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * A square PNG of the given side, its colour drawn from the image's name.
     */
    private static byte[] image(String name, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, name.hashCode() | 0x404040);
        image.setRGB(0, 0, size, size, pixels, 0, size);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static List<JsonObject> tracks(JsonObject radio) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : radio.getAsJsonArray("Tracks")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray filter(JsonArray array, Predicate<JsonObject> predicate) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (predicate.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /**
     * The query's and the form body's parameters.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static class HttpError extends RuntimeException {

        final int mCode;

        HttpError(int code) {
            mCode = code;
        }
    }
}
