/*
 * Builds a new ad request for each banner and registers the emulator and every listed id as test
 * devices, so those devices are served test ads.
 */
package com.quavoro.chiasenhacdownloader.models;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    private static String[] _testDeviceIds = new String[] {
            AdRequest.DEVICE_ID_EMULATOR,
            "YOUR_TEST_DEVICE_ID_1",
            "YOUR_TEST_DEVICE_ID_2"
    };

    public static AdRequest BuildRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String id : _testDeviceIds)
            builder.addTestDevice(id);
        return builder.build();
    }
}
