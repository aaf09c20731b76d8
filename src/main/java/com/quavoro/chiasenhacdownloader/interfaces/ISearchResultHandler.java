/*
 * Receives the outcome of a search: either a list of items, or notice of cancellation.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

import java.util.ArrayList;

public interface ISearchResultHandler {
    void onSearchResult(ArrayList<SearchResultItem> result);

    void onCancelledSearch();
}
