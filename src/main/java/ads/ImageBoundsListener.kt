/*
 * Makes each ImageView added directly to the watched ViewGroup adjust its bounds to its image;
 * removals do nothing.
 */
package ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImageBoundsListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            child.adjustViewBounds = true
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {

    }
}
