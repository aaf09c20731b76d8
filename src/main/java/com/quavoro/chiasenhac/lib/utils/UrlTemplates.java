/*
 * Format strings for chiasenhac search and song page addresses; each search template takes the
 * query text for %s and the result page number for %d.
 */
package com.quavoro.chiasenhac.lib.utils;

public class UrlTemplates {

    public final static String SEARCH_SONG_BY_TITLE_URL_TEMPLATE =
            "http://search.chiasenhac.vn/search.php?s=%s&cat=music&page=%d";

    public final static String SEARCH_SONG_BY_ARTIST_URL_TEMPLATE =
            "http://search.chiasenhac.vn/search.php?s=%s&cat=music&mode=artist&page=%d";

    public final static String SEARCH_ALBUM_URL_TEMPLATE =
            "http://search.chiasenhac.vn/search.php?s=%s&cat=music&mode=album&page=%d";

    /**
     * The %s is a path appended after the site root.
     */
    public final static String SONG_PAGE_URL_TEMPLATE =
            "http://chiasenhac.vn/%s";
}
