/*
 * Drives the album page of ItemDetailActivity under Robolectric, reaching it either from an album
 * search result or from an intent that openAlbum builds. It waits for the tracks to load, then
 * checks the title, cover and track rows, and that tapping a track starts that song's page. The
 * static helpers find views by their place in the layout tree, and AdBannerTest reuses them.
 */
package com.quavoro.chiasenhacdownloader;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.activities.ItemDetailActivity;
import com.quavoro.chiasenhacdownloader.activities.MainActivity;
import com.quavoro.chiasenhacdownloader.databinding.AlbumDetailFragmentBindingLandImpl;
import com.quavoro.chiasenhacdownloader.models.SearchResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumPageJobsTest {
    /**
     * The album page whose three tracks these tests expect. AdBannerTest opens it as well.
     */
    static final String ALBUM = "http://chiasenhac.vn/nghe-album/2001.html";

    @Test
    public void tappedAlbumShowsItsTracksAndATrackOpensItsSong() throws Exception {
        ActivityController<MainActivity> main = startMainActivity();
        // The query first runs in song mode. Switching to album mode reruns it, so the test waits
        // for a search twice.
        search(main, "deluxe");
        RecyclerView results = (RecyclerView) main.get().findViewById(R.id.list_result);
        SearchJobsTest.waitForSearch(main.get());
        SearchJobsTest.clickText(main.get(), R.string.mode_album);
        SearchJobsTest.waitForSearch(main.get());
        results.getChildAt(0).performClick();
        // The tap only records a start intent, and openAlbum(Intent) builds the activity from that
        // intent.
        ItemDetailActivity album = openAlbum(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("Summer Hits (Deluxe)", description(album).getText().toString());
        ImageView cover = (ImageView) ((ViewGroup) frame(album).getChildAt(0)).getChildAt(1);
        waitUntil(() -> cover.getDrawable() != null);
        // The cover is checked by its centre pixel, once the image has been set.
        assertEquals(Color.rgb(13, 71, 161), centre(cover));
        RecyclerView tracks = (RecyclerView) album.findViewById(R.id.song_list);
        // The adapter holds three tracks, but rows() reads only the attached child rows, so only
        // the first two are compared.
        assertEquals(3, tracks.getAdapter().getItemCount());
        assertEquals(List.of("Love Story Again / Hoang Long", "Endless Love / Thu Ha"), rows(tracks).subList(0, 2));

        // Child 1 is the second track, Endless Love, whose page is song 1002.
        tracks.getChildAt(1).performClick();
        Intent song = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://chiasenhac.vn/mp3/1002.html", song.getStringExtra(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL));
        SongPageJobsTest.SongPage songPage = new SongPageJobsTest.SongPage(Robolectric.buildActivity(ItemDetailActivity.class, song).setup().get());
        assertEquals("Endless Love", songPage.text(songPage.description, 0));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeAlbumPageShowsItsTracks() throws Exception {
        // openAlbum(String) does not start the site or storage, so this test starts them first.
        startSiteAndStorage();
        ItemDetailActivity album = openAlbum(ALBUM);
        // The land qualifier makes data binding choose the landscape layout's binding class for
        // the fragment root.
        assertTrue(DataBindingUtil.getBinding(root(album)) instanceof AlbumDetailFragmentBindingLandImpl);
        assertEquals("Summer Hits (Deluxe)", description(album).getText().toString());
        RecyclerView tracks = (RecyclerView) album.findViewById(R.id.song_list);
        assertEquals(3, tracks.getAdapter().getItemCount());
        assertEquals("Love Story Again / Hoang Long", rows(tracks).get(0));
    }

    /**
     * Opens an album's page as a tapped album row does.
     */
    static ItemDetailActivity openAlbum(String pageUrl) throws Exception {
        return openAlbum(new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_PAGE_URL, pageUrl)
                .putExtra(SearchResultItem.SEARCH_RESULT_ITEM_TYPE, SearchResultItem.ItemType.ITEM_TYPE_ALBUM));
    }

    static ItemDetailActivity openAlbum(Intent intent) throws Exception {
        ItemDetailActivity album = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        // Frame child 1 is hidden once the page has loaded. Waiting for that and for at least one
        // laid-out track row lets callers read rows straight away.
        waitUntil(() -> frame(album).getChildAt(1).getVisibility() == View.GONE
                && ((RecyclerView) album.findViewById(R.id.song_list)).getChildCount() > 0);
        return album;
    }

    /**
     * The fragment's root view is the container's first child, and the data binding is looked up
     * on it.
     */
    static View root(ItemDetailActivity album) {
        return ((ViewGroup) album.findViewById(R.id.fragmentContainer)).getChildAt(0);
    }

    /**
     * Child 0 of this frame holds the cover images, with the cover itself at index 1. Child 1 is
     * hidden when loading ends.
     */
    static ViewGroup frame(ItemDetailActivity album) {
        return (ViewGroup) ((ViewGroup) root(album)).getChildAt(0);
    }

    static TextView description(ItemDetailActivity album) {
        return (TextView) album.findViewById(R.id.description_title);
    }

    /**
     * Reads only the attached rows, each as "title / artist" from its first two text views, so
     * rows not laid out are left out.
     */
    static List<String> rows(RecyclerView tracks) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tracks.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) tracks.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }
}
