/*
 * Tests the profile tab against three seeded showers: the stats, score, level label, progress bar,
 * charts and achievement icons, the achievement dialog, and that a unit change after garbage
 * collection still updates the display. openProfile stores the intro flag and a user name before
 * launch.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

import app.repository.ShowerRecord;

/** The profile and its stats. */
public class ProfileScreenTest extends AppTest {
    /**
     * Milliseconds in a day, used to space seeded timestamps whole days apart.
     */
    static final long DAY = 86_400_000L;

    static MainActivity openProfile() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("introDialogShown", true).putString("userName", "Ada").commit();
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void statsScoreChartsAndAchievementsComeFromTheShowers() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("useFahrenheit", true).commit();
        // Durations of 90, 150 and 60 s, with temperatures of 12.0, 4.0 and none.
        insert(new ShowerRecord(10 * DAY, 90, 12.0f), new ShowerRecord(11 * DAY, 150, 4.0f), new ShowerRecord(20 * DAY, 60, null));
        MainActivity activity = openProfile();
        waitFor(() -> "3".equals(text(activity, R.id.stat_total_display)));
        assertEquals("Ada", text(activity, R.id.user_name));
        assertEquals("2:30", text(activity, R.id.stat_longest_display));
        // The coldest shower is 4.0°C, shown in Fahrenheit: 4 × 9/5 + 32 = 39.2.
        assertEquals("39.2°F", text(activity, R.id.stat_coldest_display));
        assertEquals("151", text(activity, R.id.badass_score));
        assertEquals(activity.getString(R.string.unlocked_title, "1", "5"), text(activity, R.id.achievements_label));
        app.databinding.ProfileBaseBinding binding = ((com.brivilio.coldshowerpro.ui.profile.ProfileFragment) current(activity)).binding;
        // The level label is set asynchronously, so it is polled rather than read at once.
        waitFor(() -> "Lukewarm".contentEquals(binding.userName.getText()));
        assertEquals(30, binding.progressBar.getProgress());
        ViewGroup achievements = activity.findViewById(R.id.achievements_wrapper);
        assertEquals(5, achievements.getChildCount());
        // An unlocked achievement icon has no colour filter; a locked one is tinted.
        assertNull(((ImageView) achievements.getChildAt(0)).getColorFilter());
        assertNotNull(((ImageView) achievements.getChildAt(1)).getColorFilter());
        // Both charts hold one entry per shower, including the one without a temperature.
        assertEquals(3, ((LineChart) activity.findViewById(R.id.timeChart)).getData().getEntryCount());
        assertEquals(3, ((LineChart) activity.findViewById(R.id.temperatureChart)).getData().getEntryCount());

        // Tapping the first achievement opens a dialog with its name, formatted with 1.
        achievements.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.consecutive_achievement_name, 1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.achievement_name)).getText().toString());

        // The preferences hold their listeners weakly: a unit change after a collection still shows.
        WeakReference<Object> collected = new WeakReference<>(new Object());
        // The throwaway object is reachable only weakly, so its reference clearing shows that a
        // collection has run. The loop gives up after 50 calls.
        for (int i = 0; i < 50 && collected.get() != null; i++) {
            System.gc();
        }
        // Switches back to Celsius through the activity's default preferences, after the
        // collection.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("useFahrenheit", false).commit();
        ShadowLooper.idleMainLooper();
        // The coldest stat must redraw as 4.0°C without reopening the screen.
        assertEquals("4.0°C", text(activity, R.id.stat_coldest_display));
    }

    @Test
    public void optionsIconOpensSettingsAndLinkOpensItsPage() {
        MainActivity activity = openProfile();
        activity.findViewById(R.id.option_settings_icon).performClick();
        // Started activities are recorded, not launched, so each click's intent is read back in
        // order.
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.weekly_runs_link).performClick();
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the action and the presence of a URI are checked, not the address.
        assertNotNull(link.getData());
    }
}
