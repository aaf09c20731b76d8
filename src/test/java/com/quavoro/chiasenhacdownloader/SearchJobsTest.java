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
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Test
    public void searchBoxQueryListsMatchingSongsByTitle() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        waitUntil(() -> !findAll(activity.getWindow().getDecorView(), SearchView.class).isEmpty());
        SearchView searchView = findAll(activity.getWindow().getDecorView(), SearchView.class).get(0);
        // Robolectric's SearchManager answers no searchable info: read it from the manifest as the
        // platform does.
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        searchView.setSearchableInfo((SearchableInfo) ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ReflectionHelpers.ClassParameter.from(Context.class, activity),
                ReflectionHelpers.ClassParameter.from(ActivityInfo.class, info),
                ReflectionHelpers.ClassParameter.from(int.class, 0)));
        searchView.setQuery("endless", true);
        Intent submitted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, submitted.getAction());
        controller.newIntent(submitted);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_result);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Endless Love", text(list, R.id.search_item_title));
        assertEquals("Thu Ha", text(list, R.id.search_item_subtitle));
        assertEquals("3:48", text(list, R.id.search_item_time));
        TextView quality = (TextView) list.getChildAt(0).findViewById(R.id.search_item_quality);
        assertEquals("320kbps", quality.getText().toString());
        assertEquals(Color.RED, quality.getCurrentTextColor());
    }

    static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
