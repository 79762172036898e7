// Stand-in: a local HTTP server for the app's content API and social profile API, which cannot be
// reached from here. It answers from a data file of made-up anime, episodes and users
// (catalogue.json next to this file); every answer is computed from that data. Profiles also come
// from the accounts of the Auth stand-in in this process (their current name and photo).
package pandora.server;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {
    public static final String DEFAULT_DATA = "stubs/pandora/server/catalogue.json";
    private static final int PAGE_SIZE = 24;
    private static final int LATEST_COUNT = 12;
    private static final String[] SERVER_TITLES = {"Okru", "Stape", "MEGA"};

    public static final class Anime {
        public String anime_id, _id, anime_title, anime_type, anime_poster, anime_debut,
                anime_synopsis, anime_genres, anime_alt_titles;
        public double anime_rating;
        public int index;
    }

    public static final class Episode {
        public String _id, anime_id, episode_id, episode_preview, episode_next_date;
        public double episode_num;
        public Integer episode_views;
    }

    public static final class EpisodeServer {
        public String episode_id, server_title, server_id, server_url;
        public boolean server_allow_mobile;
    }

    public static final class UserProfile {
        public String userId, userName, userPhoto;
    }

    static final class Catalogue {
        List<Anime> anime = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();
        List<UserProfile> users = new ArrayList<>();
    }

    private final Moshi moshi = new Moshi.Builder().build();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final List<Anime> newestFirst = new ArrayList<>();
    private final Map<String, Anime> animeById = new HashMap<>();
    private final List<Episode> episodes = new ArrayList<>();
    private final Map<String, List<EpisodeServer>> serversByEpisode = new HashMap<>();
    private final Map<String, EpisodeServer> serverById = new HashMap<>();
    private final Map<String, UserProfile> users = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ContentServer(HttpServer http, Catalogue data) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Anime a : data.anime) {
            a.anime_poster = absolute(a.anime_poster);
            if (animeById.put(a.anime_id, a) != null) throw new IllegalStateException("duplicate anime " + a.anime_id);
            newestFirst.add(a);
        }
        newestFirst.sort(Comparator.comparingInt((Anime a) -> a.index).reversed());
        for (int i = 0; i < newestFirst.size(); i++) { // indexes must run N..1
            if (newestFirst.get(i).index != newestFirst.size() - i) throw new IllegalStateException("anime indexes must be 1..N");
        }
        for (Episode e : data.episodes) {
            if (!animeById.containsKey(e.anime_id)) continue;
            e.episode_preview = absolute(e.episode_preview);
            episodes.add(e);
            List<EpisodeServer> list = new ArrayList<>();
            for (String title : SERVER_TITLES) {
                EpisodeServer s = new EpisodeServer();
                s.episode_id = e.episode_id;
                s.server_title = title;
                s.server_allow_mobile = true;
                s.server_id = e.episode_id.substring(e.episode_id.lastIndexOf('/') + 1) + "-" + title.toLowerCase();
                s.server_url = base + "embed/" + s.server_id;
                list.add(s);
                serverById.put(s.server_id, s);
            }
            serversByEpisode.put(e.episode_id, list);
        }
        // Newest first: highest anime index, then highest episode number.
        episodes.sort(Comparator.comparingInt((Episode e) -> animeById.get(e.anime_id).index)
                .thenComparingDouble(e -> e.episode_num).reversed());
        for (UserProfile u : data.users) {
            u.userPhoto = absolute(u.userPhoto);
            users.put(u.userId, u);
        }
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static ContentServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            String json = Files.readString(Path.of(System.getProperty("pandora.server.data", DEFAULT_DATA)));
            Catalogue data = new Moshi.Builder().build().adapter(Catalogue.class).fromJson(json);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ContentServer server = new ContentServer(http, data);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, ending in "/", e.g. http://127.0.0.1:8089/. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Content server at " + server.url());
    }

    private String absolute(String path) {
        return path == null || path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
    }

    /** A catalogue user, else a signed-in account of the Auth stand-in (an empty name and a placeholder photo when unset). */
    private UserProfile profile(String id) {
        FirebaseUser account = users.containsKey(id) ? null : FirebaseAuth.getInstance().getKnownUser(id);
        if (account == null) return users.get(id);
        UserProfile u = new UserProfile();
        u.userId = id;
        u.userName = account.getDisplayName() == null ? "" : account.getDisplayName();
        u.userPhoto = account.getPhotoUrl() == null ? absolute("img/user/" + id + ".png") : account.getPhotoUrl().toString();
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, null, null); return; }
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            int slash = path.indexOf('/');
            String head = slash < 0 ? path : path.substring(0, slash);
            String arg = slash < 0 ? null : path.substring(slash + 1);
            Object body = null;
            if (head.equals("anime") && arg != null) {
                body = animeById.get(arg);
            } else if (head.equals("animes") && arg == null) {
                int page = Integer.parseInt(q.getOrDefault("page", "0"));
                int n = newestFirst.size(), hi = n - PAGE_SIZE * page, lo = n - PAGE_SIZE * (page + 1) + 1;
                body = newestFirst.stream().filter(a -> a.index >= lo && a.index <= hi).toList();
            } else if (head.equals("animes") && "ids".equals(arg)) {
                body = ids(q).stream().map(animeById::get).filter(a -> a != null).toList();
            } else if (head.equals("search") && arg == null) {
                String t = q.getOrDefault("title", "").toLowerCase();
                body = newestFirst.stream().filter(a -> a.anime_title.toLowerCase().contains(t)
                        || a.anime_alt_titles.toLowerCase().contains(t)).toList();
            } else if (head.equals("latestEpisodes") && arg == null) {
                body = episodes.stream().limit(LATEST_COUNT).toList();
            } else if (head.equals("episodes") && arg != null) {
                body = episodes.stream().filter(e -> e.anime_id.equals(arg)).toList();
            } else if (head.equals("servers") && arg != null) {
                String url = q.get("url");
                body = episodes.stream().filter(e -> url != null ? e.episode_id.equals(url) : e.episode_id.endsWith("/" + arg))
                        .findFirst().map(e -> serversByEpisode.get(e.episode_id)).orElse(List.of());
            } else if (head.equals("profile") && arg != null) {
                body = profile(arg);
            } else if (head.equals("profiles") && arg == null) {
                body = ids(q).stream().map(this::profile).filter(u -> u != null).toList();
            } else if (head.equals("embed") && arg != null && serverById.containsKey(arg)) {
                String html = "<!DOCTYPE html><html><body style=\"margin:0;background:#000\">"
                        + "<video controls playsinline style=\"width:100%;height:100%\" data-server=\"" + arg
                        + "\"></video></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            } else if (head.equals("img") && arg != null) {
                send(ex, 200, "image/png", images.computeIfAbsent(path, ContentServer::png));
                return;
            }
            if (body == null) { send(ex, 404, null, null); return; }
            send(ex, 200, "application/json", toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            send(ex, 400, null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, null, null);
        } finally {
            ex.close();
        }
    }

    private String toJson(Object body) {
        Type type = body instanceof List<?> list
                ? Types.newParameterizedType(List.class, list.isEmpty() ? Object.class : list.get(0).getClass())
                : body.getClass();
        JsonAdapter<Object> adapter = moshi.adapter(type);
        return adapter.serializeNulls().toJson(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static List<String> ids(Map<String, String> q) {
        List<String> out = new ArrayList<>();
        for (String id : q.getOrDefault("ids", "").split(",")) if (!id.isBlank()) out.add(id.trim());
        return out;
    }

    /** A 60x90 solid-colour PNG whose colour comes from the path's hash. */
    private static byte[] png(String path) {
        BufferedImage img = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 60; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
