/*
 * Forwards every broadcast it receives to the handler given at construction, so the handler's
 * owner can react to download events without subclassing BroadcastReceiver.
 */
package com.quavoro.chiasenhacdownloader.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavoro.chiasenhacdownloader.interfaces.IDownloadManagerHandler;

public class DownloadManagerReceiver extends BroadcastReceiver {
    private IDownloadManagerHandler _handler;

    public DownloadManagerReceiver(IDownloadManagerHandler handler) {
        super();
        _handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null handler makes the receiver ignore broadcasts instead of throwing.
        if (_handler != null) {
            _handler.onReceive(context, intent);
        }
    }
}
