/*
 * Answers every image of a kind with the one shared file from stubs/images, whatever the ID. Paths
 * other than search, the page patterns and those images get a 404 with no body. The download links
 * it writes point to a host it does not serve.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the music site that lib/'s parsers read (search.chiasenhac.vn and chiasenhac.vn),
 * which cannot be reached here. It serves, from a catalogue file, the pages the parsers read in the
 * shape their selectors expect: song search by title and by artist, album search with its
 * next-page link, song pages, their download pages with the spectrum image, album pages, and the
 * placeholder images the pages point to.
 *
 * It listens on a loopback port and becomes the JVM's HTTP proxy (http.proxyHost/http.proxyPort),
 * so the site's URLs in the code reach it unchanged. The catalogue is stubs/catalogue.txt, or the
 * file named by the system property musicsite.catalogue.
 */
public class MusicSite {
    public static final int PAGE_SIZE = 10;
    private static final String SITE = "http://chiasenhac.vn/";
    private static final String SEARCH = "http://search.chiasenhac.vn/search.php?s=%s&cat=music";
    private static final Path STUBS = Paths.get("stubs");
    private static final Pattern PAGE_PATH = Pattern.compile("/(mp3|nghe-album)/([0-9]+)(_download)?\\.html");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/(song_cover|album_cover|spectrum)/([0-9]+)\\.png");

    private static MusicSite _running;

    private final List<String[]> _songs = new ArrayList<>();
    private final List<String[]> _albums = new ArrayList<>();
    private final Map<String, String[]> _songsById = new HashMap<>();
    private final Map<String, String[]> _albumsById = new HashMap<>();
    private final HttpServer _server;

    /**
     * Starts the stand-in once per JVM and points the JVM's HTTP proxy at it.
     */
    public static synchronized MusicSite start() throws IOException {
        if (_running == null) {
            _running = new MusicSite(Paths.get(System.getProperty("musicsite.catalogue", STUBS.resolve("catalogue.txt").toString())));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", Integer.toString(_running._server.getAddress().getPort()));
        }
        return _running;
    }

    private MusicSite(Path catalogue) throws IOException {
        for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("song")) {
                _songs.add(fields);
                _songsById.put(fields[1], fields);
            } else if (fields[0].equals("album")) {
                _albums.add(fields);
                _albumsById.put(fields[1], fields);
            }
        }
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        _server.createContext("/", this::handle);
        _server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        if (path.equals("/search.php")) {
            body = searchPage(parameters(uri.getRawQuery())).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/images/")) {
            body = image(path);
            type = "image/png";
        } else {
            String page = pageFor(path);
            if (page != null) body = page.getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * Song pages are mp3/ID.html, their download pages mp3/ID_download.html, album pages
     * nghe-album/ID.html.
     */
    private String pageFor(String path) {
        Matcher matcher = PAGE_PATH.matcher(path);
        if (!matcher.matches()) return null;
        if (matcher.group(1).equals("nghe-album")) {
            String[] album = _albumsById.get(matcher.group(2));
            return album == null ? null : albumPage(album);
        }
        String[] song = _songsById.get(matcher.group(2));
        if (song == null) return null;
        return matcher.group(3) != null ? downloadPage(song) : songPage(song);
    }

    // ---- search ----

    private String searchPage(Map<String, String> query) {
        String term = query.getOrDefault("s", "").toLowerCase();
        String mode = query.getOrDefault("mode", "title");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        List<String[]> matches = new ArrayList<>();
        // album mode matches the album's title, artist mode the artist, otherwise the song's title
        for (String[] item : mode.equals("album") ? _albums : _songs) {
            String field = mode.equals("artist") ? item[3] : item[2];
            if (field.toLowerCase().contains(term)) matches.add(item);
        }
        int from = Math.min(matches.size(), (page - 1) * PAGE_SIZE);
        List<String[]> rows = matches.subList(from, Math.min(matches.size(), from + PAGE_SIZE));

        StringBuilder html = new StringBuilder("<html><body><table>");
        for (String[] item : rows) {
            if (mode.equals("album")) html.append(albumRow(item));
            else html.append(songRow(item));
        }
        html.append("</table>");
        if (mode.equals("album") && from + PAGE_SIZE < matches.size()) {
            html.append(String.format("<a class=\"xt\" href=\"" + SEARCH + "&amp;mode=album&amp;page=%d\">Next</a>",
                    encode(query.get("s")), page + 1));
        }
        return html.append("</body></html>").toString();
    }

    private String songRow(String[] song) {
        // the row shows the song's best quality, styled when the catalogue gives it a colour
        String[] best = null;
        for (String[] quality : qualities(song))
            if (best == null || bitRate(quality[1]) > bitRate(best[1])) best = quality;
        return String.format("<tr><td><div class=\"tenbh\"><p><a href=\"mp3/%s.html\">%s</a></p><p>%s</p></div></td>"
                + "<td><span class=\"gen\">%s %s</span></td></tr>",
                song[1], escape(song[2]), escape(song[3]), song[4], styled(best[1], best.length > 3 ? best[3] : null));
    }

    private String albumRow(String[] album) {
        String[] quality = album[5].split(" ");
        return String.format("<tr><td class=\"genmed\">%s</td><td class=\"gen\"><a class=\"musictitle\" href=\"%snghe-album/%s.html\">%s</a>"
                + " (%s) %s %s</td></tr>",
                album[6].equals("-") ? "" : "<img src=\"" + SITE + "images/album_cover/" + album[1] + ".png\">",
                SITE, album[1], escape(album[2]), album[4], escape(album[3]),
                styled(quality[0], quality.length > 1 ? quality[1] : null));
    }

    // ---- song, download and album pages ----

    private String songPage(String[] song) {
        return String.format("<html><head><meta property=\"og:image\" content=\"%simages/song_cover/%s.png\"></head><body>"
                + "<h1 class=\"maintitle\">%s</h1><a href=\"" + SEARCH + "&amp;mode=artist\">%s</a>"
                + "<a href=\"%smp3/%s_download.html\">Download</a></body></html>",
                SITE, song[1], escape(song[2]), encode(song[3]), escape(song[3]), SITE, song[1]);
    }

    private String downloadPage(String[] song) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (String[] quality : qualities(song)) {
            String format = quality[0];
            boolean byFormat = quality[1].equals("500kbps") || quality[1].equals("Lossless");
            String folder = byFormat ? format.toLowerCase() : Integer.toString(bitRate(quality[1]));
            String file = String.format("http://data.chiasenhac.com/downloads/%s/2/%s001-a1b2c3/%s/%s - %s [%s %s].%s",
                    song[1], song[1], folder, song[2], song[3], format, quality[1], format.toLowerCase());
            html.append(String.format("<div><a href=\"%s\" onmouseover=\"showTip()\">&raquo; Download: %s %s %s MB</a></div>",
                    escape(file), format, styled(quality[1], quality.length > 3 ? quality[3] : null), quality[2]));
        }
        if (song[5].contains("spectrum")) {
            html.append("<img src=\"" + SITE + "images/spectrum/" + song[1] + ".png\">");
        }
        return html.append("</body></html>").toString();
    }

    private String albumPage(String[] album) {
        StringBuilder html = new StringBuilder(String.format(
                "<html><head><meta property=\"og:image\" content=\"%simages/album_cover/%s.png\"></head><body>"
                + "<div class=\"playlist_prv\"><span class=\"cattitle\">Nghe playlist: Album: %s</span></div>",
                SITE, album[1], escape(album[2])));
        for (String id : album[7].split(",")) {
            String[] song = _songsById.get(id);
            html.append(String.format("<div class=\"gen\"><a class=\"musictitle\" title=\"Nghe bai hat %s\" href=\"mp3/%s.html\">%s</a> - %s</div>",
                    escape(song[2]), song[1], escape(song[2]), escape(song[3])));
        }
        return html.append("</body></html>").toString();
    }

    /**
     * Serves images/song_cover/ID.png, images/album_cover/ID.png and images/spectrum/ID.png for the
     * catalogue entries that have that image; any other image is missing.
     */
    private byte[] image(String path) throws IOException {
        Matcher matcher = IMAGE_PATH.matcher(path);
        if (!matcher.matches()) return null;
        String kind = matcher.group(1);
        String[] entry = (kind.equals("album_cover") ? _albumsById : _songsById).get(matcher.group(2));
        String images = entry == null ? "" : entry[0].equals("album") ? entry[6] : entry[5];
        boolean present = images.contains(kind.equals("spectrum") ? "spectrum" : "cover");
        return present ? Files.readAllBytes(STUBS.resolve("images").resolve(kind + ".png")) : null;
    }

    // ---- helpers ----

    /**
     * A song's qualities: format, quality, size in MB and, when styled, the colour.
     */
    private static List<String[]> qualities(String[] song) {
        List<String[]> result = new ArrayList<>();
        for (String quality : song[6].split(";"))
            result.add(quality.split(" "));
        return result;
    }

    private static int bitRate(String quality) {
        return quality.equals("Lossless") ? Integer.MAX_VALUE : Integer.parseInt(quality.replace("kbps", ""));
    }

    private static String styled(String text, String colour) {
        return colour == null ? text : String.format("<span style=\"color: %s\">%s</span>", colour, text);
    }

    private static Map<String, String> parameters(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> result = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                result.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return result;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
