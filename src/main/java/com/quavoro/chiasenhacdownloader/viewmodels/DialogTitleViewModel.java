/*
 * Inflates a dialog title layout, binds itself to it and exposes the root view for use as a custom
 * dialog title. setTitle needs the binding, so the String constructor inflates before it sets the
 * title, and the other two constructors delegate to it.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.databinding.DialogTitleViewBinding;

public class DialogTitleViewModel extends BaseObservable {
    DialogTitleViewBinding _binding;

    private String _title;
    @Bindable
    public String getTitle() { return _title; }
    public void setTitle(String title) {
        _title = title;
        notifyPropertyChanged(BR.title);
        // Uses _binding, so a call to setTitle before inflation would fail; the title view is
        // marked selected again after every change.
        _binding.dialogTitle.setSelected(true);
    }

    public DialogTitleViewModel(Context context) {
        // Starts with no title; the folder chooser uses this form and sets the current path as the
        // title later, in refresh.
        this(context, null);
    }
    public DialogTitleViewModel(Context context, int titleResId) {
        this(context, context.getResources().getString(titleResId));
    }
    public DialogTitleViewModel(Context context, String title) {
        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_title_view, null, false);
        _binding.setViewModel(this);
        setTitle(title);
    }

    public View getView() { return _binding.getRoot(); }
}
