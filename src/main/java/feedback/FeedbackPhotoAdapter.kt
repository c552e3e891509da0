package feedback

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import remote.control.ac.air.conditioner.universal.R
import java.util.ArrayList

class FeedbackPhotoAdapter (
    val context: FeedbackActivity,
    val isDarkMode: Boolean,
    val isRtl: Boolean,
    val uris: ArrayList<Uri>,
    val feedbackPageConfigAdapter: FeedbackPageConfigAdapter,
    val listener: PhotoActionListener
) : RecyclerView.Adapter<FeedbackPhotoAdapter.PhotoViewHolder>() {

    interface PhotoActionListener {
        fun onPhotoDelete(position: Int)
        fun onPhotoClick(position: Int)
        fun onAddPhotoClick()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(if (isRtl) R.layout.fb_item_photo_rtl else R.layout.fb_item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val count = uris.size
        val img = holder.photoIv
        val deleteImg = holder.deleteButton

        if (position >= count) {
            deleteImg.visibility = View.GONE
            img.setImageResource(if (isDarkMode) R.drawable.fb_ic_feedback_addpic_dark else R.drawable.fb_ic_feedback_addpic)
            holder.itemView.setOnClickListener(DebugToggleListener(this, 0))
        } else {
            holder.itemView.setOnClickListener(PhotoClickListener(this, position))

            feedbackPageConfigAdapter.loadImage(context, uris[position]).into(img)
            deleteImg.visibility = View.VISIBLE
            deleteImg.setOnClickListener(PhotoDeleteClickListener(this, position))
        }
    }

    override fun getItemCount() = if (uris.size < maxCount) uris.size + 1 else uris.size

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoCard: MaterialCardView by lazy {
            itemView.findViewById(R.id.photo_cv)
        }
        val photoIv: ImageView by lazy {
            itemView.findViewById(R.id.photo_iv)
        }
        val deleteButton: ImageView by lazy {
            itemView.findViewById(R.id.delete_img)
        }
    }

    val maxCount = 6
}
