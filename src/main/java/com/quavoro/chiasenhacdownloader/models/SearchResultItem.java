/*
 * A flat view of one search hit, shared by songs and albums, plus the bundle keys used to pass
 * page and quality URLs between screens; Time holds a song's duration or an album's year.
 */
package com.quavoro.chiasenhacdownloader.models;

public class SearchResultItem {
    public enum ItemType {
        ITEM_TYPE_SONG,
        ITEM_TYPE_ALBUM
    }

    public String Title;
    public String Subtitle;
    public String Time;
    public String Quality;
    public String QualityColor;
    public String PageUrl;
    public String ImageUrl;
    public ItemType Type;
    public static final String SEARCH_RESULT_ITEM_PAGE_URL = "SEARCH_RESULT_ITEM_PAGE_URL";
    public static final String SEARCH_RESULT_ITEM_TYPE = "SEARCH_RESULT_ITEM_TYPE";
    public static final String SONG_QUALITY_URL = "SONG_QUALITY_URL";
}
