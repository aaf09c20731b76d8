package com.quavoro.chiasenhacdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavoro.chiasenhacdownloader.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.MusicSite;

/**
 * Starts the app's screens against the music site stand-in and waits for their background work.
 */
public class AppTestSupport {
    private static Path _storage;

    public static ActivityController<MainActivity> startMainActivity() throws Exception {
        startSiteAndStorage();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Starts the music site stand-in and gives the device one external storage for the whole run,
     * as a device has: Robolectric's own puts public folders outside the storage root.
     */
    public static void startSiteAndStorage() throws Exception {
        MusicSite.start();
        // One folder serves the whole run, so folders made by one test remain for later ones. The
        // paths are set again on every call.
        if (_storage == null) _storage = Files.createTempDirectory("device-storage");
        ShadowEnvironment.setExternalStorageDirectory(_storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(_storage);
    }

    public static void search(ActivityController<MainActivity> controller, String query) {
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
    }

    /**
     * Runs the main looper, letting time pass for the bindings' frames, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 20 s of wall time, then the test fails.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            // Each round moves the main looper 20 ms on and sleeps 5 ms so background threads can
            // post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // After the condition holds, 50 ms more lets pending frames and posts finish. waitUntil(()
        // -> true) therefore just runs the looper for 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static Bitmap bitmap(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    /**
     * The colour at the middle of an image view's picture; each placeholder shape is one colour.
     */
    public static int centre(ImageView image) {
        Bitmap bitmap = bitmap(image);
        // A 64x64 picture is read at (32, 32).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The colour of the play or stop control's shape above the word that it carries.
     */
    public static int shapeAboveWord(ImageView control) {
        Bitmap bitmap = bitmap(control);
        // Three tenths across and a quarter down: for a 100x100 picture, the pixel at (30, 25).
        return bitmap.getPixel(bitmap.getWidth() * 3 / 10, bitmap.getHeight() / 4);
    }

    /**
     * Depth first, the root before its children; the list is empty when nothing matches.
     */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
        return found;
    }
}
