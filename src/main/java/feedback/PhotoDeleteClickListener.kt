package feedback

import android.view.View

class PhotoDeleteClickListener (
    val adapter: FeedbackPhotoAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onPhotoDelete(position)
    }
}
