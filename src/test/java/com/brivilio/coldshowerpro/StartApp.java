/*
 * Drives the whole app under Robolectric with native graphics as a walk-through, not as
 * assertions. launch() starts MainActivity through the package's launcher intent. tab() switches
 * screens through the bottom navigation bar. show() prints the visible texts of a view or dialog
 * and saves a PNG screenshot under target/. Each test taps through one job (shower, progress,
 * calendar, profile, settings, blog) and calls show() at each step. It reuses helpers of the other
 * screen tests and prints intents, saved records and spoken texts so a run can be followed on the
 * console.
 */
package com.brivilio.coldshowerpro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.brivilio.coldshowerpro.ui.blog.BlogPostActivity;
import com.brivilio.coldshowerpro.views.TimeIncrementView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Calendar;

import app.settings.SettingsFragment;

/**
 * The README's start command: launches the app through its launcher intent under Robolectric,
 * prints the texts of the screen it shows and saves a screenshot to target/start.png. The other
 * methods go on through the app's jobs by taps, printing and saving what each screen shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    static MainActivity launch() {
        // Every sound lasts 300 ms with no preparation delay, so playback in the shower flow ends
        // rather than waiting on media the shadow cannot play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brivilio.coldshowerpro");
        // The launcher intent comes from the package manager, so the start goes through the
        // manifest's launcher entry just as a home screen's would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Selecting the item as a user's tap would, then idling so the fragment change is committed
     * before the caller looks at the screen.
     */
    static void tab(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    /** Prints the texts of the view and saves it as target/NAME.png. */
    static void show(String name, View root) throws Exception {
        // Idles first so pending layout and fragment work shows in both the printed texts and the
        // picture.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + name + " ==");
        printTexts(root);
        // Bitmap.createBitmap throws for a width or height of 0, so a view that was never laid out
        // still gives a 1 × 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, so the file lands in target/ under the working directory; that folder has
        // to exist or the FileOutputStream throws.
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static void show(String name, Dialog dialog) throws Exception {
        // A dialog has its own window, so its decor view is drawn instead of the activity's.
        show(name, dialog.getWindow().getDecorView());
    }

    @Test
    public void startScreen() throws Exception {
        show("start", launch().getWindow().getDecorView());
    }

    @Test
    public void shower() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userName", "Test111").putString("preparationTime", "3").commit();
        MainActivity activity = launch();
        // The intro dialog shows once the showers are loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The voice coach's engine reports ready, as a phone's does.
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.getDefault());
        // After this, the coach counts as ready and speaks during the shower.
        Shadows.shadowOf(activity.coach.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Two clicks add 10 seconds to the time, and a long click lowers the temperature by one
        // step.
        activity.findViewById(R.id.increase_time).performClick();
        activity.findViewById(R.id.increase_time).performClick();
        activity.findViewById(R.id.decrease_temperature).performLongClick();
        // Ticks of the user Test111 last a hundredth of a second, so the sounds last a hundredth
        // of theirs too, and Robolectric's clock goes on with the real one: the coach speaks in a
        // phone's order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3, 0));
        activity.findViewById(R.id.countdown_trigger).performClick();
        // Up to 2000 rounds, each sleeping 10 ms of real time and advancing the looper by 10 ms,
        // about 20 seconds in all; it stops once the latest dialog is the done popup, found by its
        // done_button.
        for (int i = 0; i < 2000 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.done_button) == null); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        // The popup is saved first, while it still covers the screen; the next shot is of the
        // activity behind it.
        show("shower-done", ShadowDialog.getLatestDialog());
        System.out.println("Saved: " + showers(activity));
        System.out.println("Spoken: " + Shadows.shadowOf(activity.coach.tts).getSpokenTextList());
        show("shower", activity.getWindow().getDecorView());
        // The popup's button goes to the Calendar; the bar's Shower item then opens the Shower screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        // The done button leads to the Calendar, and the printout names the fragment then shown.
        screen(activity, "shower-calendar");
        tab(activity, R.id.navigation_shower);
        screen(activity, "shower-tab");
    }

    @Test
    public void progress() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = launch();
        tab(activity, R.id.navigation_progress);
        // Months are Calendar constants, counted from 0; the first sheet is saved as it looks
        // after this entry is added.
        ProgressScreenTest.addThroughSheet(activity, 2026, Calendar.JANUARY, 10, 90, 12.0f);
        show("progress-sheet", ShadowDialog.getLatestDialog());
        ProgressScreenTest.addThroughSheet(activity, 2026, Calendar.FEBRUARY, 20, 150, 6.5f);
        // Waits until both added showers are rows of the list before the screenshot.
        waitFor(() -> ProgressScreenTest.list(activity).getChildCount() == 2);
        show("progress", activity.getWindow().getDecorView());
        Dialog menu = ProgressScreenTest.openMenu(activity);
        show("progress-menu", menu);
        menu.findViewById(R.id.share_twitter).performClick();
        // Sharing goes through a chooser, so the share intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Share text: " + share.getStringExtra(Intent.EXTRA_TEXT));
        // The menu is opened again because the share click closed it; deleting leaves one row,
        // which the next wait checks for.
        ProgressScreenTest.openMenu(activity).findViewById(R.id.delete_shower_event).performClick();
        waitFor(() -> ProgressScreenTest.list(activity).getChildCount() == 1);
        show("progress-deleted", activity.getWindow().getDecorView());
    }

    @Test
    public void calendar() throws Exception {
        LocalDate today = LocalDate.now();
        // A shower today, placed at noon by CalendarScreenTest.noon, so it falls on today's cell.
        insert(new app.repository.ShowerRecord(CalendarScreenTest.noon(today), 90, 3.0f));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = launch();
        tab(activity, R.id.navigation_calendar);
        View calendar = activity.findViewById(R.id.calendarView);
        // A day of this month other than today: the 1st, or the 2nd when today is the 1st. Its
        // cell then holds no shower yet.
        LocalDate past = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // Exactly one cell with that day number has to be shown before clicking it, so a number
        // visible twice (such as days of a neighbouring month) is not clicked.
        waitFor(() -> CalendarScreenTest.cells(calendar, String.valueOf(past.getDayOfMonth())).size() == 1);
        CalendarScreenTest.cells(calendar, String.valueOf(past.getDayOfMonth())).get(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TimeIncrementView) sheet.findViewById(R.id.edit_time)).setValue(75);
        show("calendar-sheet", sheet);
        sheet.findViewById(R.id.add_shower_btn).performClick();
        waitFor(() -> CalendarScreenTest.cells(calendar, "1:15").size() == 1);
        show("calendar", activity.getWindow().getDecorView());
        activity.findViewById(R.id.calendar_menu_btn).performClick();
        ShadowLooper.idleMainLooper();
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.day_view_switch)).setChecked(true);
        // With the switch on, cells show temperatures, and today's 3.0 shower appears as 3.0°.
        waitFor(() -> CalendarScreenTest.cells(calendar, "3.0°").size() == 1);
        show("calendar-temperatures", activity.getWindow().getDecorView());
        // Show logs goes to Progress; the bar's items then open their own screens again.
        ShadowDialog.getLatestDialog().findViewById(R.id.show_logs).performClick();
        screen(activity, "calendar-logs");
        tab(activity, R.id.navigation_calendar);
        screen(activity, "calendar-tab");
        tab(activity, R.id.navigation_progress);
        screen(activity, "progress-tab");
    }

    /**
     * Prints the class of the fragment now shown and then saves the screen, so a run shows which
     * screen each tab or button led to.
     */
    static void screen(MainActivity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + current(activity).getClass().getSimpleName());
        show(name, activity.getWindow().getDecorView());
    }

    @Test
    public void profile() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = launch();
        tab(activity, R.id.navigation_progress);
        LocalDate today = LocalDate.now();
        // Three days before today down to yesterday, with i = 3, 2, 1: durations of 180, 120 and
        // 60 seconds and temperatures of 15, 10 and 5 degrees.
        for (int i = 3; i >= 1; i--) {
            LocalDate day = today.minusDays(i);
            // getMonthValue() counts from 1 while the sheet takes Calendar's months counted from
            // 0, hence the subtraction.
            ProgressScreenTest.addThroughSheet(activity, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), 60 * i, 5.0f * i);
        }
        // The adapter's count is used, not the child views, so rows not laid out on the screen are
        // still counted.
        waitFor(() -> ProgressScreenTest.list(activity).getAdapter().getItemCount() == 3);
        tab(activity, R.id.navigation_profile);
        // The profile's total display shows 3 once all three showers are counted.
        waitFor(() -> "3".equals(text(activity, R.id.stat_total_display)));
        show("profile", activity.getWindow().getDecorView());
    }

    @Test
    public void settings() throws Exception {
        MainActivity main = launch();
        tab(main, R.id.navigation_profile);
        main.findViewById(R.id.option_settings_icon).performClick();
        // The settings icon starts SettingsActivity, whose intent is then built into a real
        // activity here.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        show("settings", activity.getWindow().getDecorView());
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        File made = new File("target/import.json");
        // Two records one day apart (the timestamps differ by 86,400,000 ms), the second one with
        // a null temperature, in the same field layout that export writes.
        Files.write(made.toPath(), ("[{\"timestamp\": 1767225600000, \"duration\": 120, \"temperature\": 9.5},"
                + " {\"timestamp\": 1767312000000, \"duration\": 80, \"temperature\": null}]").getBytes(StandardCharsets.UTF_8));
        // The StartApp version of pick is called here, which passes an absolute path and idles so
        // the confirmation dialog is showing before its button is pressed.
        pick(settings, "import", made);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog may still be the confirmation, which has no message view, so the view
        // is checked for null before its text is read.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("Imported"));
        show("settings-import", ShadowDialog.getLatestDialog());

        File export = new File("target/export.json");
        // Exports the showers just imported, and the file is printed once it has content.
        pick(settings, "export", export);
        waitFor(() -> export.length() > 0);
        System.out.println("Export file " + export.getAbsolutePath() + ":");
        System.out.println(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8));
    }

    static void pick(SettingsFragment settings, String key, File file) {
        settings.findPreference(key).performClick();
        ShadowActivity activity = Shadows.shadowOf(settings.activity);
        Intent picker = activity.getNextStartedActivityForResult().intent;
        // getAbsoluteFile is needed because the files here use paths relative to target/, and
        // Uri.fromFile of a relative path would give a relative Uri.
        activity.receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void blog() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity activity = launch();
        tab(activity, R.id.navigation_blog);
        show("blog", activity.getWindow().getDecorView());
        ((ViewGroup) activity.findViewById(R.id.posts)).getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        BlogPostActivity post = Robolectric.buildActivity(BlogPostActivity.class, open).setup().get();
        // The post screen is built from the intent that the first list item started, and the URL
        // its WebView last loaded is printed.
        System.out.println("Post screen loaded: " + Shadows.shadowOf((android.webkit.WebView) post.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    static void printTexts(View view) {
        StringBuilder texts = new StringBuilder();
        collectTexts(view, texts);
        System.out.print(texts);
    }

    /** The texts of the visible views, one a line. */
    static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with all its children, so hidden rows and gone
        // controls print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so every printed line has content; a TextView that is also a
        // ViewGroup would still be walked below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the texts print in the same order as the views in the
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
