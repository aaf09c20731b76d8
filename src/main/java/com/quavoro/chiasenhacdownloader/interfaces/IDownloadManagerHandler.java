/*
 * Callback for a broadcast, delivered with its context and intent.
 */
package com.quavoro.chiasenhacdownloader.interfaces;

import android.content.Context;
import android.content.Intent;

public interface IDownloadManagerHandler {
    void onReceive(Context context, Intent intent);
}
