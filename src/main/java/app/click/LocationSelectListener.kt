/*
 * Handles list item clicks in two roles chosen by action. Action 0 opens TestRemoteActivity for
 * the tapped brand from BrandActivity. Any other value applies a location to the device name in
 * EditRemoteActivity. That path strips any location label already ending the name, marks the
 * tapped item selected, writes the new name to both the input field and the title, and then asks
 * the adapter to redraw.
 */
package app.click

import activities.BaseActivity
import activities.ListItem
import com.chad.library.adapter.base.BaseQuickAdapter as BaseAdapter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.analytics.StringDecoder
import com.chad.library.adapter.base.listener.OnItemClickListener
import ads.utils.LogBridge
import app.model.ParcelInfo
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.activity.EditRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.TestRemoteActivity

class LocationSelectListener(val activity: BaseActivity, private val action: Int) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseAdapter<*, *>, view: View, position: Int) {
        when (action) {
            0 -> {
                val brandActivity = activity as BrandActivity
                StringDecoder.decodeToUtf8("", "")
                // The adapter data must hold a ParcelInfo at this position, or the cast throws.
                val selectedBrand = baseAdapter.data[position] as ParcelInfo
                LogBridge.logCommon(StringDecoder.decodeToUtf8("", "") + selectedBrand.firstText)
                TestRemoteActivity.start(brandActivity, selectedBrand)
            }
            else -> {
                val editActivity = activity as EditRemoteActivity
                StringDecoder.decodeToUtf8("", "")
                val selectedLoc = baseAdapter.data[position] as ListItem
                var nameText = (editActivity.findCachedViewById(R.id.input_device_name) as EditText).text.toString()
                // Removes a trailing location label. With labels Kitchen and Bedroom, "Air
                // Kitchen" becomes "Air".
                for (itemObj in baseAdapter.data) {
                    val location = itemObj as ListItem
                    val locationName = location.label
                    if (nameText.endsWith(locationName)) {
                        // indexOf finds the first occurrence, so a label that also appears earlier
                        // cuts the name there. With label "Room", "Room AC Room" becomes empty.
                        val index = nameText.indexOf(locationName)
                        if (index >= 0) {
                            val sub = nameText.substring(0, index)
                            nameText = sub.trim()
                        }
                    }
                }
                for (locItem in baseAdapter.data) {
                    val loc = locItem as ListItem
                    // Every item's flag is reset, so only items equal to the tapped one stay
                    // selected.
                    loc.selected = loc == selectedLoc
                    if (loc.selected) {
                        val other = editActivity.getString(R.string.other)
                        // The "other" label adds no suffix. Any other label is appended after a
                        // space, so "Air" with Bedroom gives "Air Bedroom".
                        if (selectedLoc.label == other) {
                            (editActivity.findCachedViewById(R.id.input_device_name) as EditText).setText(nameText)
                        } else {
                            (editActivity.findCachedViewById(R.id.input_device_name) as EditText).setText("$nameText ${loc.label}")
                        }
                        (editActivity.findCachedViewById(R.id.tv_name) as TextView).text =
                            (editActivity.findCachedViewById(R.id.input_device_name) as EditText).text.toString()
                    }
                }
                (editActivity.findCachedViewById(R.id.input_device_name) as EditText)
                    .setSelection((editActivity.findCachedViewById(R.id.input_device_name) as EditText).text.length)
                // Redraws the list so the changed selected flags are shown.
                editActivity.locationAdapter?.notifyDataSetChanged()
            }
        }
    }
}
