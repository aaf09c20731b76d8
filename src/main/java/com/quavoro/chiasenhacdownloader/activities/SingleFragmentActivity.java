/*
 * Base activity that shows exactly one fragment in fragmentContainer. Subclasses supply it through
 * createFragment, and getFragment reuses a fragment the manager already holds, as after
 * recreation, instead of adding another.
 */
package com.quavoro.chiasenhacdownloader.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.quavoro.chiasenhacdownloader.R;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    private Fragment _fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);
        _fragment = getFragment();
    }

    protected Fragment getFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Checking the container first keeps repeated calls or a restored activity from stacking
        // duplicate fragments.
        _fragment = fm.findFragmentById(R.id.fragmentContainer);

        if (_fragment == null) {
            _fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, _fragment).commit();
        }

        return _fragment;
    }

    protected abstract Fragment createFragment();
}
