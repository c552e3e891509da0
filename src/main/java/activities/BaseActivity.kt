package activities

import android.view.KeyEvent
import remote.control.ac.air.conditioner.universal.activity.MainActivity
import app.analytics.StringDecoder
import util.AdUtil

abstract class BaseActivity : BaseLayoutActivity() {

    override fun finish() {
        super.finish()
        StringDecoder.decodeToUtf8("", "")
        StringDecoder.decodeToUtf8("", "").plus(localClassName)

        StringDecoder.decodeToUtf8("", "")
    }

    override fun setupViews() {
    }

    override fun setupData() {
        StringBuilder().append(StringDecoder.decodeToUtf8("", ""))
            .append(localClassName)
            .toString()

        StringDecoder.decodeToUtf8("", "")
        if (!savedStateRestored && shouldShowAd()) AdUtil.showAd(this)
    }

    fun finishWithAd() {
        AdUtil.showAd(this)
        finish()
    }

    open fun shouldShowAd(): Boolean = this !is MainActivity

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
