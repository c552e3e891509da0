package feedback

import android.view.View

class PhotoClickListener(
    val adapter: FeedbackPhotoAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onPhotoClick(position)
    }
}
