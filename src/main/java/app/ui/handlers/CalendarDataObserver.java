/*
 * One LiveData observer class serves two fragments, with kind choosing the branch and owner cast
 * to match. Kind 1 shows the coldest temperature on a ProfileFragment, kind 0 shows the total
 * count there, and any other kind indexes shower records by day for a CalendarFragment and redraws
 * its calendar. A kind whose branch casts owner to the wrong fragment type fails with a
 * ClassCastException on the first change.
 */
package app.ui.handlers;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.ui.profile.ProfileFragment;
import com.kizitonwose.calendar.view.CalendarView;

import app.calendar.CalendarViewModel;
import app.databinding.ProfileBaseBinding;
import app.repository.ShowerRecord;
import app.ui.FormatUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.time.Instant;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CalendarDataObserver implements Observer {
	public final int kind;
	public final Object owner;

	@Override
	public final void onChanged(Object obj) {
		switch (kind) {
			case 1: {
				ProfileFragment fragment = (ProfileFragment) owner;
				SharedPreferences config = fragment.preferences;

				// The unit setting is read again on every change, so the text always follows the
				// current preference.
				boolean usesFahrenheit = config.getBoolean("useFahrenheit", false);
				if (obj != null) {
					float temperature = ((Float) obj).floatValue();
					ProfileBaseBinding binding = fragment.binding;
					var formatter = FormatUtils.formatter;
					binding.coldestDisplay.setText(FormatUtils.Formatter.formatTemperatureDefault(formatter, Float.valueOf(temperature), usesFahrenheit, false, 4));
				}
				return;
			}
			default: {
				CalendarFragment fragment = (CalendarFragment) owner;
				if (obj != null) {
					List showerRecords = (List) obj;
					CalendarViewModel model = fragment.viewModel;

					Iterable records = showerRecords;
					// The map is sized from the record count, using 10 when the input is not a
					// collection, and is never given a capacity below 16.
					int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(records, 10));
					Map showersMap = (Map) (new LinkedHashMap(capacity < 16 ? 16 : capacity));

					// Keyed by the local epoch day of each shower
					for (Object record : records) {
						// Records on the same local day share one key, so a later record in the
						// list replaces an earlier one for that day.
						showersMap.put(
								Instant.ofEpochMilli(((ShowerRecord) record).timestamp)
										.atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay(),
								record);
					}

					model.days = showersMap;
				}
				// The calendar is redrawn even when obj is null, and in that case the previous
				// days map stays in place.
				CalendarView calendar = fragment.calendar;
				calendar.notifyCalendarChanged();

				return;
			}
			case 0: {
				ProfileFragment fragment = (ProfileFragment) owner;
				if (obj != null) {
					int it = ((Integer) obj).intValue();
					ProfileBaseBinding binding = fragment.binding;
					binding.totalDisplay.setText(String.valueOf(it));
				}
				return;
			}
		}
	}

	public CalendarDataObserver(Fragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
