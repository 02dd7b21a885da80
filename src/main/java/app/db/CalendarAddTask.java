/*
 * Defers work to a Runnable whose behaviour is picked by an int, with two untyped references that
 * run casts. Kinds 0 and 1 take a ShowerDao and an SQL string, and pass the string with an empty
 * argument list to the dao's Room query callback. Any other kind takes a CalendarFragment and a
 * LocalDate and shows a bottom sheet for entering a shower on that date. The caller must pair each
 * kind with matching receiver and argument types, or the casts in run throw ClassCastException.
 */
package app.db;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.brivilio.coldshowerpro.MainActivity;
import com.brivilio.coldshowerpro.R;
import com.brivilio.coldshowerpro.ShowerApplication;
import app.databinding.AddShowerBaseBinding;
import app.calendar.MenuClickListener;
import app.calendar.SaveShowerClickListener;
import com.brivilio.coldshowerpro.ui.calendar.CalendarFragment;
import com.brivilio.coldshowerpro.views.TemperatureIncrementView;
import com.brivilio.coldshowerpro.views.TimeIncrementView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

// Runs one of three tasks chosen by kind: two report a query to the callback, the third opens the add-shower sheet for a date.
public final class CalendarAddTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Argument order differs from field order: kind comes last here.
     */
    public CalendarAddTask(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ShowerDao showerDao = (ShowerDao) this.receiver;
                String sql = (String) this.argument;
                // Collections.emptyList is immutable, while case 1 passes a new mutable empty
                // ArrayList; in both cases the SQL is reported with no bound arguments.
                showerDao.database.onQuery(sql, Collections.emptyList());
                return;
            case 1:
                ShowerDao dao = (ShowerDao) this.receiver;
                String statementSql = (String) this.argument;
                dao.database.onQuery(statementSql, new ArrayList(0));
                return;
            default:
                CalendarFragment calendarFragment = (CalendarFragment) this.receiver;
                LocalDate localDate = (LocalDate) this.argument;
                // These checks throw NullPointerException naming the parameter if either value is
                // null; they run before the try, so that failure is not caught and logged.
                Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
                Intrinsics.checkNotNullParameter(localDate, "$date");
                try {
                    MainActivity mainActivity = calendarFragment.activity;
                    // An unset activity throws UninitializedPropertyAccessException, a
                    // RuntimeException, so the catch below logs it and no sheet appears.
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
                    LayoutInflater layoutInflater = calendarFragment.getLayoutInflater();
                    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
                    AddShowerBaseBinding addShowerBaseBinding = (AddShowerBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.add_shower_menu, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(addShowerBaseBinding, "inflate(layoutInflater, null, false)");
                    // 8 is View.GONE, so the optional section takes no space in this add form.
                    addShowerBaseBinding.optionalSection.setVisibility(8);
                    TextView textView = addShowerBaseBinding.dateText;
                    // Pattern d MMM y prints the day without zero padding, the short month name in
                    // the default locale, then the year.
                    String format = localDate.format(DateTimeFormatter.ofPattern("d MMM y"));
                    Intrinsics.checkNotNullExpressionValue(format, "date.format(DateTimeFormatter.ofPattern(format))");
                    textView.setText(format);
                    TimeIncrementView timeIncrementView = addShowerBaseBinding.timeIncrement;
                    ShowerApplication showerApplication = calendarFragment.app;
                    if (showerApplication == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    // Both increment views get their settings from the application, and the app
                    // field is checked again before the second read.
                    timeIncrementView.applySettings(showerApplication.getSettings());
                    TemperatureIncrementView temperatureIncrementView = addShowerBaseBinding.temperatureIncrement;
                    ShowerApplication application = calendarFragment.app;
                    if (application == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    temperatureIncrementView.applySettings(application.getSettings());
                    // Listeners are attached after the root is set; save receives the dialog,
                    // fragment, date and binding, while cancel receives the dialog with kind 0.
                    bottomSheetDialog.setContentView(addShowerBaseBinding.getRoot());
                    addShowerBaseBinding.saveButton.setOnClickListener(new SaveShowerClickListener(bottomSheetDialog, calendarFragment, localDate, addShowerBaseBinding));
                    addShowerBaseBinding.cancelButton.setOnClickListener(new MenuClickListener(bottomSheetDialog, 0));
                    bottomSheetDialog.show();
                    return;
                } catch (Exception e) {
                    Log.e("[ColdShower] Calendar", "Can not add shower", e);
                    return;
                }
        }
    }
}
