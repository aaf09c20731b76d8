package stubs;

import static com.quavoro.chiasenhacdownloader.AppTestSupport.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quavoro.chiasenhacdownloader.R;
import com.quavoro.chiasenhacdownloader.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in its host: Robolectric stands for the Android device and MusicSite for the
 * music site. It starts MainActivity, sends it the search given by -Dquery (if any) as the search
 * box would, and prints the texts that the screen then shows.
 * Run: mvn test -Dtest=AppHost -Dquery=love
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        String query = System.getProperty("query");
        if (query != null) {
            search(controller, query);
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_result);
            String noResult = activity.getString(R.string.no_search_result);
            waitUntil(() -> list.getChildCount() > 0 || findAll(list.getRootView(), TextView.class).stream()
                    .anyMatch(text -> text.isShown() && text.getText().toString().equals(noResult)));
        }
        System.out.println("MainActivity shows:");
        for (TextView text : findAll(activity.getWindow().getDecorView(), TextView.class))
            if (text.isShown() && text.getText().length() > 0)
                System.out.println("  " + text.getText());
    }
}
