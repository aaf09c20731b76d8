/*
 * Runs a folder picker dialog over the file system: the constructor builds the chooser and a
 * second new-folder dialog, then lists the starting folder. _currentPath and the _folders name
 * list are shared state; refresh rewrites both, the adapter shows the list, and item clicks map a
 * name back to a File through getPath. After the chooser is shown its neutral button gets its own
 * listener, so creating a folder keeps the chooser open, and confirming the chooser hands
 * _currentPath to the handler.
 */
package com.quavoro.chiasenhacdownloader.viewmodels;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.quavoro.chiasenhacdownloader.BR;
import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.adapters.FolderListAdapter;
import com.quavoro.chiasenhacdownloader.databinding.FolderChooserBinding;
import com.quavoro.chiasenhacdownloader.databinding.NewFolderDialogBinding;
import com.quavoro.chiasenhacdownloader.interfaces.IFolderChooserResultHandler;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

public class FolderChooserViewModel extends BaseObservable implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener, DialogInterface.OnShowListener, View.OnClickListener {
    /**
     * Marker entry for the parent folder; getPath turns it back into the parent of _currentPath.
     */
    private static String PARENT_DIR = "..";

    /**
     * Holds names only, not paths; each name is resolved against _currentPath, so the list must be
     * rebuilt whenever _currentPath changes.
     */
    private ArrayList<String> _folders = new ArrayList<>();

    private File _currentPath;

    private FolderListAdapter _folderListAdapter;
    private FolderListAdapter getFolderListAdapter() {
        if (_folderListAdapter == null) {
            _folderListAdapter = new FolderListAdapter(_context, _folders);
        }

        return _folderListAdapter;
    }

    private class FolderFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Lists only folders the app can both read and write; refresh applies the same test to
            // the parent before offering '..'.
            return pathname.isDirectory() && pathname.canRead() && pathname.canWrite();
        }
    }

    private String _newFolderName;
    @Bindable
    public String getNewFolderName() { return _newFolderName; }
    private void setNewFolderName(String newFolderName) {
        _newFolderName = newFolderName;
        notifyPropertyChanged(BR.newFolderName);
    }

    private Context _context;
    private IFolderChooserResultHandler _handler;
    private DialogTitleViewModel _fileDialogTitleViewModel;
    private AlertDialog _dialog;
    private AlertDialog _newFolderDialog;

    public FolderChooserViewModel(Context context, File startFolderPath, IFolderChooserResultHandler handler) {
        _context = context;
        _handler = handler;

        LayoutInflater inflater = LayoutInflater.from(context);
        FolderChooserBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.folder_chooser_view, null, false);
        binding.setViewModel(this);
        binding.folderList.setAdapter(getFolderListAdapter());
        binding.folderList.setOnItemClickListener(this);

        // Created without a title; refresh sets the current path as the title.
        _fileDialogTitleViewModel = new DialogTitleViewModel(_context);
        // The neutral button gets a null listener because AlertDialog dismisses on any builder
        // button click; onShow later puts a View listener on it that does not dismiss.
        _dialog = new AlertDialog.Builder(context)
                .setCustomTitle(_fileDialogTitleViewModel.getView())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.folder_chooser_ok_btn, this)
                .setNeutralButton(R.string.folder_chooser_new_btn, null)
                .setNegativeButton(R.string.folder_chooser_cancel_btn, this)
                .create();
        _dialog.setOnShowListener(this);
        NewFolderDialogBinding newFolderBinding
                = DataBindingUtil.inflate(inflater, R.layout.new_folder_view, null, false);
        newFolderBinding.setViewModel(this);
        // Copies typed text into _newFolderName, which makeNewFolder reads.
        newFolderBinding.newFolderName.addTextChangedListener(new NewFolderNameChanged(this));
        _newFolderDialog = new AlertDialog.Builder(context)
                .setCustomTitle(new DialogTitleViewModel(_context, R.string.folder_chooser_new_btn).getView())
                .setView(newFolderBinding.getRoot())
                .setPositiveButton(R.string.folder_chooser_ok_btn, this)
                .setNegativeButton(R.string.folder_chooser_cancel_btn, this)
                .create();

        // Runs after both dialogs exist, because refresh updates the title model.
        refresh(startFolderPath);
    }

    public void showDialog() { _dialog.show(); }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes _folders as the last refresh built it; '..' is at 0 when present.
        File newPath = getPath(_folders.get(position));
        refresh(newPath);
    }

    private void refresh(File newPath) {
        // A null path, such as the parent of a root, leaves the folder and the list unchanged.
        if (newPath != null) {
            // Set even when the path is missing; the else branch then walks up. For /a/b/c where
            // only /a exists, it tries /a/b/c, then /a/b, and lists /a.
            _currentPath = newPath;
            if (newPath.exists()) {
                FolderFilter folderFilter = new FolderFilter();
                // listFiles can return null, for example for an unreadable folder;
                // getSortedFolderNames then returns an empty list.
                File[] dirs = newPath.listFiles(folderFilter);
                _folders.clear();
                File parent = newPath.getParentFile();
                // '..' is offered only when the parent passes the same read/write folder filter.
                if (parent != null && folderFilter.accept(parent)) {
                    _folders.add(PARENT_DIR);
                }

                ArrayList<String> dirNames = getSortedFolderNames(dirs);
                for (String file : dirNames) {
                    _folders.add(file);
                }
                // Set only for a folder that exists, so after a walk up the title names the folder
                // actually listed.
                _fileDialogTitleViewModel.setTitle(_currentPath.getPath());

                if (_folderListAdapter != null) {
                    _folderListAdapter.notifyDataSetChanged();
                }
            }
            else {
                if (newPath.getParentFile() != null)
                    refresh(newPath.getParentFile());
            }
        }
    }

    private ArrayList<String> getSortedFolderNames(File[] folders) {
        ArrayList<String> names = new ArrayList<>();

        if (folders != null) {
            for (File folder: folders) {
                names.add(folder.getName());
            }

            // Natural String order is case-sensitive, so 'Zed' sorts before 'alpha'.
            Collections.sort(names);
        }

        return names;
    }

    /**
     * Turns a list entry back into a File; for 'Music' under /sd it gives /sd/Music.
     */
    private File getPath(String dirName) {
        return dirName.equals(PARENT_DIR)
                ? _currentPath.getParentFile()
                : new File(_currentPath, dirName);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both dialogs share this listener, so the dialog's identity decides which set of buttons
        // applies.
        if (dialog == _dialog) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    if (_handler != null) {
                        _handler.onFolderChosen(_currentPath);
                    }
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    showNewFolderDialog();
                    return; // keep the chooser open while the new folder dialog is shown
                // Any other code leaves the dialog open.
                default:
                    return;
            }

            _dialog.dismiss();
        }
        else if (dialog == _newFolderDialog) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    makeNewFolder();
                    break;
                default:
                    return;
            }

            _newFolderDialog.dismiss();
        }
    }

    private void showNewFolderDialog() {
        // Resets the name to the default each time, so an earlier entry is not reused; the bound
        // field shows the new value.
        setNewFolderName(_context.getResources().getString(R.string.default_new_folder_name));
        _newFolderDialog.show();
    }

    private void makeNewFolder() {
        // The typed name is appended to the absolute path of the listed folder, so /sd/Music plus
        // 'New' gives /sd/Music/New.
        File newFolder = new File(_currentPath.getAbsolutePath() + "/" + getNewFolderName());
        // If mkdir does not create the folder, refresh below walks up to the nearest existing
        // ancestor, so the chooser still lands on a real folder.
        if (!newFolder.exists()) newFolder.mkdir();
        // Opens the new folder, which makes it _currentPath for the chooser's OK button.
        refresh(newFolder);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (_dialog == dialog) {
            Button neutralBtn = _dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            // The button exists only once the dialog is shown; its own click listener replaces the
            // dialog's auto-dismissing handling.
            neutralBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the neutral button into the shared dialog handler, which opens the new-folder
        // dialog without dismissing the chooser.
        if (v == _dialog.getButton(AlertDialog.BUTTON_NEUTRAL)) onClick(_dialog, AlertDialog.BUTTON_NEUTRAL);
    }

    private class NewFolderNameChanged implements TextWatcher {
        private FolderChooserViewModel _folderChooser;

        public NewFolderNameChanged(FolderChooserViewModel folderChooser) {
            _folderChooser = folderChooser;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String newText = s.toString();
            // Skips notifying when the value already matches, such as when the binding itself
            // wrote the text.
            if (!_folderChooser.getNewFolderName().equals(newText))
                _folderChooser.setNewFolderName(newText);
        }
    }
}
