/*
 * Robolectric tests of the Shower screen. The time and temperature buttons step within fixed
 * bounds and are kept in the default shared preferences, which the next start reads back. A timed
 * shower is saved, and the coach speaks and plays its sounds in order; the done popup lists the
 * unlocked achievements and leads to the Calendar. A second tap stops the countdown. The intro
 * dialog and the rate dialog each show only once, and the temperature row is hidden when the
 * temperature is switched off.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import androidx.preference.PreferenceManager;

import app.repository.ShowerRecord;

/** The Shower screen. */
public class ShowerScreenTest extends AppTest {
    @Test
    public void buttonsChangeTimeAndTemperatureWithinBoundsAndStoreThem() {
        MainActivity activity = start();
        // A click adds 5 seconds and a long click adds a minute, so 1:00 becomes 1:05 and then
        // 2:05.
        activity.findViewById(R.id.increase_time).performClick();
        assertEquals("1:05", text(activity, R.id.total_time));
        activity.findViewById(R.id.increase_time).performLongClick();
        assertEquals("2:05", text(activity, R.id.total_time));
        for (int i = 0; i < 3; i++) {
            // Each long click takes a minute: 2:05 → 1:05 → 0:05, and the third click leaves 0:05,
            // the lower bound.
            activity.findViewById(R.id.decrease_time).performLongClick();
        }
        assertEquals("0:05", text(activity, R.id.total_time));
        activity.findViewById(R.id.decrease_temperature).performClick();
        // A click steps by half a degree: 15.0 → 14.5.
        assertEquals("14.5°C", text(activity, R.id.temperature_display));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.increase_temperature).performLongClick();
        }
        // Three long clicks upward stop at the 37.0 °C ceiling.
        assertEquals("37.0°C", text(activity, R.id.temperature_display));
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.decrease_temperature).performLongClick();
        }
        // Five long clicks downward stop at the 0.0 °C floor.
        assertEquals("0.0°C", text(activity, R.id.temperature_display));
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The time is stored in seconds, so 0:05 is stored as 5.
        assertEquals(5, prefs.getInt("showerTotalTime", 0));
        assertEquals(0.0f, prefs.getFloat("showerTemperature", -1f), 0.0f);

        // the next start reads them back
        MainActivity again = start();
        assertEquals("0:05", text(again, R.id.total_time));
    }

    static DataSource sound(MainActivity activity, int resource) {
        return DataSource.toDataSource(activity, android.net.Uri.parse("android.resource://" + activity.getPackageName() + "/" + resource));
    }

    @Test
    public void timedShowerIsSavedAndDonePopupListsItsAchievements() throws Exception {
        // A three-second preparation and a 65-second shower; 65 s is over a minute, so the coach
        // has a last minute to announce during the run.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userName", "Test111").putString("preparationTime", "3").putInt("showerTotalTime", 65)
                .putFloat("showerTemperature", 12.5f).putBoolean("introDialogShown", true).commit();
        MainActivity activity = start();
        List<DataSource> played = new java.util.ArrayList<>();
        // Records every source the shadow media player is asked to play and gives each one 300 ms
        // and no preparation delay, so sounds finish quickly.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        org.robolectric.shadows.ShadowTextToSpeech speech = org.robolectric.Shadows.shadowOf(activity.coach.tts);
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.getDefault());
        // Reports the text-to-speech engine as initialised, as a phone's engine would; only then
        // does the coach mark itself ready to speak.
        speech.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertTrue(activity.coach.ttsReady);
        TextView start = activity.findViewById(R.id.countdown_trigger);
        start.performClick();
        // First the countdown has to end, and then the done popup has to appear.
        waitFor(() -> !((com.brivilio.coldshowerpro.ui.shower.ShowerFragment) current(activity)).isCountingDown);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView unlocked = ShadowDialog.getLatestDialog().findViewById(R.id.done_achievements);
        // After the first saved shower, the popup names the consecutive-days achievement for 1
        // day.
        assertEquals(activity.getString(R.string.consecutive_achievement_name, 1), unlocked.getText().toString());
        List<ShowerRecord> saved = showers(activity);
        assertEquals(1, saved.size());
        assertEquals(65, saved.get(0).duration);
        assertEquals(12.5f, saved.get(0).temperature, 0.0f);

        // the coach announced the last minute, and spoke at the start and at the end after the sounds
        List<String> spoken = speech.getSpokenTextList();
        // The last-minute announcement is the prefix "1 minute left, Test111. " followed by one of
        // the coach messages, which the next line checks after cutting that prefix off.
        assertTrue(spoken.toString(), spoken.get(0).startsWith("1 minute left, Test111. "));
        assertTrue(spoken.toString(), activity.coach.coachMessages.contains(spoken.get(0).substring("1 minute left, Test111. ".length())));
        // The start message may come before or after the last-minute announcement, so either of
        // the first two spoken texts is accepted.
        assertTrue(spoken.toString(), activity.coach.startMessages.contains(spoken.get(1)) || activity.coach.startMessages.contains(spoken.get(0)));
        assertTrue(spoken.toString(), activity.coach.endMessages.contains(spoken.get(spoken.size() - 1)));
        // The soft tone and then the deep gong, in that order, and no other sounds.
        assertEquals(java.util.Arrays.asList(sound(activity, R.raw.soft_tone), sound(activity, R.raw.gong_deep)), played);
        // today is marked in the week row
        TextView today = (TextView) ((android.widget.LinearLayout) activity.findViewById(R.id.week_days))
                .getChildAt(java.time.LocalDate.now().getDayOfWeek().getValue() - 1);
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives
        // the child index in a Monday-first row; today's cell is marked once its text turns white.
        waitFor(() -> today.getCurrentTextColor() == activity.getColor(R.color.white));

        // the popup's button leads on to the Calendar
        ShadowDialog.getLatestDialog().findViewById(R.id.done_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof com.brivilio.coldshowerpro.ui.calendar.CalendarFragment);
        // and the Shower item of the bar then opens the Shower screen again
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_shower);
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity) instanceof com.brivilio.coldshowerpro.ui.shower.ShowerFragment);
    }

    @Test
    public void tapDuringCountdownResetsIt() {
        MainActivity activity = start();
        TextView start = activity.findViewById(R.id.countdown_trigger);
        // The first tap starts the countdown; the second tap, during it, stops it and puts the
        // button text back.
        start.performClick();
        ShadowLooper.idleMainLooper();
        start.performClick();
        ShadowLooper.idleMainLooper();
        com.brivilio.coldshowerpro.ui.shower.ShowerFragment fragment = (com.brivilio.coldshowerpro.ui.shower.ShowerFragment) current(activity);
        assertTrue(!fragment.isCountingDown);
        assertEquals(activity.getString(R.string.main_shower_btn), start.getText().toString());
    }

    @Test
    public void introDialogOnFirstRunOnly() throws Exception {
        start();
        // The intro dialog appears later than start() returns, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.intro_text), ((TextView) shown.findViewById(R.id.intro_text)).getText().toString());
        shown.dismiss();

        start();
        // Gives the second start half a second of real time and then idles the looper; the latest
        // dialog still being the dismissed one shows that no second intro dialog appeared.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() == shown);
    }

    @Test
    public void rateDialogOnceAfterSixShowers() throws Exception {
        long day = 86_400_000L;
        // Six showers on six separate days, the count after which the rate dialog is expected.
        insert(new ShowerRecord(day, 60, 10f), new ShowerRecord(2 * day, 60, 10f), new ShowerRecord(3 * day, 60, 10f),
                new ShowerRecord(4 * day, 60, 10f), new ShowerRecord(5 * day, 60, 10f), new ShowerRecord(6 * day, 60, 10f));
        MainActivity activity = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.findViewById(R.id.rate_text) != null);
        // The flag is written when the dialog is shown, and the second start below finds it and
        // shows no dialog.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("marketingDialogShown", false));
        rate.dismiss();

        start();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() == rate);
    }

    @Test
    public void temperatureRowHiddenWhenSwitchedOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("enableTemperature", false).putBoolean("useFahrenheit", true).commit();
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.temperature_control).getVisibility());
    }
}
