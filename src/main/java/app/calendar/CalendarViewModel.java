/*
 * Keeps the calendar's shower records keyed by epoch day, starting from an empty map; the nested
 * factory builds it with a Repository.
 */
package app.calendar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.Repository;
import app.repository.ShowerRecord;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CalendarViewModel extends ViewModel {

    public Map<Long, ShowerRecord> days = MapsKt.emptyMap();

    public CalendarViewModel(Repository data) {
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {

        public final Repository data;

        public ViewModelFactory(Repository data) {
            this.data = data;
        }

        /**
         * Returns a CalendarViewModel whatever class is requested, so this factory only suits
         * requests for that class.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new CalendarViewModel(data);
        }
    }
}
