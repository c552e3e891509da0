package listener

import android.view.View

/**
 * A click whose handler needs no view.
 */
abstract class BaseClickAction : View.OnClickListener {

    abstract fun onClick()

    /**
     * The view is dropped, so a null one is fine.
     */
    override fun onClick(v: View?) {
        onClick()
    }
}
