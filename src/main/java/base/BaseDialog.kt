package base

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** The app's dialog base (the feedback thank-you dialog extends it). */
open class BaseDialog(context: Context) : AppCompatDialog(context)
