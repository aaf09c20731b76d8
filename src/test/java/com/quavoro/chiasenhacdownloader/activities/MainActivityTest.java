/*
 * Checks that MainActivity, once Robolectric has created, started and resumed it, holds a
 * SearchFragment in its fragment container, hides the result list, and shows the search prompt
 * next to that list.
 */
package com.quavoro.chiasenhacdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.fragments.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheSearchScreenShowingItsPrompt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SearchFragment);
        View list = activity.findViewById(R.id.list_result);
        assertEquals(View.GONE, list.getVisibility());
        String prompt = activity.getString(R.string.search_prompt);
        // The prompt is looked for only under the list's parent, so it must sit in the same
        // container as the list.
        TextView shown = findText((View) list.getParent(), prompt);
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    static TextView findText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // This collects views whose text contains the given text, ignoring case; if none match,
        // get(0) throws IndexOutOfBoundsException and the test fails.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
