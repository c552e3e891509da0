package listeners

import android.content.Intent
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.FullWidthDialog
import remote.control.ac.air.conditioner.universal.R

/** The photo dialog's choices for the photo at [index] (-1: a new one): take a picture, pick one from the gallery, or delete it. */
class ImagePickerCallback(private val activity: FeedbackActivity, private val index: Int) : FullWidthDialog.DialogCallback {
    override fun onRetry() = activity.launchCamera(index)

    override fun onConfirm() {
        // The request code tells the results apart: 1004 when selectPhotoIndex accepts index, else
        // 1002.
        val request = if (activity.selectPhotoIndex(index)) 1004 else 1002
        activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), request)
    }

    override fun onSkip() {
        // Guards the new-photo index -1 and indexes left stale by earlier deletions.
        if (index >= 0 && index < activity.photoUris.size) {
            activity.photoUris.removeAt(index)
            activity.findViewById<RecyclerView>(R.id.photo_recyclerview)?.adapter?.notifyDataSetChanged()
            // Runs after the list shrinks, so the buttons reflect the remaining photos.
            activity.updateButtons()
        }
    }
}
