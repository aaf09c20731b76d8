package com.quavoro.chiasenhacdownloader;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {
    @Test
    public void searchSongAndAlbumScreensLoadTheirBanner() throws Exception {
        Activity search = startMainActivity().get();
        Activity song = SongPageJobsTest.openSong("http://chiasenhac.vn/mp3/1001.html", null).activity;
        Activity album = AlbumPageJobsTest.openAlbum(new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, "http://chiasenhac.vn/nghe-album/2001.html")
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, SearchResultItem.ItemType.ITEM_TYPE_ALBUM));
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
