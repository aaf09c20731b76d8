package com.quavoro.chiasenhacdownloader.databinding;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding for layout-land/album_detail_fragment. The landscape layout places the same bound views
 * at the same indexes side by side, so it binds exactly as the portrait one.
 */
public class AlbumDetailFragmentBindingLandImpl extends AlbumDetailFragmentBindingImpl  {

    /**
     * Adds nothing: the landscape layout binds through the same slots and flags as the portrait
     * one.
     */
    public AlbumDetailFragmentBindingLandImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
