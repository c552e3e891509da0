package feedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * The photo feedback page's image loader. The page builds the subclass that its "adapter" extra
 * names, or this one.
 */
open class FeedbackPageConfigAdapter {
    /**
     * Open so a named subclass can change how Glide loads the picked photo.
     */
    open fun loadImage(context: Context, uri: Uri): RequestBuilder<Drawable> = Glide.with(context).load(uri)
}
