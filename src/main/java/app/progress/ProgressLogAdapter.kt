/*
 * Shows the logged showers as rows of progress_log_item in a ListAdapter, which diffs each
 * submitted list with the given item callback. Each bound row formats its shower through
 * FormatUtils and the app's settings, and a tap passes that shower to onClick.
 */
package app.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.repository.ShowerRecord
import app.ui.FormatUtils
import app.ui.observers.BlogDiffCallback
import com.brivilio.coldshowerpro.R
import com.brivilio.coldshowerpro.ShowerApplication

/**
 * The rows of the shower log: date, duration and temperature; a tap hands the shower on.
 */
class ProgressLogAdapter(private val onClick: (ShowerRecord) -> Unit, private val app: ShowerApplication) :
    ListAdapter<ShowerRecord, ProgressLogAdapter.ViewHolder>(BlogDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ShowerRecord>) {

    /**
     * Looks up the three text views once per inflated row, so binding a recycled row only sets
     * text.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.log_date)
        val duration: TextView = view.findViewById(R.id.log_duration)
        val temperature: TextView = view.findViewById(R.id.log_temperature)
    }

    /**
     * Inflates without attaching, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.progress_log_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shower = getItem(position)
        holder.date.text = FormatUtils.Formatter.formatDate(FormatUtils.formatter, shower.timestamp, "d MMM y", 0)
        holder.duration.text = FormatUtils.formatter.formatDuration(shower.duration)
        holder.temperature.text = app.settings.formatShower(shower)
        // The listener is set again on every bind, so a recycled row hands on its current shower
        // rather than the one it first showed.
        holder.itemView.setOnClickListener { onClick(shower) }
    }
}
