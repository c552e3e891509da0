package listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** The feedback text box: each change re-checks whether the page can be sent. */
class TextChangeWatcher(private val activity: FeedbackActivity) : TextWatcher {
    /**
     * Only the finished edit matters; these two stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after the edit lands, so updateButtons sees the new text.
     */
    override fun afterTextChanged(s: Editable?) = activity.updateButtons()
}
