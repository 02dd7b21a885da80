/*
 * Refreshes parts of a ProfileFragment. Kind 0 shows the longest shower duration, and any other
 * kind treats the value as the full shower list. From that list it rebuilds the achievements area,
 * takes the best per-shower score, and feeds both charts. A null value leaves the previous display
 * unchanged in both branches.
 */
package app.ui.handlers;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;

import achievements.Achievement;
import achievements.Achievements;
import charts.ProgressChartBase;
import charts.TemperatureChart;
import app.databinding.ProfileBaseBinding;
import app.repository.ShowerRecord;
import app.ui.FormatUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProfileDataObserver implements Observer {
	public final int kind;
	public final ProfileFragment fragment;

	@Override
	public final void onChanged(Object obj) {
		switch (kind) {
			case 0: {
				ProfileFragment fragment = this.fragment;
				if (obj != null) {
					int it = ((Integer) obj).intValue();
					ProfileBaseBinding binding = fragment.binding;
					var formatter = FormatUtils.formatter;
					binding.longestDisplay.setText(formatter.formatDuration(it));
				}
				return;
			}
			default: {
				ProfileFragment fragment = this.fragment;
				if (obj == null) {
					return;
				} else {
					List showerRecords = (List) obj;
					List unlockedAchievements = Achievements.unlocked(showerRecords);
					int totalAchievementsCount = Achievements.all.size();
					MainActivity activity = fragment.activity;
					// Both counts are passed as strings, so 3 unlocked out of 12 fills the title
					// resource with "3" and "12".
					String title = activity.getString(R.string.unlocked_title, new Object[]{String.valueOf(unlockedAchievements.size()), String.valueOf(totalAchievementsCount)});

					ProfileBaseBinding binding = fragment.binding;
					binding.achievementsLabel.setText(title);
					binding = fragment.binding;
					// Old views are cleared first so repeated updates do not pile up duplicates.
					// Unlocked achievements are then added before the locked remainder, which
					// fixes their on-screen order.
					binding.achievementsWrapper.removeAllViews();
					Iterator iterator = unlockedAchievements.iterator();

					while (iterator.hasNext()) {
						Achievement achievement = (Achievement) iterator.next();
						fragment.addAchievementView(achievement, true);
					}

					iterator = CollectionsKt.minus(Achievements.all, (Iterable) unlockedAchievements).iterator();

					while (iterator.hasNext()) {
						Achievement achievement = (Achievement) iterator.next();
						fragment.addAchievementView(achievement, false);
					}

					int badassScore = 0;

					try {
						Iterable records = showerRecords;
						ArrayList scores = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
						Iterator recordIterator = records.iterator();

						while (recordIterator.hasNext()) {
							ShowerRecord it = (ShowerRecord) recordIterator.next();
							int duration = it.duration;
							// A missing temperature counts as 37, giving a factor of 1, so a
							// duration of 600 scores 600*0.1*1*0.1 = 6. At 27 degrees the factor
							// is 1.15^10 ≈ 4.05, and the same shower scores (int) 24.27 = 24.
							// Above 37 degrees the factor falls below 1.
							Float temperature = it.temperature;

							// Grows with duration and by a factor of 1.15 for every degree below 37
							scores.add((int) (duration * 0.1F
									* (float) Math.pow(1.15F, 37.0F - (temperature == null ? 37.0F : temperature.floatValue())) * 0.1F));
						}

						// The score is the single best shower, not a sum. An empty list gives null
						// and the score stays 0, and it also stays 0 when the loop throws.
						Integer score = (Integer) CollectionsKt.maxOrNull((Iterable<Integer>) scores);
						if (score != null) {
							badassScore = score;
						}
					}
					catch (Exception e) {
						Log.e("[ColdShower] BadassScore", "Could not calculate badass score: " + e);
					}

					binding = fragment.binding;
					binding.badassScore.setText(String.valueOf(badassScore));
					ProgressChartBase timeChart = fragment.timeChart;

					timeChart.update(showerRecords);
					TemperatureChart chart = fragment.temperatureChart;

					// The temperature chart keeps its current selection and receives a callback
					// bound to itself.
					chart.showProgress(showerRecords, TemperatureChart.Range.DEFAULT, chart.selection, new TemperatureChart.Callback(chart));

					return;
				}
			}
		}
	}

	public ProfileDataObserver(ProfileFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
}
