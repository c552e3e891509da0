/*
 * setupViews reads the saved remote from the intent, hooks each key to a handler, shows the stored
 * state and loads a banner. A power or mode press changes powerOn or mode and then calls sendKey.
 * sendKey refreshes the screen through PowerUpdater, ModeUpdater and ViewUpdater, then hands the
 * key to a worker thread. While the screen is open, the state lives in these fields. It is written
 * back to the Remote as one comma-joined string only when back is pressed. Views are found once
 * and then served from viewCache.
 */
package remote.control.ac.air.conditioner.universal.activity

import activities.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.async.MultiTaskRunnable
import app.cachekey.AppConfig
import app.click.AcRemoteAdListener
import app.click.AcRemoteClickListener
import app.click.AcTempDownClickListener
import app.click.AcTempUpClickListener
import app.items.AcDao
import app.model.ParcelItem
import app.model.Remote
import app.ui.listeners.OffClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import feedback.dialog.DeleteRemoteDialog
import mode.ModeUpdater
import power.PowerUpdater
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.database.AppACDatabase
import remote.control.ac.air.conditioner.universal.view.RemoteButton
import util.AdUtil
import views.ViewUpdater
import kotlin.jvm.internal.Ref

/**
 * The AC remote: shows one saved remote's state and sends its IR code for each key.
 */
class AcRemoteActivity : BaseActivity() {
    var deviceInfo: Remote? = null
    var temperature = 26
    var windLevel = ""
    var swingMode = ""
    var mode = ""
    var powerOn = true
    var swingItems: List<ParcelItem>? = null
    var items: List<ParcelItem> = ArrayList()
    var vibrator: Vibrator? = null
    var scale = 1f
    private val viewCache = HashMap<Int, View>()

    val bannerAd: LinearLayout
        get() = findCachedViewById(R.id.banner_ad) as LinearLayout
    val contentHeight: Int
        get() = findCachedViewById(R.id.ll_content).height
    /**
     * Screen height in pixels divided by 686; a screen 1372 pixels high gives 2.0.
     */
    val screenScale: Float
        get() = resources.displayMetrics.heightPixels / 686f

    override fun getLayoutId(): Int = R.layout.activity_ac_remote

    /**
     * The first call for an id searches the layout; later calls return the same view without
     * searching again.
     */
    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    override fun setupViews() {
        // Null when the extra is missing; loadDeviceData, delete and saving then do nothing, and
        // back only leaves the screen.
        deviceInfo = intent.getSerializableExtra(EXTRA_REMOTE) as Remote?
        findCachedViewById(R.id.iv_back).setOnClickListener(OffClickListener(this, 1))
        findCachedViewById(R.id.rb_power).setOnClickListener {
            // Toggled before sending, so the display refreshed by sendKey already shows the new
            // power state.
            powerOn = !powerOn
            sendKey(KEY_POWER)
        }
        findCachedViewById(R.id.rb_mode).setOnClickListener { nextMode() }
        findCachedViewById(R.id.rb_wind).setOnClickListener(AcRemoteClickListener(this, 0))
        findCachedViewById(R.id.rb_swing).setOnClickListener(AcTempUpClickListener(this, 1))
        findCachedViewById(R.id.fl_swing).setOnClickListener(AcRemoteClickListener(this, 1))
        findCachedViewById(R.id.tv_swing).setOnClickListener(AcTempDownClickListener(this, 1))
        findCachedViewById(R.id.temp_add).setOnClickListener(AcTempUpClickListener(this, 0))
        findCachedViewById(R.id.temp_down).setOnClickListener(AcTempDownClickListener(this, 0))
        findCachedViewById(R.id.tv_edit).setOnClickListener {
            // The editor opens outside edit mode and this screen closes without saveAndExit, so
            // state changed here since opening is not stored.
            deviceInfo?.let { EditRemoteActivity.start(this, it, false) }
            finish()
        }
        findCachedViewById(R.id.tv_delete).setOnClickListener { showDeleteDialog() }
        loadDeviceData()
        AdUtil.loadBanner(this, AppConfig.getInstance(), bannerAd, AcRemoteAdListener(this))
    }

    /** Shows the remote's name and its last state ("temperature,wind,swing,mode"); keys it lacks are disabled. */
    fun loadDeviceData() {
        val remote = deviceInfo ?: return
        (findCachedViewById(R.id.tv_name) as TextView).text = remote.name
        items = remote.items ?: ArrayList()
        // Swing codes are the items whose first text starts with "swing"; none of them disables
        // the swing key below.
        swingItems = items.filter { it.firstText?.startsWith(KEY_SWING) == true }
        val state = remote.state?.split(",")
        // Only a four-part state is applied. For example, "24,high,auto,mode_cool" sets all four
        // fields. "24,high", or an empty state, leaves the defaults (26 and empty strings). A
        // non-numeric temperature keeps the current value.
        if (state != null && state.size == 4) {
            temperature = state[0].toIntOrNull() ?: temperature
            windLevel = state[1]
            swingMode = state[2]
            mode = state[3]
        }
        (findCachedViewById(R.id.temp_down) as RemoteButton).isEnabled = temperature > 16
        (findCachedViewById(R.id.temp_add) as RemoteButton).isEnabled = temperature < 30
        val swing = findCachedViewById(R.id.rb_swing) as RemoteButton
        swing.isEnabled = swingItems?.isNotEmpty() == true
        // Clickability follows enabled, so a disabled swing key also ignores taps.
        swing.isClickable = swing.isEnabled
        showState()
    }

    private fun showState() {
        PowerUpdater.refresh(this)
        ModeUpdater.refresh(this)
        ViewUpdater.refresh(this)
    }

    private fun nextMode() {
        // Mode codes are the first texts of the items starting with "mode", in item order.
        val modes = items.filter { it.firstText?.startsWith(KEY_MODE) == true }.map { it.firstText.toString() }
        // With no mode codes, the mode stays the same and nothing is sent.
        if (modes.isEmpty()) return
        // Cycles to the next code. With [mode_cool, mode_heat, mode_dry] and mode_dry, index 2
        // becomes (2+1)%3 = 0, giving mode_cool. A mode not in the list has index -1, so it
        // becomes the first code.
        mode = modes[(modes.indexOf(mode) + 1) % modes.size]
        sendKey(mode)
    }

    /** Shows the new state and sends the remote's code for the key, away from the main thread. */
    fun sendKey(key: String) {
        // The screen is refreshed before sending, so it updates even while the code is still going
        // out.
        showState()
        val keyRef = Ref.ObjectRef<String>()
        keyRef.element = key
        // Each key press starts its own thread; the key travels in a Ref holder to
        // MultiTaskRunnable with kind 2.
        Thread(MultiTaskRunnable(2, this, keyRef)).start()
    }

    fun updateLayoutWidths() {
        for (id in intArrayOf(R.id.rb_power, R.id.rb_mode, R.id.rb_wind, R.id.temp_down, R.id.temp_add, R.id.rb_swing)) {
            val params = findCachedViewById(id).layoutParams
            // Each key becomes a square of scale times 64 pixels, truncated. Scale 1.5 gives 96,
            // and the default scale of 1 gives 64.
            params.width = (scale * KEY_SIZE).toInt()
            params.height = (scale * KEY_SIZE).toInt()
            findCachedViewById(id).layoutParams = params
        }
    }

    /** Keeps the state on the remote, for the Home row, and stores it. */
    fun saveAndExit() {
        val remote = deviceInfo
        if (remote != null) {
            // Joined in the same order loadDeviceData parses it: temperature 24, wind "high",
            // swing "auto" and mode "mode_cool" give "24,high,auto,mode_cool". A comma inside a
            // value would change the part count, and the state would then be ignored on load.
            remote.state = listOf(temperature.toString(), windLevel, swingMode, mode).joinToString(",")
            writeRemote(this) { it.update(remote) }
        }
        // The database write runs on its own thread; the screen closes without waiting for it.
        finishWithAd()
    }

    private fun showDeleteDialog() {
        val remote = deviceInfo ?: return
        val dialog = DeleteRemoteDialog.Factory.create(this)
        dialog.listener = object : DeleteRemoteDialog.DeleteListener {
            override fun onConfirm() {
                // Deletion is started in the background, and the dialog and screen close at once
                // without waiting.
                writeRemote(this@AcRemoteActivity) { it.delete(remote) }
                dialog.dismiss()
                finish()
            }
        }
        dialog.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so that the state is saved before leaving. Returning true stops
        // the default back handling from finishing the screen a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object Launcher {
        const val EXTRA_REMOTE = "remote"
        const val KEY_POWER = "power"
        const val KEY_MODE = "mode"
        const val KEY_SWING = "swing"
        const val KEY_SIZE = 64

        /** Writes to the remotes' table away from the main thread; a failure is recorded, as the Home load does. */
        fun writeRemote(context: Context, write: (AcDao) -> Unit) {
            Thread {
                try {
                    // If the database or its DAO is null, the write is skipped without error.
                    // Exceptions are caught on the worker thread, so a failed write is logged and
                    // recorded rather than crashing the app.
                    AppACDatabase.getInstance(context)?.channelDao()?.let(write)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.getInstance().recordException(e)
                }
            }.start()
        }

        fun start(activity: Activity, isNew: Boolean, remote: Remote) {
            val intent = Intent(activity, AcRemoteActivity::class.java)
            // The remote travels as a serializable extra under the key setupViews reads.
            intent.putExtra(EXTRA_REMOTE, remote)
            activity.startActivity(intent)
        }
    }
}
