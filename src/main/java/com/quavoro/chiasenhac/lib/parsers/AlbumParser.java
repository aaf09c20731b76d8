/*
 * Searches the site for albums and reads album pages, turning their HTML into AlbumSummary and
 * AlbumDetail models. A search first walks the paged result links from page one until it reaches
 * the requested page, then parses that page's entries. Result and detail pages load through an
 * HtmlParser, whose page cache is static, but the page walk fetches with Jsoup directly. Year,
 * quality and artist are cut from each entry's plain text with regular expressions, and the artist
 * step needs the year and quality found first.
 */
package com.quavoro.chiasenhac.lib.parsers;

import com.quavoro.chiasenhac.lib.models.AlbumDetail;
import com.quavoro.chiasenhac.lib.models.AlbumSongDetail;
import com.quavoro.chiasenhac.lib.models.AlbumSummary;
import com.quavoro.chiasenhac.lib.utils.UrlTemplates;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AlbumParser {
    /**
     * pageIndex counts from zero, and an empty list means that page does not exist or could not be
     * reached.
     */
    public ArrayList<AlbumSummary> searchAlbum(String query, int pageIndex) {
        String searchPageUrl = this.findAlbumSearchPageUrl(query, pageIndex);
        if (searchPageUrl == null) {
            // There is no such page, or it could not be reached, so there are no more albums.
            return new ArrayList<>();
        }
        return this.parseAlbumSearchResults(searchPageUrl);
    }

    public AlbumDetail getAlbumDetail(String pageUrl) {
        AlbumDetail albumDetail = new AlbumDetail();
        Document documentPage = _htmlParser.getDocument(pageUrl);

        if (documentPage != null) {
            // The site's fixed heading prefix is stripped to leave only the album title.
            albumDetail.Title = documentPage.select(".playlist_prv .cattitle").first().text().replace("Nghe playlist: Album: ", "");
            albumDetail.ImageUrl = _htmlParser.extractImageUrlFromPage(documentPage);

            // Song rows are the .gen blocks holding a link whose title contains the word Nghe. The
            // artist is the row text without "title - ", and the link's href fills the song page
            // template.
            Elements albumSongElements = documentPage.select(".gen:has(a[title~=Nghe])");

            for (Element albumSongElement : albumSongElements) {
                String title = albumSongElement.select(".musictitle").text();
                String artist = albumSongElement.text().replace(title + " - ", "").trim();
                String pageLink = String.format(UrlTemplates.SONG_PAGE_URL_TEMPLATE, albumSongElement.select("a[title~=Nghe]").attr("href"));

                AlbumSongDetail albumSong = new AlbumSongDetail();
                albumSong.Title = title;
                albumSong.Artist = artist;
                albumSong.PageUrl = pageLink;

                albumDetail.AlbumSongs.add(albumSong);
            }
        }

        return albumDetail;
    }

    private ArrayList<AlbumSummary> parseAlbumSearchResults(String pageUrl) {
        ArrayList<AlbumSummary> albums = new ArrayList<>();
        Document document = _htmlParser.getDocument(pageUrl);

        if (document != null) {
            // Entries and images are paired by index, so the i-th .gen block takes its image from
            // the i-th .genmed block, and the loop needs at least as many .genmed blocks.
            Elements albumElements = document.select(".gen");
            Elements imgElements = document.select(".genmed");

            int albumCount = albumElements.size();
            for (int i = 0; i < albumCount; i++){

                Element albumElement = albumElements.get(i);
                AlbumSummary album = new AlbumSummary();

                Element element = albumElement.select(".musictitle").first();
                album.Title = (element != null ? element.text() : null);

                String albumText = albumElement.text();

                album.Year = extractYear(albumText);

                element = albumElement.select("span[style]").first();
                if (element != null) {
                    album.Quality = element.text();
                    // The colour is the second space-separated token of the style, e.g. "color:
                    // red" gives "red".
                    album.QualityColor = element.attr("style").split(" ")[1];
                }
                else {
                    album.Quality = extractAlbumQuality(albumText);
                    album.QualityColor = "black";
                }

                // Must run after Year and Quality are set, because both are cut out of the text to
                // leave the artist.
                album.Artist = extractAlbumArtist(albumText, album.Title, album.Year, album.Quality);

                Element titleElement = albumElements.get(i).select(".musictitle").first();

                album.PageUrl = titleElement.attr("href");

                Element imgElement = imgElements.get(i).select("img").first();
                album.ImageUrl = (imgElement != null ? imgElement.attr("src") : null);

                albums.add(album);
            }
        }

        return albums;
    }

    private String findAlbumSearchPageUrl(String query, int pageIndex) {
        // The walk starts at page one (index 0 becomes page 1) and each step moves to the href of
        // the page's first .xt link. A URL that already contains page=N+1 for zero-based index N
        // needs no request, and a page without an .xt link ends the walk with null.
        String searchAlbumUrl = constructSearchAlbumQueryUrl(query, 0);

        try {
            Document document;

            // follow the "next page" links until the requested page is reached
            while (!searchAlbumUrl.contains(String.format("page=%d", pageIndex+1))) {
                document = Jsoup.connect(searchAlbumUrl).get();

                Element searchResultPage = document.select(".xt").first();

                if (searchResultPage == null) {
                    return null;
                }

                searchAlbumUrl = searchResultPage.attr("href");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The requested page could not be reached, so the caller gets null.
            return null;
        }

        return searchAlbumUrl;
    }

    private String constructSearchAlbumQueryUrl(String query, int pageIndex) {
        String encodedQuery;

        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        return String.format(UrlTemplates.SEARCH_ALBUM_URL_TEMPLATE, encodedQuery, pageIndex+1);
    }

    private Pattern _yearPattern = Pattern.compile("\\([0-9]{4}\\)");
    private String extractYear(String text)
    {
        Matcher matcher = _yearPattern.matcher(text);
        // Takes the first four digits in parentheses and drops the brackets, e.g. "(2015)" gives
        // "2015"; null when there are none.
        return matcher.find()? matcher.group(0).replaceAll("[()]", "") : null ;
    }

    private Pattern _albumPattern = Pattern.compile(".+(Lossless|kbps)");
    private String extractAlbumArtist(String text, String albumTitle, String year, String albumQuality)
    {
        String artist = null;
        Matcher matcher = _albumPattern.matcher(text);

        // The greedy match runs to the last Lossless or kbps in the text; with neither, the artist
        // stays null.
        if (matcher.find()) {
            artist = matcher.group(0);

            if (year != null && year.length() > 0)
            {
                // The title is quoted, so its parentheses and other regex characters match only
                // themselves. The pattern removes everything from the title through "(year)".
                String yearPattern = String.format("%s.+\\(%s\\)", Pattern.quote(albumTitle), year);
                artist = artist.replaceAll(yearPattern, "");
            }
            else {
                artist = artist.replace(albumTitle, "");
            }

            if (albumQuality != null)
            {
                artist = artist.replace(albumQuality, "");
            }

            // Example: "Hello (2015) Adele 320kbps" loses "Hello (2015)", then "320kbps", and the
            // trim leaves "Adele".
            artist = artist.trim();
        }

        return artist;
    }

    private Pattern _qualityPattern = Pattern.compile("Lossless|([0-9]+kbps)");
    private String extractAlbumQuality(String text)
    {
        Matcher matcher = _qualityPattern.matcher(text);
        // Returns the first "Lossless", or digits followed by kbps such as "320kbps", or null.
        return matcher.find() ? matcher.group(0).trim() : null;
	}

    private HtmlParser _htmlParser = new HtmlParser();
}
