/*
 * Searches songs by title or artist and reads a song page and its download page into SongSummary
 * and SongDetail models. Pages come through an HtmlParser, so the download page, read first as XML
 * for the links and then for the spectrum image, can be served from the shared cache the second
 * time. Each download link becomes a DownloadDetail whose URL is rebuilt from one template taken
 * from a sample link; the list is then sorted by bit rate and cut to one entry per bit rate.
 */
package com.quavoro.chiasenhac.lib.parsers;

import com.quavoro.chiasenhac.lib.models.DownloadDetail;
import com.quavoro.chiasenhac.lib.models.SongDetail;
import com.quavoro.chiasenhac.lib.models.SongSummary;
import com.quavoro.chiasenhac.lib.utils.UrlTemplates;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SongParser {
    /**
     * pageIndex is zero-based; isArtist picks the artist template over the title template.
     */
    public ArrayList<SongSummary> searchSong(String query, int pageIndex, boolean isArtist) {
        String searchSongUrl = constructSearchSongQueryUrl(query, pageIndex, isArtist);

        return this.parseSongSearchResults(searchSongUrl);
    }

    public SongDetail getSongDetail(String pageUrl) {
        SongDetail songDetail = new SongDetail();
        Document documentPage = _htmlParser.getDocument(pageUrl);

        if (documentPage != null) {
            songDetail.Title = documentPage.select(".maintitle").first().text();
            songDetail.Artist = documentPage.select("a[href~=artist]").first().text();

            songDetail.ImageUrl = _htmlParser.extractImageUrlFromPage(documentPage);

            Element element = documentPage.select("a[href~=download]").first();
            String downloadPageUrl = (element != null) ? element.attr("href") : null;

            if (downloadPageUrl != null) {
                getDownloadDetails(downloadPageUrl, songDetail);
                getSpectrumImage(downloadPageUrl, songDetail);
            }
        }

        return songDetail;
    }

    private ArrayList<SongSummary> parseSongSearchResults(String pageUrl) {
        ArrayList<SongSummary> songs = new ArrayList<>();
        Document documentPage = _htmlParser.getDocument(pageUrl);

        if (documentPage != null) {
            // Four lists are read in parallel by index: the first and second p of each .tenbh
            // block, the i-th .gen block and the i-th link inside .tenbh. The count comes from the
            // titles, so the other lists must be at least as long.
            Elements titleElements = documentPage.select(".tenbh > p:eq(0)");
            Elements artistElements = documentPage.select(".tenbh > p:eq(1)");
            Elements genElements = documentPage.select(".gen");
            Elements pageElements = documentPage.select(".tenbh a");

            int songCount = titleElements.size();

            for (int i = 0; i < songCount; i++) {
                SongSummary song = new SongSummary();

                song.Title = titleElements.get(i).text();
                song.Artist = artistElements.get(i).text();

                Element element = genElements.get(i);
                Element spanElement = element.select("> span").first();

                if (spanElement != null) {
                    // With a direct span child, the duration is the block's own text outside the
                    // span, and quality and colour come from the span.
                    song.Duration = element.ownText();
                    song.Quality = spanElement.text();
                    song.QualityColor = spanElement.attr("style").split(" ")[1];
                }
                else {
                    // Otherwise the text is split on spaces, e.g. "4:05 320kbps" gives duration
                    // "4:05" and quality "320kbps".
                    song.Duration = element.text().split(" ")[0];
                    song.Quality = element.text().split(" ")[1];
                    song.QualityColor = "black";
                }

                song.PageUrl = String.format(UrlTemplates.SONG_PAGE_URL_TEMPLATE, pageElements.get(i).attr("href"));

                songs.add(song);
            }
        }

        return songs;
    }

    private String constructSearchSongQueryUrl(String query, int pageIndex, boolean isArtist) {
        String encodedQuery;

        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        if (isArtist) {
            return String.format(UrlTemplates.SEARCH_SONG_BY_ARTIST_URL_TEMPLATE, encodedQuery, pageIndex+1);
        } else {
            return String.format(UrlTemplates.SEARCH_SONG_BY_TITLE_URL_TEMPLATE, encodedQuery, pageIndex+1);
        }
    }

    private void getDownloadDetails(String downloadPageUrl, SongDetail songDetail) {
        Document documentPage = _htmlParser.getDocument(downloadPageUrl, true);

        if (documentPage != null) {
            Elements downloadElements = documentPage.select("a[href~=download][onmouseover]");
            // One URL template is built from the last link and reused for every download; with no
            // link there is nothing to build.
            String downloadUrlFormat = downloadElements.isEmpty() ? null : getDownloadUrlFormat(downloadElements.last().attr("href"));

            for(Element element : downloadElements) {
                // Text through the last colon is dropped when "Download" comes before it, and the
                // rest is split on spaces. For example ": MP3 320kbps 9.52 MB" gives format MP3,
                // quality 320kbps and size 9.52; the unit is a fourth token and is not kept.
                String[] info = element.text().replaceAll(".+Download.*:", "").trim().split(" ");
                DownloadDetail download = new DownloadDetail();
                download.FileFormat = info[0];
                download.Quality = info[1];

                Element qualityElement = element.select("span").first();
                // Without a span the colour defaults to darkgreen; otherwise it is the second
                // token of the span's style.
                download.QualityColor = (qualityElement != null) ? qualityElement.attr("style").split(" ")[1] : "darkgreen";

                download.FileSize = info[2];
                download.DownloadUrl = this.constructDownloadUrl(downloadUrlFormat, download);
                songDetail.Downloads.add(download);
            }

            // sorting
            Collections.sort(songDetail.Downloads, new DownloadDetailComparator());

            //remove duplicate downloads in list
            for(int i = 1 ; i < songDetail.Downloads.size() ; i++){
                // Sorting puts equal bit rates next to each other, and Collections.sort is stable,
                // so the first of each run in page order is kept. The i-- rechecks the entry that
                // slides into slot i.
                if(songDetail.Downloads.get(i).BitRate() == songDetail.Downloads.get(i-1).BitRate()){
                    songDetail.Downloads.remove(i--);
                }
            }

        }
    }

    private Pattern _downloadUrlPattern = Pattern.compile(".*(\\d+\\/){2}[0-9a-z\\-]+\\/");
    /**
     * The greedy pattern takes everything up to the last run of two numeric path segments plus one
     * segment of lowercase letters, digits or dashes, each ending in a slash, and keeps that
     * prefix unchanged.
     */
    private String getDownloadUrlFormat(String sampleDownloadUrl) {
        String downloadUrlFormat = null;
        Matcher matcher = _downloadUrlPattern.matcher(sampleDownloadUrl);

        if (matcher.find()) {
            String downloadTypeUrl = matcher.group(0);
            // With the prefix replaced by a space, piece 1 of the split on / or [ is the file name
            // between the quality folder and the bracket. Its percent signs are doubled so they
            // survive the later String.format.
            String fileNameFormat = sampleDownloadUrl.replace(downloadTypeUrl, " ").split("[\\/\\[]")[1].replaceAll("%", "%%").trim();
            // placeholders: quality folder, file format, quality, file extension
            downloadUrlFormat = String.format("%s%%s/%s%%%%20[%%s%%%%20%%s].%%s", downloadTypeUrl, fileNameFormat);
        }

        return downloadUrlFormat;
    }

    private String constructDownloadUrl(String downloadUrlFormat, DownloadDetail download) {
        // The folder is the numeric bit rate, except for 500kbps and Lossless, which use the
        // lower-cased file format, e.g. FLAC gives "flac".
        String quality = Integer.toString(download.BitRate());

        if (download.Quality.equals("500kbps") || download.Quality.equals("Lossless")) {
            quality = download.FileFormat.toLowerCase();
        }

        return String.format(downloadUrlFormat, quality, download.FileFormat, download.Quality, download.FileFormat.toLowerCase());
    }

    private void getSpectrumImage(String chiaTachPageUrl, SongDetail songDetail) {
        Document documentPage = _htmlParser.getDocument(chiaTachPageUrl);

        if (documentPage != null) {
            // Takes the first image whose src contains "spectrum"; without one the URL is set to
            // null.
            Element element = documentPage.select("img[src~=spectrum]").first();
            songDetail.SpectrumImageUrl = (element != null) ? element.attr("src") : null;
        }
    }

    /**
     * Orders downloads by ascending BitRate().
     */
    private class DownloadDetailComparator implements Comparator<DownloadDetail> {
        @Override
        public int compare(DownloadDetail first, DownloadDetail second) {
            int firstBitRate = first.BitRate();
            int secondBitRate = second.BitRate();
            return (firstBitRate == secondBitRate ? 0 : (firstBitRate < secondBitRate ? -1 : 1));
        }
    }

    private HtmlParser _htmlParser = new HtmlParser();
}
