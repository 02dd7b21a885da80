/*
 * RecyclerView adapter for week-day cells that reports no items; its partial-bind path treats each
 * change payload as a WeekDay and binds it straight to the holder's day view.
 */
package app.calendar.week

import com.kizitonwose.calendar.core.WeekDay

class WeekDayAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<WeekDayViewHolder>() {

    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): WeekDayViewHolder {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: WeekDayViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun onBindViewHolder(
        holder: WeekDayViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full rebind, so the call goes to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads are bound in order, so the last one decides what the view shows; any
            // payload that is not a WeekDay throws ClassCastException.
            payloads.forEach { day ->
                holder.dayView.bind(day as WeekDay)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        throw NullPointerException()
    }

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        throw NullPointerException()
    }
}
