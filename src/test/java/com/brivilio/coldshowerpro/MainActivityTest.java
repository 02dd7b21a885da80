/*
 * Launches the app with no stored settings and checks the shower screen's defaults: today's date
 * in d MMM y form for the device locale, a time of 1:00 and 15.0°C. Each of the five bottom-bar
 * items is then selected in turn and must show its own screen.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.brivilio.coldshowerpro.ui.blog.BlogFragment;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.brivilio.coldshowerpro.ui.shower.ShowerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app starts on the Shower screen and the bottom bar opens every screen. */
public class MainActivityTest extends AppTest {
    @Test
    public void startsOnShowerScreenAndOpensEveryDestination() {
        MainActivity activity = start();
        assertTrue(current(activity) instanceof ShowerFragment);
        // The expected text uses the JVM's default locale, so the check follows the test machine's
        // locale.
        assertEquals(new SimpleDateFormat("d MMM y", Locale.getDefault()).format(new Date()),
                ((TextView) activity.findViewById(R.id.current_date)).getText().toString());
        assertEquals("1:00", ((TextView) activity.findViewById(R.id.total_time)).getText().toString());
        assertEquals("15.0°C", ((TextView) activity.findViewById(R.id.temperature_display)).getText().toString());

        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        assertEquals(5, bar.getMenu().size());
        // items and screens are parallel arrays. Ending on the shower item also checks going back
        // to the start screen.
        int[] items = {R.id.navigation_calendar, R.id.navigation_progress, R.id.navigation_blog, R.id.navigation_profile, R.id.navigation_shower};
        Class<?>[] screens = {CalendarFragment.class, ProgressFragment.class, BlogFragment.class, ProfileFragment.class, ShowerFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            // Idling lets the navigation transaction commit before the current screen is read.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], current(activity).getClass());
        }
    }
}
