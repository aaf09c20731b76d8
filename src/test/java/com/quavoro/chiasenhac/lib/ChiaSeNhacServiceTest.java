/*
 * Checks the service's parsers and the LruCache against pages served by MusicSite, which the class
 * starts once before any test runs. Each parser test calls one service method with a query or page
 * URL, takes the first model it returns and compares chosen public fields with the values those
 * pages hold. The cache test drives LruCache on its own, with no site involved.
 */
package com.quavoro.chiasenhac.lib;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.quavoro.chiasenhac.lib.models.AlbumSummary;
import com.quavoro.chiasenhac.lib.models.DownloadDetail;
import com.quavoro.chiasenhac.lib.models.SongDetail;
import com.quavoro.chiasenhac.lib.models.SongSummary;
import com.quavoro.chiasenhac.lib.utils.LruCache;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubs.MusicSite;

/**
 * The parsers' rules, read from the music site stand-in.
 */
public class ChiaSeNhacServiceTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own service.
     */
    private final ChiaSeNhacService _service = new ChiaSeNhacService();

    @BeforeClass
    public static void startSite() throws Exception {
        MusicSite.start();
    }

    @Test
    public void qualityAndColourComeFromTheStyledSpanElseFromTheRowText() {
        // A song row whose quality sits in a styled span yields that span's text and colour. A row
        // without one takes the quality from the row text and gets black.
        SongSummary styled = _service.searchSongByTitle("love story", 0).get(0);
        assertEquals(asList("4:15", "Lossless", "purple"), asList(styled.Duration, styled.Quality, styled.QualityColor));
        SongSummary plain = _service.searchSongByTitle("letter", 0).get(0);
        assertEquals(asList("5:02", "128kbps", "black"), asList(plain.Duration, plain.Quality, plain.QualityColor));
        // The summary also carries the song page URL, in the same form that getSongDetail takes
        // below.
        assertEquals("http://chiasenhac.vn/mp3/1003.html", plain.PageUrl);

        // Albums follow the same rule: vol. 4 has a styled quality and vol. 2 does not. Vol. 2
        // still yields its artist.
        AlbumSummary styledAlbum = _service.searchAlbum("golden hits vol. 4", 0).get(0);
        assertEquals(asList("320kbps", "red"), asList(styledAlbum.Quality, styledAlbum.QualityColor));
        AlbumSummary plainAlbum = _service.searchAlbum("golden hits vol. 2", 0).get(0);
        assertEquals(asList("Lossless", "black", "Thu Ha"), asList(plainAlbum.Quality, plainAlbum.QualityColor, plainAlbum.Artist));
    }

    @Test
    public void albumArtistAndYearAreTakenOutOfTheRowTextAroundATitleWithParentheses() {
        // The parentheses belong to the title and must stay in Title. They must not be taken as
        // the boundary of the artist or year.
        AlbumSummary album = _service.searchAlbum("deluxe", 0).get(0);
        assertEquals(asList("Summer Hits (Deluxe)", "Various Artists", "2016"), asList(album.Title, album.Artist, album.Year));
    }

    @Test
    public void albumSearchWalksToTheAskedPageAndPastTheLastFindsNone() {
        // Pages count from 0, so page 1 starts with Vol. 11. Page 2 is past the last page and
        // gives an empty list rather than null.
        assertEquals("Golden Hits Vol. 11", _service.searchAlbum("golden", 1).get(0).Title);
        assertEquals(0, _service.searchAlbum("golden", 2).size());
    }

    @Test
    public void pageCacheHoldsItsSizeThenDropsTheLeastRecentlyUsed() {
        // With capacity 2, putting a and then b fills the cache. Reading a makes b the least
        // recently used, so putting c evicts b. keySet then iterates from least to most recently
        // used, which gives a, c.
        LruCache<String, String> cache = new LruCache<>(2);
        cache.put("a", "A");
        cache.put("b", "B");
        cache.get("a");
        cache.put("c", "C");
        assertEquals(asList("a", "c"), new ArrayList<>(cache.keySet()));
    }

    @Test
    public void downloadsKeepOneOfEachBitRateInRisingOrder() {
        // Song 1002 repeats some bit rates. Only one download per rate is kept, sorted by rate
        // ascending whatever the format, so 128kbps comes before 320kbps.
        SongDetail song = _service.getSongDetail("http://chiasenhac.vn/mp3/1002.html");
        List<String> downloads = new ArrayList<>();
        for (DownloadDetail download : song.Downloads)
            downloads.add(download.FileFormat + " " + download.Quality + " " + download.QualityColor + " " + download.FileSize);
        assertEquals(asList("MP3 128kbps darkgreen 3.5", "M4A 320kbps red 8.9"), downloads);
    }

    @Test
    public void downloadUrlIsBuiltForEachQuality() {
        // Each URL is the file base, then a folder per quality (128, 320, m4a, flac), then "title
        // - artist". After that come the bracketed format and quality, with spaces encoded as %20,
        // and the format's extension.
        SongDetail song = _service.getSongDetail("http://chiasenhac.vn/mp3/1001.html");
        String base = "http://data.chiasenhac.com/downloads/1001/2/1001001-a1b2c3/";
        List<String> urls = new ArrayList<>();
        for (DownloadDetail download : song.Downloads)
            urls.add(download.DownloadUrl);
        assertEquals(asList(base + "128/Love Story Again - Hoang Long%20[MP3%20128kbps].mp3",
                base + "320/Love Story Again - Hoang Long%20[MP3%20320kbps].mp3",
                base + "m4a/Love Story Again - Hoang Long%20[M4A%20500kbps].m4a",
                base + "flac/Love Story Again - Hoang Long%20[FLAC%20Lossless].flac"), urls);
    }
}
