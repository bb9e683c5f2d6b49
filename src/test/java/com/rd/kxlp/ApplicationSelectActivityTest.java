/*
 * Opens the installed-apps picker and checks it after its asynchronous load: the loading spinner
 * is hidden and the first grid cell shows this app's own label.
 */
package com.rd.kxlp;

import static com.rd.login.UserLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationSelectActivityTest {

    @Test
    public void theInstalledAppsAreLaidOutOnceLoaded() throws Exception {
        ApplicationSelectActivity screen = Robolectric.buildActivity(ApplicationSelectActivity.class).setup().get();
        GridView grid = screen.findViewById(R.id.grid_app_selector_gridview);
        // Cells appear only after the load finishes, so the grid is polled rather than read right
        // after setup.
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.pb_application_data_loading).getVisibility());
        assertEquals(screen.getApplicationInfo().loadLabel(screen.getPackageManager()).toString(),
                ((TextView) grid.getChildAt(0).findViewById(R.id.tv_application_label)).getText().toString());
    }
}
