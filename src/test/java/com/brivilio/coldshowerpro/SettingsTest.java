/*
 * Robolectric tests of the settings screen. Export writes the stored showers to a picked file, and
 * import reads them back after a confirmation dialog. A file that is not an export ends in an
 * error dialog, and nothing is stored from it. The unit and temperature switches change the Shower
 * screen, and the disclaimer and acknowledgements entries open their own screens. The helpers open
 * the settings fragment, answer the file picker that an entry starts with a chosen file, and read
 * a dialog's message text.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.repository.ShowerRecord;
import app.settings.SettingsFragment;

/** Settings, export and import, disclaimer and acknowledgements. */
public class SettingsTest extends AppTest {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000; the records below use multiples of it as
     * epoch-millisecond timestamps, so 10 * DAY is 864,000,000.
     */
    static final long DAY = 86_400_000L;

    /**
     * Builds SettingsActivity through its whole lifecycle and idles the main looper so the
     * fragment transaction is committed; the SettingsFragment sits in android.R.id.content.
     */
    static SettingsFragment openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the entry, then answers the file picker it opens with the file. */
    static void pick(SettingsFragment settings, String key, File file) {
        // The click must start an activity for result; otherwise getNextStartedActivityForResult
        // returns null and the next line fails with a NullPointerException.
        settings.findPreference(key).performClick();
        ShadowActivity activity = Shadows.shadowOf(settings.activity);
        Intent picker = activity.getNextStartedActivityForResult().intent;
        // Replies to that exact picker intent with RESULT_OK and the file's Uri, the way a
        // document picker hands back the user's choice; createTempFile gives an absolute path, so
        // the Uri is absolute.
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Reads the standard message view that an AlertDialog built with a message contains; for a
     * dialog without that view, findViewById returns null and getText throws.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void exportWritesJsonThatImportReadsBack() throws Exception {
        ShowerRecord first = new ShowerRecord(10 * DAY, 90, 12.0f);
        ShowerRecord second = new ShowerRecord(20 * DAY, 125, null);
        insert(first, second);
        // The first-run intro dialog, which ShowerScreenTest expects while this key is unset,
        // would otherwise become the latest dialog ahead of the import dialogs this test reads.
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity main = start();
        // Export starts only after the repository's showers LiveData holds a value, so both
        // inserted records are there to be written.
        waitFor(() -> ((ShowerApplication) main.getApplication()).repository.getShowers().getValue() != null);
        SettingsFragment settings = openSettings();
        File file = File.createTempFile("showers", ".json");
        pick(settings, "export", file);
        waitFor(() -> file.length() > 0);
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The spaces after the colons show that the export writes indented JSON; the second
        // record's null temperature is not checked here.
        assertTrue(json, json.contains("\"duration\": 125") && json.contains("\"temperature\": 12.0"));

        for (ShowerRecord shower : showers(main)) {
            // The DAO's delete is a Kotlin suspend function, so runBlocking gives it a
            // continuation and waits on the calling thread until each row is gone.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> ((ShowerApplication) main.getApplication()).repository.getShowerEventDao().delete(shower, continuation));
        }
        assertTrue(showers(main).isEmpty());
        pick(settings, "import", file);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> message(ShadowDialog.getLatestDialog()).equals("Imported 2 showers."));
        List<ShowerRecord> imported = showers(main);
        // Expected newest first: second (20 * DAY) before first (10 * DAY); the comparison relies
        // on ShowerRecord's equals.
        assertEquals(List.of(second, first), imported);
    }

    @Test
    public void fileThatIsNoExportEndsInTheErrorDialog() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("introDialogShown", true).commit();
        MainActivity main = start();
        File file = File.createTempFile("notes", ".json");
        // Plain text with no JSON structure, so parsing it as an export has to fail.
        Files.write(file.toPath(), "shopping list: milk".getBytes(StandardCharsets.UTF_8));
        pick(openSettings(), "import", file);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> message(ShadowDialog.getLatestDialog()).startsWith("Please check that the file"));
        assertTrue(showers(main).isEmpty());
    }

    @Test
    public void switchingUnitAndTemperatureChangesTheShowerScreen() {
        SettingsFragment settings = openSettings();
        settings.findPreference("useFahrenheit").performClick();
        MainActivity activity = start();
        // The Shower screen shows 15.0 °C in ShowerScreenTest before any button is pressed; 15 ×
        // 9/5 + 32 gives the 59.0°F expected here.
        assertEquals("59.0°F", text(activity, R.id.temperature_display));
        settings.findPreference("enableTemperature").performClick();
        // The default here is true, so this passes only if the click stored false.
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("enableTemperature", true));
        assertEquals(android.view.View.GONE, start().findViewById(R.id.temperature_control).getVisibility());
    }

    @Test
    public void disclaimerAndAcknowledgementsEntriesOpenTheirScreens() {
        SettingsFragment settings = openSettings();
        settings.findPreference("disclaimer").performClick();
        Intent disclaimer = Shadows.shadowOf(settings.activity).getNextStartedActivity();
        assertEquals(Disclaimer.class.getName(), disclaimer.getComponent().getClassName());
        Disclaimer shown = Robolectric.buildActivity(Disclaimer.class, disclaimer).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.html_content)).getText().toString().startsWith("Cold showers are not for everyone."));
        settings.findPreference("acknowledgements").performClick();
        Intent acknowledgements = Shadows.shadowOf(settings.activity).getNextStartedActivity();
        assertEquals(AcknowledgmentsActivity.class.getName(), acknowledgements.getComponent().getClassName());

        AcknowledgmentsActivity screen = Robolectric.buildActivity(AcknowledgmentsActivity.class, acknowledgements).setup().get();
        TextView text = screen.findViewById(R.id.html_content);
        assertTrue(text.getUrls().length > 0);
        assertEquals("Acknowledgements", screen.getSupportActionBar().getTitle().toString());
        // The Up button reaches onOptionsItemSelected as android.R.id.home; returning true and
        // finishing shows that the screen handles Up itself.
        assertTrue(screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }
}
