package adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import activities.ListItem
import remote.control.ac.air.conditioner.universal.R
import app.analytics.StringDecoder

class LocationAdapter:BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.item_edit_remote_location, null) {
    override fun convert(holder: BaseViewHolder, item: ListItem) {
        val imStr =  StringDecoder.decode("", "")
        val nameTv=holder.getView<TextView>(R.id.tv_name)
        if(item.selected){
            holder.getView<View>(R.id.view_select).visibility=View.VISIBLE
            nameTv.setTypeface(ResourcesCompat.getFont(context,R.font.montserrat_semibold))
            holder.layoutPosition
        }else{
            holder.getView<View>(R.id.view_select).visibility=View.INVISIBLE
            nameTv.setTypeface(ResourcesCompat.getFont(context,R.font.montserrat_medium))
        }
        nameTv.text=item.label
    }
}
