/*
 * Exercises the search screen of MainActivity under Robolectric. A query arrives as an
 * ACTION_SEARCH intent, the list fills from the site, and the artist and album mode buttons rerun
 * the query. Tests check row texts, quality colour, cover images, paging on scroll and a retry
 * after a failed search. waitForSearch is the sync point after every action that starts a search,
 * and findText and clickText find controls by their visible string, not by id.
 */
package com.quavoro.chiasenhacdownloader;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Test
    public void searchBoxQueryListsMatchingSongsByTitle() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        // The SearchView is created with the options menu, which may not be there right after
        // setup, so the test waits until one exists.
        waitUntil(() -> !findAll(activity.getWindow().getDecorView(), SearchView.class).isEmpty());
        SearchView searchView = findAll(activity.getWindow().getDecorView(), SearchView.class).get(0);
        // Robolectric's SearchManager answers no searchable info: read it from the manifest as the
        // platform does.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        // getActivityMetaData is a hidden static factory, so it is reached by reflection. Without
        // searchable info, the support SearchView would start no search intent on submit.
        searchView.setSearchableInfo((SearchableInfo) ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ReflectionHelpers.ClassParameter.from(Context.class, activity),
                ReflectionHelpers.ClassParameter.from(ActivityInfo.class, info),
                ReflectionHelpers.ClassParameter.from(int.class, 0)));
        // Submitting only records the ACTION_SEARCH start, so the test hands that intent back
        // through newIntent, as the platform does for a running activity.
        searchView.setQuery("endless", true);
        Intent submitted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, submitted.getAction());
        controller.newIntent(submitted);

        RecyclerView list = resultList(activity);
        waitForSearch(activity);
        // Only Endless Love matches the query, and its 320kbps quality is drawn in red.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Endless Love", text(list, 0, R.id.search_item_title));
        assertEquals("Thu Ha", text(list, 0, R.id.search_item_subtitle));
        assertEquals("3:48", text(list, 0, R.id.search_item_time));
        TextView quality = (TextView) list.getChildAt(0).findViewById(R.id.search_item_quality);
        assertEquals("320kbps", quality.getText().toString());
        assertEquals(Color.RED, quality.getCurrentTextColor());
    }

    @Test
    public void artistModeButtonRunsTheQueryAgainByArtist() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        search(controller, "minh");
        waitForSearch(activity);
        // No song title contains "minh", so the list stays empty until artist mode reruns the same
        // query.
        assertEquals(0, resultList(activity).getAdapter().getItemCount());

        clickText(activity, R.string.mode_artist);
        waitForSearch(activity);
        RecyclerView list = resultList(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Rain on the River", text(list, 0, R.id.search_item_title));
        assertEquals("Minh Chau", text(list, 2, R.id.search_item_subtitle));
    }

    @Test
    public void albumModeButtonListsMatchingAlbums() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        search(controller, "deluxe");
        waitForSearch(activity);
        clickText(activity, R.string.mode_album);
        waitForSearch(activity);
        RecyclerView list = resultList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Summer Hits (Deluxe)", text(list, 0, R.id.search_item_title));
        assertEquals("Various Artists", text(list, 0, R.id.search_item_subtitle));
        assertEquals("2016", text(list, 0, R.id.search_item_time));
        assertEquals("320kbps", text(list, 0, R.id.search_item_quality));
        ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.search_item_image);
        waitUntil(() -> image.getDrawable() != null);
        assertEquals(Color.rgb(13, 71, 161), centre(image));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        search(controller, "love");
        waitForSearch(activity);
        RecyclerView list = resultList(activity);
        assertEquals(10, list.getAdapter().getItemCount());
        // A page holds 10 rows. The first scroll adds the next 10 and the second adds the last 3.
        // The third finds nothing more, so the counts read 20, 23, 23.
        assertEquals(java.util.Arrays.asList(20, 23, 23), scrollToEndThrice(activity, list));

        // Albums walk the next-page links; past the last link the list ends.
        clickText(activity, R.string.mode_album);
        // The mode click starts an album search for the old query. The new query is sent right
        // after, without waiting for that search to finish.
        search(controller, "golden");
        waitForSearch(activity);
        assertEquals(10, list.getAdapter().getItemCount());
        // Golden albums span two pages, 10 and then 1, so the count stops at 11. This matches
        // searchAlbum returning nothing for page 2.
        assertEquals(java.util.Arrays.asList(11, 11, 11), scrollToEndThrice(activity, list));
    }

    @Test
    public void retryRunsTheSearchThatFoundNothingAgain() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        // The old proxy port is kept so the site can be reached again for the retry.
        String sitePort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "9");  // the site can't be reached
        search(controller, "letter");
        waitForSearch(activity);
        // The port is restored before the retry, so that the second search reaches the site.
        System.setProperty("http.proxyPort", sitePort);
        TextView message = findText(activity, R.string.no_search_result);
        assertTrue(message.isShown());
        assertTrue(findText(activity, R.string.retry).isShown());

        findText(activity, R.string.retry).performClick();
        waitForSearch(activity);
        RecyclerView list = resultList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Love Letter", text(list, 0, R.id.search_item_title));
        // Once rows arrive, the no-result message is hidden again.
        assertFalse(message.isShown());
    }

    @Test
    public void songRowsShowTheirPageImageAndAFailedImageShowsTheIcon() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        search(controller, "love");
        waitForSearch(activity);
        RecyclerView list = resultList(activity);
        ImageView withCover = (ImageView) list.getChildAt(0).findViewById(R.id.search_item_image);
        // Row 0 has a page image that loads. Row 2's image fails, so it shows the fallback icon,
        // and each is checked by its centre colour.
        ImageView withoutCover = (ImageView) list.getChildAt(2).findViewById(R.id.search_item_image);
        waitUntil(() -> withCover.getDrawable() != null && withoutCover.getDrawable() != null);
        assertEquals(Color.rgb(230, 81, 0), centre(withCover));
        assertEquals(Color.rgb(0, 137, 123), centre(withoutCover));
        // A row's image progress bar is hidden once its image has been set.
        assertEquals(View.GONE, ((View) list.getChildAt(0).findViewById(R.id.search_item_image_progress_bar)).getVisibility());

        clickText(activity, R.string.mode_album);
        search(controller, "golden hits vol. 1");
        waitForSearch(activity);
        // The same list now shows albums, and an album without a cover gets its own fallback
        // image.
        ImageView albumWithoutCover = (ImageView) list.getChildAt(0).findViewById(R.id.search_item_image);
        waitUntil(() -> albumWithoutCover.getDrawable() != null);
        assertEquals(Color.rgb(21, 101, 192), centre(albumWithoutCover));
    }

    /**
     * Scrolls to the last row three times and records the item count after each search settles.
     * Reaching the end is what asks for the next page.
     */
    static List<Integer> scrollToEndThrice(MainActivity activity, RecyclerView list) throws Exception {
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitForSearch(activity);
            counts.add(list.getAdapter().getItemCount());
        }
        return counts;
    }

    static RecyclerView resultList(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.list_result);
    }

    /**
     * Waits until the search screen's progress bar, shown while a search runs, is gone.
     */
    static void waitForSearch(MainActivity activity) throws Exception {
        // The progress bar is found by type among the list's siblings under the same parent.
        ViewGroup screen = (ViewGroup) resultList(activity).getParent();
        // One idle pass runs the looper first, so a search that was just sent can start before the
        // bar is checked.
        waitUntil(() -> true);
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i) instanceof ProgressBar) {
                View progressBar = screen.getChildAt(i);
                waitUntil(() -> progressBar.getVisibility() == View.GONE);
            }
    }

    /**
     * Compares each whole text with the string resource and returns the first match in tree order.
     * It throws if nothing matches.
     */
    static TextView findText(MainActivity activity, int stringId) {
        for (TextView view : findAll(activity.getWindow().getDecorView(), TextView.class))
            if (view.getText().toString().equals(activity.getString(stringId))) return view;
        throw new AssertionError("no text " + activity.getString(stringId));
    }

    static void clickText(MainActivity activity, int stringId) {
        findText(activity, stringId).performClick();
    }

    /**
     * Reads an attached row by its child index, so that row must be laid out.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
