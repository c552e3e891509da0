package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import remote.control.ac.air.conditioner.universal.R
import java.util.ArrayList

class ReasonTypeAdapter (
    val isRtl: Boolean,
    var data: ArrayList<ReasonType>,
    val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<ReasonTypeAdapter.ReasonViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(if (isRtl) R.layout.fb_item_rcv_reason_type_rtl else R.layout.fb_item_rcv_reason_type, parent, false)
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reasonType = data[position]

        holder.selectLabel.text = reasonType.content
        holder.unselectLabel.text = reasonType.content

        if (reasonType.selected) {
            holder.selectLabel.visibility = View.VISIBLE
            holder.unselectLabel.visibility = View.INVISIBLE
        } else {
            holder.selectLabel.visibility = View.INVISIBLE
            holder.unselectLabel.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(ReasonToggleListener(reasonType, this, holder))
    }

    override fun getItemCount() = data.size

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectLabel: TextView = itemView.findViewById(R.id.select_tv)
        val unselectLabel: TextView = itemView.findViewById(R.id.unselect_tv)
    }
}
