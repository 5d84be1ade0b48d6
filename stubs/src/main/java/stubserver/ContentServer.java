/*
 * Replacement content server (stubs/), not part of the app: it stands in for the player_api.php content server
 * the app logs in to and for the TMDB API, neither of which can be had here. It answers the requests of
 * webrequest/RetrofitPost from its own data file (stubs/catalogue.json) and serves the poster and backdrop
 * images it names itself, as solid-colour PNGs made in code.
 *   player_api.php (POST or GET) username, password, action: none (account), get_vod_categories, get_vod_streams,
 *     get_vod_info (vod_id), get_series_categories, get_series, get_series_info (series_id)
 *   /3/ TMDB: search/movie, movie/{id}, movie/{id}/videos, movie/{id}/credits, person/{id}
 * Start: java -cp <classes and gson> stubserver.ContentServer [port, default 8080] [data file]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves a fixed catalogue on the loopback address. Each JSON request goes through answer, which
 * merges query-string and form-body parameters into one map (a body value wins over a query value
 * with the same key), builds the absolute base URL from the request's Host header, and passes both
 * to playerApi or tmdb. A RuntimeException from a handler becomes a 500 answer with the exception
 * text in status_message. Image URLs in the answers point back at /images/ on the same host, where
 * image draws a PNG on request. The data object loaded at start is only read: answers are built
 * from new objects or deep copies.
 */
public final class ContentServer {
    private final JsonObject data;
    private final HttpServer server;

    public ContentServer(int port, File dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/player_api.php", exchange -> answer(exchange, this::playerApi));
        server.createContext("/3/", exchange -> answer(exchange, this::tmdb));
        server.createContext("/images/", this::image);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/catalogue.json"));
        JsonObject user = server.data.getAsJsonObject("user_info");
        System.out.println("Content server at " + server.url() + " (user " + user.get("username").getAsString()
                + ", password " + user.get("password").getAsString() + "), TMDB base URL " + server.url() + "3/");
    }

    /** The server URL to log in with. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private interface Handler {
        Answer handle(Map<String, String> params, String base, String path);
    }

    private static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Answer answer;
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            answer = handler.handle(params, base, exchange.getRequestURI().getPath());
        } catch (RuntimeException e) {
            answer = new Answer(500, object("status_message", String.valueOf(e)));
        }
        send(exchange, answer.status, "application/json; charset=utf-8",
                new Gson().toJson(answer.body).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {key: value} */
    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, new Gson().toJsonTree(value));
        return object;
    }

    // ---- player_api.php ----

    private Answer playerApi(Map<String, String> params, String base, String path) {
        JsonObject user = data.getAsJsonObject("user_info");
        String action = params.get("action");
        if (!user.get("username").getAsString().equals(params.get("username"))
                || !user.get("password").getAsString().equals(params.get("password"))) {
            // the account request learns of the refusal from user_info.auth; a catalogue request gets no content
            JsonObject refused = new JsonObject();
            refused.add("user_info", object("auth", 0));
            return new Answer(action == null ? 200 : 401, refused);
        }
        if (action == null) return new Answer(200, account(user, base));
        switch (action) {
            case "get_vod_categories": return new Answer(200, data.get("vod_categories"));
            case "get_series_categories": return new Answer(200, data.get("series_categories"));
            case "get_vod_streams": return new Answer(200, vodStreams(base));
            case "get_vod_info": return new Answer(200, vodInfo(base, params.get("vod_id")));
            case "get_series": return new Answer(200, seriesList(base));
            case "get_series_info": return new Answer(200, seriesInfo(base, params.get("series_id")));
            default: return new Answer(200, new JsonArray());
        }
    }

    private JsonObject account(JsonObject user, String base) {
        JsonObject userInfo = user.deepCopy();
        userInfo.addProperty("auth", 1);
        userInfo.addProperty("message", "");
        JsonObject serverInfo = new JsonObject();
        String host = base.substring(7, base.length() - 1);
        serverInfo.addProperty("url", host.replaceAll(":\\d+$", ""));
        serverInfo.addProperty("port", host.replaceAll("^.*:", ""));
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("timezone", "UTC");
        serverInfo.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        return answer;
    }

    private JsonArray vodStreams(String base) {
        JsonArray streams = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("movies")) {
            JsonObject movie = element.getAsJsonObject();
            JsonObject stream = new JsonObject();
            stream.addProperty("num", streams.size() + 1);
            stream.addProperty("name", movie.get("name").getAsString());
            stream.addProperty("stream_type", "movie");
            stream.add("stream_id", movie.get("stream_id"));
            stream.addProperty("stream_icon", image(base, "movie", movie.get("stream_id")));
            stream.add("rating", movie.get("rating"));
            stream.addProperty("rating_5based", movie.get("rating").getAsDouble() / 2);
            stream.add("added", movie.get("added"));
            stream.add("category_id", movie.get("category_id"));
            stream.add("container_extension", movie.get("container_extension"));
            streams.add(stream);
        }
        return streams;
    }

    private JsonElement vodInfo(String base, String vodId) {
        JsonObject movie = find("movies", "stream_id", vodId);
        if (movie == null) return new JsonArray(); // such servers answer [] for an unknown id
        JsonObject info = movie.getAsJsonObject("info").deepCopy();
        info.add("name", movie.get("name"));
        info.add("tmdb_id", movie.get("tmdb_id"));
        info.add("rating", movie.get("rating"));
        info.add("youtube_trailer", movie.get("youtube_trailer"));
        info.addProperty("movie_image", image(base, "movie", movie.get("stream_id")));
        info.add("backdrop_path", backdrops(base, movie.get("stream_id")));
        int seconds = info.get("duration_secs").getAsInt();
        info.addProperty("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        JsonObject movieData = new JsonObject();
        for (String key : new String[]{"stream_id", "name", "added", "category_id", "container_extension"}) {
            movieData.add(key, movie.get(key));
        }
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        answer.add("movie_data", movieData);
        return answer;
    }

    private JsonObject seriesRow(String base, JsonObject series) {
        JsonObject row = series.deepCopy();
        row.remove("episodes");
        row.addProperty("cover", image(base, "series", series.get("series_id")));
        row.addProperty("rating_5based", series.get("rating").getAsDouble() / 2);
        row.add("backdrop_path", backdrops(base, series.get("series_id")));
        return row;
    }

    private JsonArray seriesList(String base) {
        JsonArray list = new JsonArray();
        for (JsonElement series : data.getAsJsonArray("series")) {
            JsonObject row = seriesRow(base, series.getAsJsonObject());
            row.addProperty("num", list.size() + 1);
            list.add(row);
        }
        return list;
    }

    private JsonElement seriesInfo(String base, String seriesId) {
        JsonObject series = find("series", "series_id", seriesId);
        if (series == null) return new JsonArray();
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> season : series.getAsJsonObject("episodes").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement element : season.getValue().getAsJsonArray()) {
                JsonObject episode = element.getAsJsonObject().deepCopy();
                episode.addProperty("season", Integer.parseInt(season.getKey()));
                episode.getAsJsonObject("info").addProperty("movie_image", image(base, "episode", episode.get("id")));
                list.add(episode);
            }
            episodes.add(season.getKey(), list);
            JsonObject seasonRow = new JsonObject();
            seasonRow.addProperty("season_number", Integer.parseInt(season.getKey()));
            seasonRow.addProperty("name", "Season " + season.getKey());
            seasonRow.addProperty("episode_count", list.size());
            seasonRow.addProperty("cover", image(base, "series", series.get("series_id")));
            seasons.add(seasonRow);
        }
        JsonObject answer = new JsonObject();
        answer.add("seasons", seasons);
        answer.add("info", seriesRow(base, series));
        answer.add("episodes", episodes);
        return answer;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String image(String base, String kind, JsonElement id) {
        return base + "images/" + kind + "/" + id.getAsString() + ".png";
    }

    private static JsonArray backdrops(String base, JsonElement id) {
        JsonArray list = new JsonArray();
        list.add(base + "images/backdrop/" + id.getAsString() + "-1.png");
        list.add(base + "images/backdrop/" + id.getAsString() + "-2.png");
        return list;
    }

    // ---- TMDB (/3/...) ----

    private Answer tmdb(Map<String, String> params, String base, String path) {
        // Unlike TMDB, which needs an api_key parameter or a bearer token, this stub checks no
        // credentials and answers every /3/ request whatever it carries.
        String[] part = path.substring("/3/".length()).split("/");
        if (part.length == 2 && part[0].equals("search") && part[1].equals("movie")) {
            String query = params.getOrDefault("query", "").toLowerCase();
            JsonArray results = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("movies")) {
                JsonObject movie = element.getAsJsonObject();
                if (!query.isEmpty() && movie.get("name").getAsString().toLowerCase().contains(query)) {
                    results.add(tmdbMovie(movie));
                }
            }
            JsonObject answer = new JsonObject();
            // TMDB pages search results and honours a page parameter; here every match comes back
            // on page 1 with total_pages 1, and page, year and language parameters are ignored.
            answer.addProperty("page", 1);
            answer.add("results", results);
            answer.addProperty("total_pages", 1);
            answer.addProperty("total_results", results.size());
            return new Answer(200, answer);
        }
        JsonObject movie = part.length >= 2 && part[0].equals("movie") ? find("movies", "tmdb_id", part[1]) : null;
        if (movie != null && part.length == 2) {
            JsonObject answer = tmdbMovie(movie);
            answer.addProperty("runtime", movie.getAsJsonObject("info").get("duration_secs").getAsInt() / 60);
            JsonArray genres = new JsonArray();
            for (String name : movie.getAsJsonObject("info").get("genre").getAsString().split(", ")) {
                JsonObject genre = object("name", name);
                // These genre ids come from the name's hash code, not from TMDB's fixed genre
                // list, so they will not match the ids TMDB gives the same genres.
                genre.addProperty("id", Math.abs(name.hashCode() % 10000));
                genres.add(genre);
            }
            answer.add("genres", genres);
            return new Answer(200, answer);
        }
        if (movie != null && part.length == 3 && part[2].equals("videos")) {
            JsonObject video = object("key", movie.get("youtube_trailer").getAsString());
            video.addProperty("name", movie.get("name").getAsString() + " Trailer");
            video.addProperty("site", "YouTube");
            video.addProperty("type", "Trailer");
            JsonArray results = new JsonArray();
            results.add(video);
            JsonObject answer = object("id", movie.get("tmdb_id").getAsInt());
            answer.add("results", results);
            return new Answer(200, answer);
        }
        if (movie != null && part.length == 3 && part[2].equals("credits")) {
            JsonArray cast = new JsonArray();
            for (String name : movie.getAsJsonObject("info").get("cast").getAsString().split(", ")) {
                JsonObject person = find("people", "name", name);
                JsonObject member = object("id", person.get("id").getAsInt());
                member.addProperty("name", name);
                member.addProperty("order", cast.size());
                member.addProperty("profile_path", "/images/person/" + person.get("id").getAsString() + ".png");
                cast.add(member);
            }
            JsonObject answer = object("id", movie.get("tmdb_id").getAsInt());
            answer.add("cast", cast);
            return new Answer(200, answer);
        }
        JsonObject person = part.length == 2 && part[0].equals("person") ? find("people", "id", part[1]) : null;
        if (person != null) {
            JsonObject answer = person.deepCopy();
            String picture = "/images/person/" + person.get("id").getAsString() + ".png";
            answer.addProperty("profile_path", picture);
            // TMDB's append_to_response can add several sub-requests at once; this stub honours
            // only images and ignores any other name in the list.
            if (params.getOrDefault("append_to_response", "").contains("images")) {
                JsonArray profiles = new JsonArray();
                profiles.add(object("file_path", picture));
                JsonObject images = new JsonObject();
                images.add("profiles", profiles);
                answer.add("images", images);
            }
            return new Answer(200, answer);
        }
        JsonObject missing = object("status_code", 34);
        missing.addProperty("status_message", "The resource you requested could not be found.");
        return new Answer(404, missing);
    }

    private static JsonObject tmdbMovie(JsonObject movie) {
        JsonObject result = object("id", movie.get("tmdb_id").getAsInt());
        result.addProperty("title", movie.get("name").getAsString());
        result.addProperty("overview", movie.getAsJsonObject("info").get("plot").getAsString());
        result.addProperty("release_date", movie.getAsJsonObject("info").get("releasedate").getAsString());
        result.addProperty("vote_average", movie.get("rating").getAsDouble());
        result.addProperty("poster_path", "/images/movie/" + movie.get("stream_id").getAsString() + ".png");
        return result;
    }

    // ---- images: a solid-colour PNG for any path under /images/, its colour taken from the path ----

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean wide = path.startsWith("/images/backdrop/");
        int rgb = (path.hashCode() & 0x9F9F9F) | 0x202020;
        send(exchange, 200, "image/png", png(wide ? 320 : 120, 180, rgb));
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) deflater.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(name);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
