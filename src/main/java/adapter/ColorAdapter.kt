package adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import activities.ListItem
import remote.control.ac.air.conditioner.universal.R
import app.analytics.StringDecoder

class ColorAdapter:BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.item_edit_remote_color, null) {
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: ListItem) {
        val imSt = StringDecoder.decode("", "")
        if (item.selected) {
            holder.getView<View>(R.id.view_select).visibility = View.VISIBLE
            selectedPosition = holder.layoutPosition
        } else {
            holder.getView<View>(R.id.view_select).visibility = View.INVISIBLE
        }
        holder.getView<View>(R.id.view_color).setBackgroundResource(item.iconRes)
    }
}
