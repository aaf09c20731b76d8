/*
 * Row holder for search results that wraps each SearchResultItem in a new view model, binds it,
 * then selects the title and subtitle views.
 */
package com.quavoro.chiasenhacdownloader.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.chiasenhacdownloader.databinding.SearchItemBinding;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;
import com.quavoro.chiasenhacdownloader.viewmodels.SearchResultItemViewModel;

public class SearchResultItemViewHolder extends RecyclerView.ViewHolder {

    private SearchItemBinding _binding;

    public SearchResultItemViewHolder(View itemView) {
        super(itemView);

        _binding = DataBindingUtil.bind(itemView);
    }

    public void bindItem(SearchResultItem searchResultItem) {
        _binding.setViewModel(new SearchResultItemViewModel(searchResultItem, _binding.getRoot()));
        _binding.executePendingBindings();
        // A TextView runs marquee scrolling only while selected, so both views are selected after
        // binding has set their text.
        _binding.searchItemTitle.setSelected(true);
        _binding.searchItemSubtitle.setSelected(true);
    }

}
