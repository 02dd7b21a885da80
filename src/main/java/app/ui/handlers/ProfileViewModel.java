/*
 * Exposes two values derived from the repository's shower list by mapping it through ShowerLabels
 * and ShowerCounts. Each mapped LiveData follows its source only while it has active observers.
 */
package app.ui.handlers;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import db.ShowerCounts;
import db.ShowerLabels;

import com.brivilio.coldshowerpro.ShowerApplication;

public final class ProfileViewModel extends AndroidViewModel {
	public final LiveData<String> labels;
	public final LiveData<Integer> counts;

	public ProfileViewModel(ShowerApplication application) {
		super(application);
		labels = Transformations.map(application.getRepository().getShowers(), ShowerLabels.INSTANCE);
		counts = Transformations.map(application.getRepository().getShowers(), ShowerCounts.INSTANCE);
	}
}
