/*
 * Holds a title and an optional subtitle for a header layout. Both are set once in the
 * constructor, and the setters are private, so the values never change after construction.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.quavoro.chiasenhacdownloader.BR;

public class DescriptionViewModel extends BaseObservable {

    private String _title;
    @Bindable
    public String getTitle() { return _title; }
    private void setTitle(String title) {
        _title = title;
        notifyPropertyChanged(BR.title);
    }

    private String _subtitle;
    @Bindable
    public String getSubtitle() { return _subtitle; }
    private void setSubtitle(String subtitle) {
        _subtitle = subtitle;
        notifyPropertyChanged(BR.subtitle);
    }

    public DescriptionViewModel(String title, String subtitle) {
        // Goes through the setters, which notify, although nothing can be observing yet at
        // construction.
        setTitle(title);
        setSubtitle(subtitle);
    }
}
