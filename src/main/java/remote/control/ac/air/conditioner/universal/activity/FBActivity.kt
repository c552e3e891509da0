package remote.control.ac.air.conditioner.universal.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import app.model.ParcelInfo
import app.rating.WeakHandler
import app.rating.WeakHandler.MessageCallback
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import activities.BaseActivity
import app.click.FeedbackKeyboardListener as DecorLayoutListener
import app.click.FeedbackReasonListener as ProblemCheckedListener
import app.click.FeedbackScrollLayoutListener as ScrollLayoutListener
import app.feedback.DebouncedClickListener
import app.rating.SystemUiHelper
import remote.control.ac.air.conditioner.universal.R
import app.analytics.StringDecoder
import app.guard.AppGuard as SignatureVerifier
import ui.ActivityHelper
import java.util.Arrays

class FBActivity : BaseActivity(), MessageCallback {
    var source = 0
    var detailText: String? = null
    var problemType: Int = -1
    var feedback: ParcelInfo? = ParcelInfo()

    var isPending: Boolean = false
    var shouldFinishWithResult: Boolean = false
    var helper: WeakHandler<FBActivity>? = null
    var windowHeight = 0

    var scrollViewHeight: Int = 0
    var firstLaunch: Boolean = true

    private val iv_top_back get() = findViewById<View>(R.id.iv_top_back)
    private val et_detail get() = findViewById<AppCompatEditText>(R.id.et_detail)
    private val rg_problems get() = findViewById<RadioGroup>(R.id.rg_problems)
    private val scroll_view get() = findViewById<NestedScrollView>(R.id.scroll_view)
    private val tv_btn_submit get() = findViewById<AppCompatTextView>(R.id.tv_btn_submit)
    private val rb_not_working get() = findViewById<RadioButton>(R.id.rb_not_working)
    private val rb_btn_not_responding get() = findViewById<RadioButton>(R.id.rb_btn_not_responding)
    private val rb_cannot_connect get() = findViewById<RadioButton>(R.id.rb_cannot_connect)
    private val rb_other get() = findViewById<RadioButton>(R.id.rb_other)

    class SubmitClickListener(val activity: FBActivity) : DebouncedClickListener()

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun onMessage(message: Message) {}

    override fun setupViews() {
        helper = WeakHandler(this)

        iv_top_back.setOnClickListener { finish() }

        val message = String.format(getString(R.string.please_tell_more), StringDecoder.decode("", ""))
        et_detail.hint = message

        rg_problems.setOnCheckedChangeListener(ProblemCheckedListener(this))

        et_detail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                scroll_view.fullScroll(View.FOCUS_DOWN)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        tv_btn_submit.setOnClickListener(SubmitClickListener(this))

        scroll_view.viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this))
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(DecorLayoutListener(this))

        when (problemType) {
            0 -> rb_not_working.isChecked = true
            1 -> rb_btn_not_responding.isChecked = true
            2 -> rb_cannot_connect.isChecked = true
            3 -> rb_other.isChecked = true
        }

        et_detail.requestFocus()
        tv_btn_submit.isEnabled = false
        tv_btn_submit.alpha = 0.5f

        Handler().postDelayed({
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et_detail, 0)
        }, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var savedBundle = savedInstanceState
        if (savedBundle != null) {
            source = savedBundle.getInt(StringDecoder.decode("", ""), 5)
            detailText = savedBundle.getString(StringDecoder.decode("", ""))
            problemType = savedBundle.getInt(StringDecoder.decode("", ""), -1)
            feedback = savedBundle.getParcelable(StringDecoder.decode("", ""))
            isPending = savedBundle.getBoolean(StringDecoder.decode("", ""))
            shouldFinishWithResult = savedBundle.getBoolean(StringDecoder.decode("", ""))
        } else {
            shouldFinishWithResult = false

            source = if (intent.extras?.getInt(StringDecoder.decode("", "")) != null) {
                intent.extras?.getInt(StringDecoder.decode("", ""))!!
            } else {
                2
            }
            feedback = intent.extras?.getParcelable(StringDecoder.decode("", ""))
        }
        super.onCreate(savedBundle)
        ActivityHelper.setup(this)

        // Compare a slice of the app signature with the expected certificate bytes
        try {
                val packageManager = SignatureVerifier.getSignature(this)
                val sha1 = packageManager.substring(444, 475).toByteArray(charset = Charsets.UTF_8)
                val packageSignature = "0603550408130a43616c69666f726e6".toByteArray(charset = Charsets.UTF_8)

                if (System.currentTimeMillis() % 2 == 0L) {
                    val lengthToTest = SignatureVerifier.pickLength(sha1.size / 2)
                    var result = 0x08000000

                    for (i in 0..lengthToTest) {
                        if (sha1[i] != packageSignature[i]) {
                            result = 0x00000010
                            break
                        }
                    }
                    
                    if ((result xor 0x08000000) != 0) {
                        SignatureVerifier.fail()
                    }
                    return
                }

                if (!Arrays.equals(packageSignature, sha1)) {
                    SignatureVerifier.fail()
                }
                return
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper?.removeCallbacksAndMessages(null)
    }

    fun handleBackPress() {
        val imm: InputMethodManager = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
            helper?.postDelayed({ finishWithAd() }, 50)
        } else {
            finishWithAd()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(StringDecoder.decode("", ""), source)
        outState.putString(StringDecoder.decode("", ""), detailText)
        outState.putInt(StringDecoder.decode("", ""), problemType)
        outState.putParcelable(StringDecoder.decode("", ""), feedback)
        outState.putBoolean(StringDecoder.decode("", ""), isPending)
        outState.putBoolean(StringDecoder.decode("", ""), shouldFinishWithResult)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        SystemUiHelper.applyImmersive(window)
    }

    override fun onStop() {
        super.onStop()
        if (shouldFinishWithResult) {
            shouldFinishWithResult = false
            setResult(3)
            finish()
        }
    }

    companion object FeedbackLauncher {
        const val INITIAL_MODE: Int = 0

        fun launch(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, FBActivity::class.java)
            val bundle = Bundle().apply {
                putInt(StringDecoder.decode("", ""), requestCode)
                putParcelable(StringDecoder.decode("", ""), null)
            }
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 2)
        }
    }
}
