/*
 * Turns the view model's service list into RecyclerView rows. MainActivity assigns the whole list
 * at once, which triggers a full redraw. Rows are then created from item_service and bound by
 * position from the current list.
 */
package tk.bellavik.beeoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of the services list: each service's entityName, and its rate where rcRate is given. */
class ServicesAdapter : RecyclerView.Adapter<ServicesAdapter.Holder>() {

    var services: List<BeeOptionsData.Service> = emptyList()
        set(value) {
            field = value
            // A new list may differ anywhere, so every row is reported changed rather than
            // computing a difference.
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.ServiceNameTV)
        val rate: TextView = view.findViewById(R.id.ServiceRateTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val service = services[position]
        holder.name.text = service.entityName
        // Set on every bind because holders are reused: a row without a rate must hide a rate view
        // that an earlier row showed.
        holder.rate.visibility = if (service.rcRate == null) View.GONE else View.VISIBLE
        // rcRate goes in through toString, so 150.0 appears as "150.0" and 60 as "60.0"; a missing
        // period text becomes an empty argument.
        holder.rate.text = service.rcRate?.let {
            holder.rate.context.getString(R.string.rate, it.toString(), service.rcRatePeriodText.orEmpty())
        }
    }

    override fun getItemCount() = services.size
}
