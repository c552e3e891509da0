/*
 * Wires the debug screen's back button and its two switches to shared click listeners chosen by
 * kind. Each view is looked up once and then kept in a cache.
 */
package remote.control.ac.air.conditioner.universal.activity

import activities.BaseActivity
import android.view.View
import app.ui.listeners.ActivityClickListener
import feedback.DebugToggleListener
import remote.control.ac.air.conditioner.universal.R
import ui.listeners.PrivacyToggleListener

/** The debug screen: its switches' clicks go to DebugToggleListener and PrivacyToggleListener (kind 3 stores one). */
class DebugActivity : BaseActivity() {
    private val viewCache = HashMap<Int, View>()

    /**
     * The first lookup of an id searches the layout; later ones return the cached view.
     */
    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    override fun getLayoutId(): Int = R.layout.activity_debug

    override fun setupViews() {
        // The base setup runs before the listeners are attached.
        super.setupViews()
        findCachedViewById(R.id.back).setOnClickListener(ActivityClickListener(this, 1))
        findCachedViewById(R.id.switch_debug).setOnClickListener(DebugToggleListener(this, 2))
        findCachedViewById(R.id.switch_privacy).setOnClickListener(PrivacyToggleListener(this, 3))
    }
}
