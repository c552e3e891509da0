package remote.control.ac.air.conditioner.universal.activity

import activities.BaseActivity
import android.view.View
import app.ui.listeners.AddClickListener
import remote.control.ac.air.conditioner.universal.R

/** Settings → privacy in the EU/EEA: its button opens the personalised-ads bottom sheet. */
class PrivacyActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun setupViews() {
        super.setupViews()
        // Back leaves through finishWithAd, not a plain finish.
        findViewById<View>(R.id.back).setOnClickListener { finishWithAd() }
        findViewById<View>(R.id.ads_setting).setOnClickListener(AddClickListener(this, 1))
    }
}
