package remote.control.ac.air.conditioner.universal.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import remote.control.ac.air.conditioner.universal.R

/**
 * The screen a failed `BaseLayoutActivity.onCreate` goes to: it tells the user that the page could not open.
 */
class CrashCatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen only sets its layout; nothing is retried from here.
        setContentView(R.layout.activity_crash_catch)
    }
}
