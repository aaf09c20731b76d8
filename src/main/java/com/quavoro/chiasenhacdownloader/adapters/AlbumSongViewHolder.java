/*
 * Row holder that binds an album song to its layout through data binding, building a fresh
 * AlbumSongViewModel each time the row is bound.
 */
package com.quavoro.chiasenhacdownloader.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavoro.chiasenhac.lib.models.AlbumSongDetail;
import com.quavoro.chiasenhacdownloader.databinding.AlbumSongBinding;
import com.quavoro.chiasenhacdownloader.viewmodels.AlbumSongViewModel;

public class AlbumSongViewHolder extends RecyclerView.ViewHolder {

    private AlbumSongBinding _binding;

    public AlbumSongViewHolder(View itemView) {
        super(itemView);

        _binding = DataBindingUtil.bind(itemView);
    }

    public void bindItem(AlbumSongDetail albumSong) {
        _binding.setViewModel(new AlbumSongViewModel(albumSong, _binding.getRoot()));
        // Applies the new model at once, so a recycled row does not briefly show the previous
        // song.
        _binding.executePendingBindings();
    }
}
