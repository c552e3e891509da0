/*
 * setupViews reads the remote and the edit flag from the intent and fills three horizontal lists
 * from the companion tables. It also posts ViewRunnable on the name field. refreshViews marks the
 * icon and colour whose labels match the remote's stored style. save writes the typed name and the
 * selected labels back, stores the remote and runs EditRemoteExitTask. Leaving uses either
 * exitEditor, which shows an ad, or closeScreen, which simply finishes.
 */
package remote.control.ac.air.conditioner.universal.activity

import activities.BaseActivity
import activities.ListItem
import adapter.ColorAdapter
import adapter.IconAdapter
import adapter.LocationAdapter
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.ActivityRunnable
import app.click.ColorSelectListener
import app.click.EditRemoteExitTask
import app.click.IconSelectListener
import app.click.LocationSelectListener
import app.model.Remote
import app.util.ViewRunnable
import remote.control.ac.air.conditioner.universal.R

/**
 * Edits a saved remote's name, location (a suffix of the name), icon and colour.
 */
class EditRemoteActivity : BaseActivity() {
    var isEditMode = false
    var currentRemote: Remote? = null
    var locationAdapter: LocationAdapter? = null
    var iconAdapter: IconAdapter? = null
    var colorAdapter: ColorAdapter? = null
    private val viewCache = HashMap<Int, View>()

    override fun getLayoutId(): Int = R.layout.activity_edit_remote

    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { findViewById(id) }

    override fun setupViews() {
        // Defaults to false when the extra is missing.
        isEditMode = intent.getBooleanExtra(EXTRA_EDIT_MODE, false)
        currentRemote = intent.getSerializableExtra(EXTRA_REMOTE) as Remote?
        val input = findCachedViewById(R.id.input_device_name) as EditText
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit is mirrored into the preview name as it is typed.
            override fun afterTextChanged(s: Editable?) {
                (findCachedViewById(R.id.tv_name) as TextView).text = s.toString()
            }
        })
        locationAdapter = LocationAdapter().also {
            // A location item's label is the localized name, and its icon id is 0.
            it.setList(LOCATIONS.map { name -> ListItem(getString(name), 0) })
            it.setOnItemClickListener(LocationSelectListener(this, 1))
            showList(R.id.rv_location, it)
        }
        iconAdapter = IconAdapter().also {
            // The key becomes the item's label; save stores it in the style and pick matches it.
            it.setList(ICONS.map { (key, res) -> ListItem(key, res) })
            it.setOnItemClickListener(IconSelectListener(this))
            showList(R.id.rv_icon, it)
        }
        colorAdapter = ColorAdapter().also {
            it.setList(COLORS.map { (key, res) -> ListItem(key, res) })
            it.setOnItemClickListener(ColorSelectListener(this))
            showList(R.id.rv_color, it)
        }
        findCachedViewById(R.id.iv_back).setOnClickListener { EditRemoteExitTask(this).run() }
        findCachedViewById(R.id.tv_save).setOnClickListener { save() }
        // Posted so that ViewRunnable kind 1 runs on the main thread once the field is attached.
        input.post(ViewRunnable(this, 1))
    }

    private fun showList(id: Int, adapter: RecyclerView.Adapter<*>) {
        val list = findCachedViewById(id) as RecyclerView
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    /** Shows the remote as it is stored: its name, and its icon and colour picked (the first ones when unset). */
    fun refreshViews() {
        // Without a remote nothing is marked selected, and save also returns early.
        val remote = currentRemote ?: return
        val input = findCachedViewById(R.id.input_device_name) as EditText
        input.setText(remote.name)
        input.post(ActivityRunnable(this, 3))
        // The adapters are created in setupViews, so this must run after it; before that the `!!`
        // throws.
        val icon = pick(iconAdapter!!.data, remote.style.firstText)
        (findCachedViewById(R.id.ic_image) as ImageView).setImageResource(icon.iconRes)
        val color = pick(colorAdapter!!.data, remote.style.secondText)
        findCachedViewById(R.id.cl_image).setBackgroundResource(color.iconRes)
        iconAdapter?.notifyDataSetChanged()
        colorAdapter?.notifyDataSetChanged()
    }

    private fun pick(items: List<ListItem>, key: String?): ListItem {
        // Takes the first item whose label equals the key, else the first item, and leaves only
        // that one marked. A key of "sofa" picks the second icon; null or an unknown key picks
        // "bed". An empty list throws.
        val chosen = items.firstOrNull { it.label == key } ?: items[0]
        items.forEach { it.selected = it == chosen }
        return chosen
    }

    /** Keeps the name, icon and colour on the remote, stores it and goes on. */
    private fun save() {
        val remote = currentRemote ?: return
        // Each list must have a selected item, as pick sets in refreshViews; if none is selected,
        // first throws NoSuchElementException.
        remote.name = (findCachedViewById(R.id.input_device_name) as EditText).text.toString()
        remote.style = Remote.LabelPair(
            iconAdapter!!.data.first { it.selected }.label,
            colorAdapter!!.data.first { it.selected }.label
        )
        // The write runs on a worker thread, and the exit task is queued on the main thread
        // without waiting for it.
        AcRemoteActivity.writeRemote(this) { it.update(remote) }
        runOnUiThread(EditRemoteExitTask(this))
    }

    fun exitEditor() {
        finishWithAd()
    }

    fun closeScreen() {
        finish()
    }

    companion object {
        const val EXTRA_REMOTE = "remote"
        const val EXTRA_EDIT_MODE = "edit_mode"
        /**
         * String ids shown as location choices; the last one is the "other" entry.
         */
        val LOCATIONS = intArrayOf(
            R.string.location_bedroom, R.string.location_living_room, R.string.location_kitchen,
            R.string.location_study, R.string.location_office, R.string.other
        ).toList()
        /**
         * The keys are stored as the remote's style first text. Renaming a key makes remotes
         * already saved under it fall back to "bed".
         */
        val ICONS = listOf(
            "bed" to R.drawable.icon_bed, "sofa" to R.drawable.icon_sofa, "bread" to R.drawable.icon_bread,
            "projector" to R.drawable.icon_projector, "computer" to R.drawable.icon_computer,
            "table" to R.drawable.icon_table
        )
        /**
         * The keys are stored as the style second text; an unmatched stored key falls back to
         * "orange".
         */
        val COLORS = listOf(
            "orange" to R.drawable.shape_bg_remote_orange, "blue_purple" to R.drawable.shape_bg_remote_blue_purple,
            "green" to R.drawable.shape_bg_remote_green, "purple" to R.drawable.shape_bg_remote_purple,
            "blue" to R.drawable.shape_bg_remote_blue
        )

        /** Opens the editor: in edit mode leaving goes back where it came from, else on to the remote. */
        fun start(activity: Activity, remote: Remote, isEditMode: Boolean) {
            val intent = Intent(activity, EditRemoteActivity::class.java)
            // Extras use the same keys that setupViews reads back.
            intent.putExtra(EXTRA_REMOTE, remote)
            intent.putExtra(EXTRA_EDIT_MODE, isEditMode)
            activity.startActivity(intent)
        }
    }
}
