/*
 * Base type for the song detail fragment layout. It exposes the nested SongDetailBinding and
 * leaves setViewModel to subclasses. The static inflate and bind methods go through
 * DataBindingUtil or the ViewDataBinding bind helper with the song_detail_fragment layout id, so
 * the concrete binding for that layout is chosen by the library and returned as this type.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class SongDetailFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.quavoro.chiasenhacdownloader.databinding.SongDetailBinding songDetail;

    /**
     * localFieldCount is passed straight to the base class. songDetail is stored as given and must
     * be the binding of the nested song detail view.
     */
    protected SongDetailFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root_, int localFieldCount
        , com.quavoro.chiasenhacdownloader.databinding.SongDetailBinding songDetail
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.songDetail = songDetail;
    }
    //abstract setters
    public abstract void setViewModel(@Nullable com.quavoro.chiasenhacdownloader.viewmodels.SongDetailViewModel viewModel);
    @NonNull
    public static SongDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The layout id makes DataBindingUtil build the matching concrete binding. attachToRoot
        // decides whether the result is added to root.
        return android.databinding.DataBindingUtil.<SongDetailFragmentBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return android.databinding.DataBindingUtil.<SongDetailFragmentBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static SongDetailFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The base helper looks up the binding for this layout id and view. The cast assumes that
        // lookup returns a subclass of this type.
        return (SongDetailFragmentBinding)bind(bindingComponent, view, com.quavoro.chiasenhacdownloader.R.layout.song_detail_fragment);
    }
}
