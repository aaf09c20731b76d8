/*
 * Describes one search by its text, result page and mode, and its hash serves as the search cache
 * key; QueryString must be non-null before hashing.
 */
package com.quavoro.chiasenhacdownloader.models;

public class SearchQuery {
    public enum SearchMode {
        SEARCH_MODE_TITLE,
        SEARCH_MODE_ARTIST,
        SEARCH_MODE_ALBUM
    }

    public String QueryString;
    public int QueryPage = 0;
    public SearchMode QueryMode = SearchMode.SEARCH_MODE_TITLE;

    @Override
    public int hashCode() {
        return QueryString.hashCode() ^ QueryPage ^ QueryMode.hashCode();
    }
}
