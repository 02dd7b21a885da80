/*
 * Tests the calendar tab. Seeded or added showers appear on their day cells, the options sheet
 * switches cells between duration and temperature, and day sheets add or delete showers. Cells are
 * found by walking the view tree for text views, leaving out grey cells, which belong to
 * neighbouring months. Showers are timed at local noon, so a timestamp maps back to the same
 * calendar date.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.progress.ProgressFragment;
import com.brivilio.coldshowerpro.views.TimeIncrementView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kizitonwose.calendar.view.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.repository.ShowerRecord;

/** The calendar of showers. */
public class CalendarScreenTest extends AppTest {
    /**
     * Read once when the class loads and shared by every test.
     */
    static final LocalDate TODAY = LocalDate.now();

    static MainActivity openCalendar() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_calendar);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The day cells of this month that show the text. */
    static List<TextView> cells(View view, String text) {
        // The grey colour marks days of neighbouring months, so this matches only days of the
        // shown month. Waiting for exactly one match avoids a day number that also appears in a
        // grey cell.
        return cells(view, cell -> text.contentEquals(cell.getText()) && cell.getCurrentTextColor() != cell.getContext().getColor(R.color.middle_gray));
    }

    static List<TextView> cells(View view, Predicate<TextView> wanted) {
        List<TextView> found = new ArrayList<>();
        // A matching text view is collected. Other views are searched only if they are view
        // groups, recursing through all their children.
        if (view instanceof TextView && wanted.test((TextView) view)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(cells(((ViewGroup) view).getChildAt(i), wanted));
            }
        }
        return found;
    }

    static long noon(LocalDate date) {
        // Noon is twelve hours from either midnight, so converting back in the same zone gives the
        // same date.
        return date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static int background(TextView cell) {
        // Returns the resource id the background drawable was inflated from, so tests compare
        // backgrounds by resource.
        return Shadows.shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showerDayIsColouredByTemperatureAndShowsDurationOrTemperature() throws Exception {
        // 90 seconds at 3.0 degrees, shown as 1:30 and drawn with gradient4.
        insert(new ShowerRecord(noon(TODAY), 90, 3.0f));
        MainActivity activity = openCalendar();
        View calendar = activity.findViewById(R.id.calendarView);
        waitFor(() -> cells(calendar, "1:30").size() == 1);
        assertEquals(R.drawable.gradient4, background(cells(calendar, "1:30").get(0)));

        activity.findViewById(R.id.calendar_menu_btn).performClick();
        ShadowLooper.idleMainLooper();
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.day_view_switch)).setChecked(true);
        waitFor(() -> cells(calendar, "3.0°").size() == 1);
    }

    @Test
    public void emptyDaySheetSavesAShowerOnThatDate() throws Exception {
        // Day 1 of this month, or day 2 when today is the 1st, so the picked day always differs
        // from today.
        LocalDate day = TODAY.withDayOfMonth(TODAY.getDayOfMonth() == 1 ? 2 : 1);
        MainActivity activity = openCalendar();
        View calendar = activity.findViewById(R.id.calendarView);
        waitFor(() -> cells(calendar, String.valueOf(day.getDayOfMonth())).size() == 1);
        // Today's cell keeps its own today background.
        assertEquals(R.drawable.today_day, background(cells(calendar, String.valueOf(TODAY.getDayOfMonth())).get(0)));
        cells(calendar, String.valueOf(day.getDayOfMonth())).get(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TimeIncrementView) sheet.findViewById(R.id.edit_time)).setValue(75);
        sheet.findViewById(R.id.add_shower_btn).performClick();
        waitFor(() -> cells(calendar, "1:15").size() == 1);
        ShowerRecord saved = showers(activity).get(0);
        assertEquals(day, LocalDate.ofInstant(java.time.Instant.ofEpochMilli(saved.timestamp), ZoneId.systemDefault()));
        // The temperature was never changed in the sheet, and 15.0 is what gets stored.
        assertEquals(15.0f, saved.temperature, 0.0f);
    }

    @Test
    public void greyDaysOfOtherMonthsStayInertAfterScrolling() {
        MainActivity activity = openCalendar();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // Month views are reused as the calendar scrolls, so a grey cell may have shown a day before.
        for (int back = 1; back <= 12; back++) {
            calendar.scrollToMonth(YearMonth.now().minusMonths(back));
            ShadowLooper.idleMainLooper();
            for (TextView grey : cells(calendar, cell -> cell.getCurrentTextColor() == cell.getContext().getColor(R.color.middle_gray))) {
                grey.performClick();
                ShadowLooper.idleMainLooper();
                // No dialog may have appeared since start, so a grey cell must never open a day
                // sheet.
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void showerDayMenuDeletesIt() throws Exception {
        insert(new ShowerRecord(noon(TODAY), 90, 3.0f));
        MainActivity activity = openCalendar();
        View calendar = activity.findViewById(R.id.calendarView);
        waitFor(() -> cells(calendar, "1:30").size() == 1);
        cells(calendar, "1:30").get(0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_shower_event).performClick();
        // The delete must clear both the cell and the database.
        waitFor(() -> cells(calendar, "1:30").isEmpty());
        assertTrue(showers(activity).isEmpty());
    }

    @Test
    public void showLogsOpensProgress() {
        MainActivity activity = openCalendar();
        activity.findViewById(R.id.calendar_menu_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.show_logs).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet's show-logs button moves navigation to the progress screen.
        assertTrue(current(activity) instanceof ProgressFragment);

        // Each item of the bottom bar then opens its own screen again.
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_calendar);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof CalendarFragment);
        bar.setSelectedItemId(R.id.navigation_progress);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof ProgressFragment);
    }
}
