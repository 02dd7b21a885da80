/*
 * One click listener whose kind picks the action. Kind 0 opens the settings screen, kind 1 opens
 * an external web link, and any other kind posts a SharedRunnable for a CalendarFragment to the UI
 * thread. target must be the fragment type that its branch casts to.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.SettingsActivity;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;

import tasks.SharedRunnable;

public final class ProfileClickHandler implements View.OnClickListener {
	public final int kind;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 1: {
				ProfileFragment fragment = (ProfileFragment) target;
				Log.i("[ColdShower] Profile", "Opening app link");
				// Any failure to launch a viewer, such as no installed app able to open the link,
				// is logged instead of crashing the click.
				try {
					Uri uri = Uri.parse("https://promo.example/");
					Intent intent = new Intent("android.intent.action.VIEW", uri);
					intent.addFlags(268435456);
					Activity activity = fragment.activity;
					activity.startActivity(intent);
				}
				catch (Exception e) {
					Log.w("[ColdShower] Profile", "Can not open app link: " + e);
				}
				return;
			}
			default: {
				CalendarFragment fragment = (CalendarFragment) target;
				Activity activity = fragment.activity;
				activity.runOnUiThread(new SharedRunnable(fragment, 6));
				return;
			}
			case 0: {
				ProfileFragment fragment = (ProfileFragment) target;
				MainActivity activity = fragment.activity;
				// The activity only supplies the Context for the explicit intent, and the fragment
				// itself starts it.
				fragment.startActivity(new Intent(activity, SettingsActivity.class));
			}
		}
	}

	public ProfileClickHandler(Fragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
