/*
 * A shared Robolectric test base. Each test starts from an empty database, launches the main
 * activity through its full lifecycle, then queries views, the current navigation screen or the
 * stored showers. insert seeds records before start, and waitFor polls the main looper for work
 * that lands asynchronously, such as database flows.
 */
package com.brivilio.coldshowerpro;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brivilio.coldshowerpro.repository.ShowerDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.repository.ShowerRecord;

/** Starts the app as its launcher does, under Robolectric, and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void newDatabase() {
        // The database is a process-wide singleton; each test is a new install.
        ShowerDatabase.instance = null;
    }

    static MainActivity start() {
        // Robolectric's media player plays what it is told of: every sound here lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // setup() drives the activity through create, start, resume and visible, and idling then
        // runs the tasks it posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary child is the screen currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep lets background threads, such as database work, advance between idles; 400
        // rounds of 50 ms give the time limit.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last idle delivers anything posted after the final check, and the assertion fails the
        // test if the condition never held.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    static List<ShowerRecord> showers(MainActivity activity) throws Exception {
        // Blocks until the first emission of the all-showers flow, giving the stored list at that
        // moment.
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.first(
                        ((ShowerApplication) activity.getApplication()).repository.getShowerEventDao().getAllShowers(), continuation));
    }

    /** Logs showers in the app's database, as an earlier run of the app would have. */
    static void insert(ShowerRecord... records) throws Exception {
        ShowerApplication app = (ShowerApplication) RuntimeEnvironment.getApplication();
        // Called before the repository is read, since insert runs before start() has created any
        // activity.
        app.setUp();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.repository.getShowerEventDao().insertShowers(records, continuation));
        ShadowLooper.idleMainLooper();
    }
}
