/*
 * RecyclerView adapter for a list of album songs: it inflates album_song_item rows and hands each
 * AlbumSongDetail to an AlbumSongViewHolder, which binds it.
 */
package com.quavoro.chiasenhacdownloader.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavoro.chiasenhac.lib.models.AlbumSongDetail;
import com.quavoro.chiasenhacdownloader.R;

import java.util.ArrayList;

public class AlbumSongAdapter extends RecyclerView.Adapter<AlbumSongViewHolder> {

    private ArrayList<AlbumSongDetail> _albumSongs;

    public AlbumSongAdapter(ArrayList<AlbumSongDetail> albumSongs) {
        // The list is held by reference, so later edits to it appear only after the adapter is
        // notified.
        _albumSongs = albumSongs;
    }

    @Override
    public AlbumSongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_song_item, parent, false);

        return new AlbumSongViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AlbumSongViewHolder holder, int position) {
        holder.bindItem(_albumSongs.get(position));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; an empty list shows no rows.
        return _albumSongs.size();
    }
}
