package com.quavoro.chiasenhacdownloader.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

import java.util.ArrayList;

/**
 * Shows one search_item card for each search result; the list is held as given and not copied, so
 * the view model's later additions show after a notify.
 */
public class SearchResultItemAdapter extends RecyclerView.Adapter<SearchResultItemViewHolder> {

    private ArrayList<SearchResultItem> _resultItems;

    public SearchResultItemAdapter(ArrayList<SearchResultItem> resultItems) {
        _resultItems = resultItems;
    }

    @Override
    public SearchResultItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches the card itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_item, parent, false);

        return new SearchResultItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchResultItemViewHolder holder, int position) {
        holder.bindItem(_resultItems.get(position));
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list each time, so changes to it need a notify before
        // the next layout.
        return _resultItems.size();
    }
}
