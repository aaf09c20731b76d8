/*
 * Callback receiving the folder picked in a folder chooser.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

import java.io.File;

public interface IFolderChooserResultHandler {
    void onFolderChosen(File folder);
}
