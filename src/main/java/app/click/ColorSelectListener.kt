/*
 * Handles a tap in the remote editor's color list. It marks the tapped item as selected and all
 * others as unselected, and uses the tapped item's iconRes as the background of the cl_image
 * container. It then redraws the color list.
 */
package app.click

import activities.ListItem
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.EditRemoteActivity

class ColorSelectListener(private val activity: EditRemoteActivity): OnItemClickListener {

    override fun onItemClick(baseAdapter: BaseAdapter<*, *>, view: View, position: Int) {
        val ref = baseAdapter.data[position]
        val iterator: Iterator<*> = baseAdapter.data.iterator()


        while (iterator.hasNext()) {
            val element = iterator.next()
            // Items are matched with equals, so any item equal to the tapped one is also marked
            // selected.
            if (element == ref) {
                (element as ListItem).selected = true
                (activity.findViewById<View>(R.id.cl_image) as ConstraintLayout).setBackgroundResource(
                    element.iconRes
                )
            } else {
                (element as ListItem).selected = false
            }
        }

        // If the activity has no color adapter yet, the flags still change but nothing is redrawn.
        val adapter = activity.colorAdapter
        adapter?.notifyDataSetChanged()
    }
}
