/*
 * Search screen that hosts a SearchFragment and forwards each ACTION_SEARCH query arriving through
 * onNewIntent to that fragment's onSearch.
 */
package com.quavoro.chiasenhacdownloader.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.quavoro.chiasenhacdownloader.fragments.SearchFragment;

public class MainActivity extends SingleFragmentActivity {

    private static final String TAG = "MainActivity";

    @Override
    protected Fragment createFragment() {
        return  new SearchFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getFragment returns the fragment already in the container and creates one only if none
        // is there.
        SearchFragment searchFragment = (SearchFragment) getFragment();

        if (intent.getAction().equals(Intent.ACTION_SEARCH)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.i(TAG, "Received a new search query: " + query);
            searchFragment.onSearch(query);
        }
    }
}
