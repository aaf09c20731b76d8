/*
 * Abstract binding for album_detail_fragment that exposes the nested album_detail binding as
 * albumDetail, while a concrete subclass supplies setViewModel. The inflate overloads either fill
 * in the default binding component or hand the layout id to DataBindingUtil, which picks the
 * implementation. bind wraps an already inflated view the same way.
 */
package com.quavoro.chiasenhacdownloader.databinding;

import android.databinding.ViewDataBinding;

public abstract class AlbumDetailFragmentBinding extends ViewDataBinding {
    // views
    public final com.quavoro.chiasenhacdownloader.databinding.AlbumDetailBinding albumDetail;
    /**
     * localFieldCount is passed straight through for the subclass's observed fields.
     */
    protected AlbumDetailFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , com.quavoro.chiasenhacdownloader.databinding.AlbumDetailBinding albumDetail) {
        super(bindingComponent, root_, localFieldCount);
        this.albumDetail = albumDetail;
    }
    public abstract void setViewModel(com.quavoro.chiasenhacdownloader.viewmodels.AlbumDetailViewModel ViewModel);

    public static AlbumDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AlbumDetailFragmentBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment, root, attachToRoot, bindingComponent);
    }
    public static AlbumDetailFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike AlbumDetailBinding, inflating without a parent still resolves through
        // DataBindingUtil by layout id.
        return android.databinding.DataBindingUtil.<AlbumDetailFragmentBinding>inflate(inflater, com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment, null, false, bindingComponent);
    }
    public static AlbumDetailFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AlbumDetailFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding for album_detail_fragment, the
        // layout id passed here.
        return (AlbumDetailFragmentBinding)bind(bindingComponent, view, com.quavoro.chiasenhacdownloader.R.layout.album_detail_fragment);
    }
}
