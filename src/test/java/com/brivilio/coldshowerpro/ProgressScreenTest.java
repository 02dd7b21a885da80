/*
 * Tests the progress tab: the log list ordered newest first with its no-events label, the add
 * sheet, the per-shower menu's delete, and sharing. Seeded timestamps are whole days from the
 * epoch, so their order is known. addThroughSheet fills the add sheet's date, time and temperature
 * before saving. A test may open the screen twice, and the database keeps what was inserted
 * between the two launches.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.coldshowerpro.views.TemperatureIncrementView;
import com.brivilio.coldshowerpro.views.TimeIncrementView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

import app.repository.ShowerRecord;

/** The shower log, adding, deleting and sharing a shower. */
public class ProgressScreenTest extends AppTest {
    static final long DAY = 86_400_000L;

    static MainActivity openProgress() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_progress);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.list_of_showers);
    }

    static String row(RecyclerView list, int position, int id) {
        // Looks up a child text by id in a row that must already be laid out.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsShowersNewestFirstOrTheNoEventsLabel() throws Exception {
        MainActivity empty = openProgress();
        // With no showers stored, the label is shown in place of the list.
        waitFor(() -> empty.findViewById(R.id.no_events_label).getVisibility() == View.VISIBLE);

        // Inserted after the first launch. The second launch reads the same database, since it is
        // reset only before each test.
        insert(new ShowerRecord(10 * DAY, 90, 12.0f), new ShowerRecord(20 * DAY, 125, null));
        MainActivity activity = openProgress();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        // Waits for the second row to be laid out, since findViewByPosition returns null for rows
        // not yet on screen.
        waitFor(() -> list(activity).getLayoutManager().findViewByPosition(1) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.no_events_label).getVisibility());
        assertEquals("2:05", row(list(activity), 0, R.id.log_duration));
        // Row 0 is the newer shower: 125 s as 2:05, and no temperature, shown as N/A.
        assertEquals("N/A", row(list(activity), 0, R.id.log_temperature));
        assertEquals("1:30", row(list(activity), 1, R.id.log_duration));
        // Row 1 is the older one: 90 s as 1:30, at 12.0°C.
        assertEquals("12.0°C", row(list(activity), 1, R.id.log_temperature));
    }

    static void addThroughSheet(MainActivity activity, int year, int month, int day, int seconds, float temperature) {
        activity.findViewById(R.id.add_shower).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((DatePicker) sheet.findViewById(R.id.datePicker)).updateDate(year, month, day);
        ((TimeIncrementView) sheet.findViewById(R.id.edit_time)).setValue(seconds);
        ((TemperatureIncrementView) sheet.findViewById(R.id.edit_temperature)).setValue(temperature);
        // There is no idling here; callers wait for the list to change.
        sheet.findViewById(R.id.add_shower_btn).performClick();
    }

    @Test
    public void addSheetSavesTheShowerAsPicked() throws Exception {
        MainActivity activity = openProgress();
        addThroughSheet(activity, 2026, Calendar.MARCH, 4, 95, 8.5f);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        List<ShowerRecord> saved = showers(activity);
        Calendar date = Calendar.getInstance();
        // The timestamp is read in the default time zone, so the picked year, month and day must
        // come back unchanged.
        date.setTimeInMillis(saved.get(0).timestamp);
        assertEquals(2026, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(4, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(95, saved.get(0).duration);
        assertEquals(8.5f, saved.get(0).temperature, 0.0f);
    }

    @Test
    public void addSheetStoresNoTemperatureWhenItIsOff() throws Exception {
        // With temperature turned off, the 8.5 set in the sheet is ignored and null is stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("enableTemperature", false).commit();
        MainActivity activity = openProgress();
        addThroughSheet(activity, 2026, Calendar.MARCH, 4, 95, 8.5f);
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertNull(showers(activity).get(0).temperature);
    }

    static Dialog openMenu(MainActivity activity) throws Exception {
        // Row 0, the newest shower, must be laid out before it can be clicked.
        waitFor(() -> list(activity).getLayoutManager().findViewByPosition(0) != null);
        list(activity).getLayoutManager().findViewByPosition(0).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuDeletesTheShower() throws Exception {
        insert(new ShowerRecord(10 * DAY, 90, 12.0f), new ShowerRecord(20 * DAY, 125, 3.0f));
        MainActivity activity = openProgress();
        Dialog menu = openMenu(activity);
        // The menu belongs to the newest shower: 125 s at 3.0°C.
        assertEquals("2:05", ((TextView) menu.findViewById(R.id.time)).getText().toString());
        assertEquals("3.0°C", ((TextView) menu.findViewById(R.id.temperature)).getText().toString());
        menu.findViewById(R.id.delete_shower_event).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        // Only the older shower, at 10 days, remains.
        assertEquals(10 * DAY, showers(activity).get(0).timestamp);
    }

    @Test
    public void shareSendsDurationAndTemperatureInTheChosenUnit() throws Exception {
        // 10.0°C in Fahrenheit is 10 × 9/5 + 32 = 50.0°F.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("useFahrenheit", true).commit();
        insert(new ShowerRecord(20 * DAY, 125, 10.0f));
        MainActivity activity = openProgress();
        openMenu(activity).findViewById(R.id.share_twitter).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("2:05") && text.contains("50.0°F"));
    }
}
