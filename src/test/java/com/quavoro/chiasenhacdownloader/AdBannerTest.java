/*
 * Opens the search, song and album screens and checks the AdMob banner on each one. The banner
 * must be loading and visible, use the app's ad unit id and the standard banner size, and hold no
 * TextView.
 */
package com.quavoro.chiasenhacdownloader;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void searchSongAndAlbumScreensLoadTheirBanner() throws Exception {
        // startMainActivity starts the site and storage first. openAlbum(String) does not start
        // them itself, so it must run after this call.
        Activity search = startMainActivity().get();
        Activity song = SongPageJobsTest.openSong("http://chiasenhac.vn/mp3/1001.html", null).activity;
        Activity album = AlbumPageJobsTest.openAlbum(AlbumPageJobsTest.ALBUM);
        for (Activity screen : new Activity[] {search, song, album}) {
            AdView banner = (AdView) screen.findViewById(R.id.ads_banner);
            assertTrue(banner.isLoading());
            assertEquals(screen.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
            assertEquals(AdSize.BANNER, banner.getAdSize());
            assertTrue(banner.isShown());
            // the SDK writes its errors, such as a missing AdActivity, into the banner
            assertTrue(findAll(banner, TextView.class).isEmpty());
        }
    }
}
