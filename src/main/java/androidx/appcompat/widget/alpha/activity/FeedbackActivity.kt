/*
 * Runs a feedback page where the user types a reason, ticks reason chips and attaches photos from
 * the camera or a picker, then submits everything through a provider. Intent extras choose the
 * theme, the reason list and a page-config adapter class that is built by reflection. Photo taps
 * open a source dialog, and camera or picker results return through onActivityResult. There they
 * go to an AttachmentLoader on a background thread, whose callback either stores the URI in
 * photoUris or shows a limit toast. Each change to photos or text ends in updateButtons, reasons
 * and photo URIs survive recreation through the saved-state bundle, and a completed submit closes
 * the page from onStop.
 */
package androidx.appcompat.widget.alpha.activity

import feedback.FeedbackPageConfigAdapter as FeedbackAdapter
import feedback.FeedbackPhotoAdapter as PhotoAdapter
import feedback.ReasonTypeAdapter as ReasonAdapter
import feedback.ReasonType
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.click.GptHelpProvider
import app.feedback.FeedbackLauncher
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.AddClickListener
import app.ui.listeners.NextClickListener
import app.ui.listeners.OffClickListener
import app.ui.listeners.FullWidthDialog as SelectPhotoDialog
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlin.concurrent.thread
import listeners.AttachmentLoader
import listeners.DispatchRunnable
import listeners.ImagePickerCallback
import listeners.SpacingItemDecoration
import listeners.TextChangeWatcher
import remote.control.ac.air.conditioner.universal.R

/**
 * Layout direction, theme and submit state are all derived from intent extras and the photoUris
 * list, so the lazy views and adapters below must not be touched before setContentView in
 * onCreate.
 */
class FeedbackActivity : AppCompatActivity() {

    // ===================================================================
    // Initialized by intent extras
    // ===================================================================
    private val isDark by lazy { intent.getBooleanExtra("isDark", false) }

    /**
     * The "adapter" extra must hold a Class; its cast sits outside the try. A class without a
     * public no-arg constructor, or one that is not a FeedbackAdapter, falls back to a plain
     * FeedbackAdapter.
     */
    private val feedbackHandler by lazy {
        val adapterClass = intent.getSerializableExtra("adapter") as Class<*>
        val adapter = try {
            adapterClass.getConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } as? FeedbackAdapter
        adapter ?: FeedbackAdapter()
    }

    private val inputReason by lazy { findViewById<EditText>(R.id.input_reason) }

    private val btOk by lazy { findViewById<TextView>(R.id.bt_ok) }
    private val btOkNoClick by lazy { findViewById<TextView>(R.id.bt_ok_noclick) }

    private val rvReason by lazy { findViewById<RecyclerView>(R.id.rv_reason) }

    /**
     * The "reasonList" extra must be an ArrayList of ReasonType; updateButtons is handed over as
     * the adapter's callback.
     */
    private val reasonAdapter by lazy {
        ReasonAdapter(
            isRtl(),
            intent.getSerializableExtra("reasonList") as ArrayList<ReasonType>,
            ::updateButtons
        )
    }

    private val rvPhoto by lazy { findViewById<RecyclerView>(R.id.photo_recyclerview) }

    /**
     * Receives photoUris and the config adapter; the listener below routes taps back into this
     * activity's dialog and list handling.
     */
    private val photoAdapter: PhotoAdapter by lazy {
        PhotoAdapter(
            this,
            isDark,
            isRtl(),
            photoUris,
            feedbackHandler,
            object : PhotoAdapter.PhotoActionListener {
                // Tapping an existing photo offers the delete row and passes its index, so a new
                // pick replaces that slot.
                override fun onPhotoClick(index: Int) {
                    showPhotoSourceDialog(
                        this@FeedbackActivity,
                        true,
                        index
                    )
                }

                override fun onPhotoDelete(index: Int) {
                    // Stale indexes are ignored: with 3 photos, index 3 does nothing.
                    if (index >= 0 && index < photoUris.size) {
                        photoUris.removeAt(index)
                        photoAdapter.notifyDataSetChanged()
                        updateButtons()
                    }
                }

                // The add tile hides the delete row and passes -1, which selectPhotoIndex treats
                // as append.
                override fun onAddPhotoClick() {
                    showPhotoSourceDialog(
                        this@FeedbackActivity,
                        false,
                        -1
                    )
                }
            })
    }

    // ===================================================================
    // RTL handling: layouts are mirrored manually for RTL languages
    // when the app does not declare RTL support
    // ===================================================================
    private val isRtlLocale by lazy {
        // Hebrew appears under the old Java code "iw"; any failure reading the locale counts as
        // left-to-right.
        try {
            when (resources.configuration.locale.language.lowercase(Locale.getDefault())) {
                "ar", "iw", "fa", "ur" -> true
                else -> false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Mirroring is done by hand only when the locale is RTL and this flag is absent; isRtl
     * combines the two.
     */
    private val supportsRtl by lazy { applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL != 0 }

    // ===================================================================
    // Vars
    // ===================================================================
    val photoUris = ArrayList<Uri>()
    /**
     * -1 means no slot is targeted; selectPhotoIndex sets it before a capture or pick, and
     * onActivityResult reads it.
     */
    var selectedPhotoIndex = -1
    /**
     * The file URI handed to the camera; it is saved in onSaveInstanceState so a recreated
     * activity can still find the capture.
     */
    var takePhotoUri: Uri? = null

    // ===================================================================
    // Activity Results
    // ===================================================================
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * Without success no result is set, so the caller gets the platform default of
     * RESULT_CANCELED.
     */
    fun finishWithResult(success: Boolean) {
        if (success) {
            setResult(602)
        }
        finish()
    }

    // A photo or a trimmed text of at least 6 characters enables the submit button
    fun updateButtons() {
        // Whitespace is trimmed first: "  hello  " counts 5 and stays disabled unless a photo
        // exists, while "hello!" counts 6 and enables.
        val enabled = photoUris.isNotEmpty() || inputReason.text.trim().length >= 6

        // Two overlapping buttons stand in for one; exactly one of them is visible.
        btOk.visibility = (if (enabled) View.VISIBLE else View.GONE)
        btOkNoClick.visibility = (if (enabled) View.GONE else View.VISIBLE)
    }

    fun launchCamera(photoIndex: Int) {
        // The runtime check below only runs when the manifest declares CAMERA; otherwise the
        // capture intent is fired directly.
        var hasPermission = false
        try {
            val permissions = packageManager
                .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
            if (permissions != null) {
                hasPermission = permissions.contains(Manifest.permission.CAMERA)
                if (hasPermission) {
                    Log.d("feedback", "has declare CAMERA permission in AndroidManifest.")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!hasPermission) {
            Log.d("feedback", "no CAMERA permission in AndroidManifest.")
        }

        if (hasPermission) {
            val noCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            if (noCameraPermission) {
                try {
                    // Request code 40 is matched in onRequestPermissionsResult, which calls this
                    // method again on a grant.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 40)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Stops here while the dialog is pending; nothing is launched until the grant
            // callback.
            if (noCameraPermission) return
        }

        // The URI authority is the package name plus ".fb.fileprovider".
        val authority = applicationInfo.packageName + ".fb.fileprovider"
        var file: File? = null
        var uri: Uri? = null
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Captures go into fb_image_cache under the storage context's files directory, created
            // on first use.
            val path = FbFileProvider.getStorageContext(this).filesDir.absolutePath + "/fb_image_cache/"
            val dirFile = File(path)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
                if (!dirFile.isDirectory) {
                    dirFile.mkdirs()
                }
            }
            // The file is named after the current time in milliseconds, so repeated captures get
            // distinct names.
            file = File(dirFile.absolutePath, System.currentTimeMillis().toString() + ".jpg")
            uri = FileProvider.getUriForFile(this, authority, file)
            // The write grant lets the camera app write the image into the FileProvider URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, authority, file)
            )
            try {
                // selectPhotoIndex records the slot as a side effect; a valid index gives
                // CAMERA_REQUEST_SELECTION (replace), anything else CAMERA_REQUEST_ADD.
                startActivityForResult(
                    cameraIntent,
                    if (selectPhotoIndex(photoIndex)) CAMERA_REQUEST_SELECTION else CAMERA_REQUEST_ADD
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned even when no camera app was found; it stays null only when building the URI
        // threw.
        takePhotoUri = uri
    }

    fun isRtl(): Boolean {
        return isRtlLocale && !supportsRtl
    }

    var pendingFinish = false

    /**
     * With 2 photos, index 1 stores 1 and returns true; index 2 or -1 stores -1 and returns false.
     */
    fun selectPhotoIndex(index: Int): Boolean {
        val valid = index >= 0 && index < photoUris.size
        selectedPhotoIndex = if (valid) index else -1
        return valid
    }

    // ===================================================================
    // Callbacks
    // ===================================================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled camera, clears the selected slot in the else
        // branch.
        if (resultCode == RESULT_OK) {
            var uri: Uri? = null
            // Camera results carry no URI, so the one stored before launch is used; picker results
            // carry it in data.
            when (requestCode) {
                CAMERA_REQUEST_ADD,
                CAMERA_REQUEST_SELECTION -> {
                    uri = takePhotoUri
                }
                PHOTO_REQUEST_ADD,
                PHOTO_REQUEST_SELECTION -> {
                    uri = data?.data
                }
            }

            if (uri != null) {
                var list = photoUris
                var isSelectionMode =
                        requestCode == CAMERA_REQUEST_SELECTION ||
                                requestCode == PHOTO_REQUEST_SELECTION

                val size = list.size
                // Replace mode also needs the remembered slot to still exist in the current list.
                isSelectionMode = isSelectionMode &&
                        selectedPhotoIndex >= 0 && selectedPhotoIndex < size

                if (isSelectionMode) {
                    // Copying keeps photoUris untouched until the loader reports back; with 3
                    // photos and slot 1 replaced, the loader sees the photos at 0 and 2 plus the
                    // new one.
                    list = ArrayList(list)
                }

                if (isSelectionMode) {
                    list.removeAt(selectedPhotoIndex)
                }

                val finalUri = uri
                // Loading runs on a new thread; the callback's flag decides between storing the
                // URI and warning.
                thread(block = AttachmentLoader(this, list, finalUri) { finished ->
                    if (finished) {
                        if (isSelectionMode) {
                            val newSize = photoUris.size
                            // The slot is checked again because photoUris may have changed while
                            // loading; an invalid slot falls back to appending.
                            if (selectedPhotoIndex >= 0 && selectedPhotoIndex < newSize) {
                                photoUris[selectedPhotoIndex] = finalUri
                            } else {
                                photoUris.add(finalUri)
                            }
                        } else {
                            photoUris.add(finalUri)
                        }

                        photoAdapter.notifyDataSetChanged()
                        updateButtons()

                    } else {
                        // A false result adds nothing and shows the limit message, formatted with
                        // 20.
                        Toast.makeText(
                            this,
                            getString(R.string.fb_exceed_x_limit, "20"),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }
        } else {
            selectPhotoIndex(-1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated views and the attributes read
        // below use it.
        val theme = if (isDark) R.style.fb_DarkTheme else R.style.fb_LightTheme
        setTheme(theme)
        super.onCreate(savedInstanceState)

        setContentView(
            if (isRtl()) R.layout.fb_activity_feedback_rtl
            else R.layout.fb_activity_feedback
        )

        try {
            val attrs = intArrayOf(
                R.attr.fb_pagebgcolor,
                R.attr.fb_isStatusTextBlack,
                R.attr.fb_navigationBarColor
            )
            // The page background colour becomes the status bar colour; a missing attribute yields
            // 0 or false, and the array is recycled after use.
            val array = obtainStyledAttributes(theme, attrs)
            val statusBarColor = array.getColor(0, 0)
            val isBlackStatusText = array.getBoolean(1, false)

            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = statusBarColor
            if (isBlackStatusText) {
                // Light-status-bar mode gives dark icons when the theme asks for black status
                // text.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.navigationBarColor = array.getColor(2, 0)
            array.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Cleared on each create so a stale flag cannot close a freshly built page in onStop.
        pendingFinish = false

        // The hint quotes 6, the same threshold updateButtons uses.
        inputReason.hint = String.format(getString(R.string.fb_please_tell_more),
                6.toString())
        inputReason.addTextChangedListener(TextChangeWatcher(this))

        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        // In the mirrored layout the chips are packed against the right edge.
        manager.justifyContent = if (isRtl()) JustifyContent.FLEX_END else JustifyContent.FLEX_START
        rvReason.layoutManager = manager

        rvReason?.adapter = reasonAdapter
        rvReason?.post(DispatchRunnable(this, 0))

        // Photos are shown in a three-column grid.
        rvPhoto.layoutManager = GridLayoutManager(this, 3)
        rvPhoto.addItemDecoration(SpacingItemDecoration(this))
        rvPhoto.adapter = photoAdapter

        // Sets the initial button state before any input arrives.
        updateButtons()
        // Submit mails the text, the picked reasons and the photos; once sent, onStop closes the
        // page with result 602.
        btOk.setOnClickListener {
            val provider = GptHelpProvider()
            // Selected reasons are joined with the default ", " separator, e.g. "Slow, Crash".
            val reasons = reasonAdapter.data.filter { it.selected }.joinToString { it.content }
            provider.requestGptHelp(this, FeedbackLauncher(this, provider, inputReason.text.toString(), reasons, photoUris) { pendingFinish = true })
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always closes without a success result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(false)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Handles the camera request from launchCamera; a grant relaunches with -1, so the
            // capture is appended.
            40 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        launchCamera(-1)
                    } else {
                        val permission = permissions[0]
                        // Permission permanently denied: open the app's settings page
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            // These flags keep the settings screen out of this task's history and
                            // the recents list.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Reasons are restored as a copy; a failed cast is logged and the defaults kept.
        val reasonState = savedInstanceState.getSerializable("reasonStateList")
        if (reasonState != null) {
            try {
                reasonAdapter.data = ArrayList(reasonState as ArrayList<ReasonType>)
                reasonAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val uriState = savedInstanceState.getSerializable("uriList")
        if (uriState != null) {
            try {
                val list = uriState as ArrayList<Uri>
                // The restored URIs replace the photo adapter's list contents before it redraws.
                photoAdapter.uris.clear()
                photoAdapter.uris.addAll(list)
                photoAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The pending camera URI is restored so a capture that finished during recreation can
        // still be read.
        val ref = savedInstanceState.getParcelable<Uri>("takePhotoUri")
        if (ref != null) takePhotoUri = ref

        // Button state is recomputed from the restored photos.
        updateButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the reasons with their selected flags, the photo URIs and any pending capture
        // URI.
        outState.putSerializable("reasonStateList", reasonAdapter.data)

        outState.putSerializable("uriList", photoUris)

        takePhotoUri?.let { outState.putParcelable("takePhotoUri", it) }
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared before finishing, so the success result is sent at most once.
        if (pendingFinish) {
            pendingFinish = false
            finishWithResult(true)
        }
    }

    companion object {
        @JvmStatic
        fun showPhotoSourceDialog(
            activity: FeedbackActivity,
            includeDelete: Boolean,
            photoIndex: Int,
        ) {
            // The keyboard is hidden first so it does not cover the dialog.
            val input = activity.inputReason
            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(input?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The callback is bound to the photo index, so the camera or picker launch knows
            // whether to add or replace.
            val listener = ImagePickerCallback(
                activity,
                photoIndex
            )
            val dialog = SelectPhotoDialog(activity, listener)
            val view = LayoutInflater.from(dialog.context).inflate(R.layout.fb_dialog_select, null)
            // The capture, browse and cancel rows each get a listener bound to the dialog.
            view.findViewById<TextView>(R.id.tv_capture)?.setOnClickListener(AddClickListener(dialog, 0))
            view.findViewById<TextView>(R.id.tv_browser)?.setOnClickListener(NextClickListener(dialog, 0))
            view.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(OffClickListener(dialog, 0))
            val delete = view.findViewById<TextView>(R.id.tv_delete)
            // The delete row and its divider show only for an existing photo.
            delete.visibility = if (includeDelete) View.VISIBLE else View.GONE
            if (includeDelete) {
                delete.setOnClickListener(ActivityClickListener(dialog, 0))
            } else {
                val line = view.findViewById<View>(R.id.delete_line)
                if (line != null) {
                    line.visibility = View.GONE
                }
            }
            dialog.setView(view)
            dialog.show()
        }
    }
}

/**
 * ADD codes append and SELECTION codes replace a slot; the camera uses 1001 and 1003, the picker
 * 1002 and 1004.
 */
private const val PHOTO_REQUEST_ADD = 1002
private const val CAMERA_REQUEST_ADD = 1001
private const val CAMERA_REQUEST_SELECTION = 1003
private const val PHOTO_REQUEST_SELECTION = 1004
