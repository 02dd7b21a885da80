/*
 * Shows the stored shower records in a vertical list and lets a record be opened in a bottom-sheet
 * menu. onCreateView gets the activity, application and repository, then builds the adapter and
 * layout manager. It watches the repository's showers with the view's lifecycle and sets a click
 * listener on the add button. The adapter calls showContextMenu with a record to open a sheet with
 * its formatted duration, temperature and date. bindSettingsSliders sets up an add-shower form's
 * date, length and temperature controls from the app settings; like showContextMenu, it needs
 * onCreateView to have run first.
 */
package com.brivilio.coldshowerpro.ui.progress

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivilio.coldshowerpro.MainActivity
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication
import app.calendar.ActionClickListener
import app.calendar.DayMenuClickListener
import app.calendar.MenuClickListener
import app.databinding.AddShowerBaseBinding
import app.databinding.LogsBaseBinding
import app.databinding.ShowerItemMenuBinding
import app.progress.ProgressLogAdapter
import app.progress.ViewModelFactory
import app.repository.Repository
import app.repository.ShowerRecord
import app.ui.FormatUtils
import app.ui.observers.ScreenDataObserver
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProgressFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading this or the other lateinit fields before that throws, so
     * both public helpers rely on the view having been created.
     */
    internal lateinit var activity: MainActivity
    lateinit var app: ShowerApplication
    private lateinit var data: Repository
    lateinit var binding: LogsBaseBinding
    lateinit var logsAdapter: ProgressLogAdapter
    private lateinit var logsLayoutManager: LinearLayoutManager
    /**
     * Set only in onViewCreated, so it is not yet available while onCreateView runs.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Order matters here: app must exist before the adapter is built with it, and data must be set
     * before its showers are observed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false)
        val view = binding.root
        activity = requireActivity() as MainActivity
        app = activity.application as ShowerApplication
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        data = app.repository
        ViewModelFactory(app, NO_FLAGS)

        // The adapter gets showContextMenu as a function reference and opens the sheet for a
        // record without calling the fragment directly.
        logsAdapter = ProgressLogAdapter(::showContextMenu, app)
        logsLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.logsList.layoutManager = logsLayoutManager
        binding.logsList.adapter = logsAdapter

        // viewLifecycleOwner ties the observer to the view, so updates stop when the view is
        // destroyed, even if the fragment itself is kept.
        data.showers.observe(viewLifecycleOwner, ScreenDataObserver(this, 1))

        binding.addShowerButton.setOnClickListener(MenuClickListener(this, 1))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleOwner = viewLifecycleOwner
    }

    fun bindSettingsSliders(binding: AddShowerBaseBinding) {
        // Caps the picker at the current moment, so no later date can be chosen.
        binding.datePicker.maxDate = System.currentTimeMillis()

        val duration = binding.timeIncrement
        // Restores the last stored length and falls back to 60 when the key has never been
        // written.
        duration.setValue(app.settings.prefs.getInt("showerTotalTime", 60))
        duration.setMin(app.settings.minShowerLengthSeconds)
        duration.setMax(app.settings.maxShowerLengthSeconds)
        duration.setStep(app.settings.timeStep)
        duration.setBigStep(app.settings.timeBigStep)
        // Hiding only changes visibility. The control is still set up below, so its value and
        // bounds are in place if it is shown later.
        if (!app.settings.getTemperatureEnabled()) {
            binding.temperatureIncrement.visibility = View.GONE
        }
        val temperature = binding.temperatureIncrement
        temperature.setValue(app.settings.prefs.getFloat("showerTemperature", 15.0F))
        temperature.setMin(0.0F)
        // Allowed range runs from 0.0 to the body temperature setting, and the stored value
        // defaults to 15.0.
        temperature.setMax(app.settings.bodyTemperature)
        temperature.setStep(app.settings.temperatureStep)
        temperature.setBigStep(app.settings.temperatureBigStep)
    }

    private fun showContextMenu(shower: ShowerRecord) {
        // Any exception while the sheet is built or shown is caught and logged, so a failure
        // leaves the list on screen instead of ending the app.
        try {
            val dialog = BottomSheetDialog(activity)
            val view: ShowerItemMenuBinding = DataBindingUtil.inflate(layoutInflater, R.layout.shower_item_menu, null, false)
            dialog.setContentView(view.root)
            view.setVariable(4, shower)
            view.durationText.text = FormatUtils.formatter.formatDuration(shower.duration)
            view.temperatureText.text = app.settings.formatShower(shower)
            view.addButton.setOnClickListener(ActionClickListener(dialog, this, shower, 2))
            view.deleteButton.setOnClickListener(DayMenuClickListener(dialog, this, shower, 2))
            // The pattern gives the day, the short month name and the year.
            view.dateText.text = FormatUtils.Formatter.formatDate(FormatUtils.formatter, shower.timestamp, "d MMM y", 0)

            dialog.show()
        } catch (e: Exception) {
            Log.e("[ColdShower] Progress", "Could not show context menu: ${e}")
        }
    }

}
