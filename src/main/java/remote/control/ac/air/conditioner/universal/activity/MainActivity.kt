/*
 * Hosts two tab fragments in one container and switches tabs by showing one fragment and hiding
 * the other. start puts the caller's int into the intent under "from". setupViews wires the home
 * key to select, show and then offer an ad, gives the settings key a PrivacyToggleListener, and
 * opens on tab 0. showTab adds each fragment under the tag "tab<i>", so after recreation the lazy
 * list finds those same fragments by tag.
 */
package remote.control.ac.air.conditioner.universal.activity

import activities.BaseActivity
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.home.HomeFragment
import app.home.SettingFragment
import remote.control.ac.air.conditioner.universal.R
import ui.listeners.PrivacyToggleListener
import util.AdUtil

/**
 * The main screen: tab 0 is Home (the saved remotes), tab 1 is Settings.
 */
class MainActivity : BaseActivity() {

    /**
     * Takes an Activity rather than any Context because it calls that activity's startActivity.
     */
    companion object Launcher {
        fun start(activity: Activity, from: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }

    /**
     * Updated only by showTab, after its transaction commits, so it names the fragment on screen.
     */
    var currentTabIndex = 0

    /**
     * Looks fragments up by tag first, so ones the fragment manager restored are reused instead of
     * being stacked under new copies.
     */
    private val tabs: List<Fragment> by lazy {
        listOf(
            supportFragmentManager.findFragmentByTag("tab0") ?: HomeFragment(),
            supportFragmentManager.findFragmentByTag("tab1") ?: SettingFragment()
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun setupViews() {
        findViewById<View>(R.id.tab_home).setOnClickListener {
            // Read before showTab overwrites currentTabIndex, so a tap on the tab already open
            // asks for no ad.
            val previousTab = currentTabIndex
            selectTabButton(0)
            showTab(0)
            checkAdsOnTabChange(0, previousTab)
        }
        findViewById<View>(R.id.tab_setting).setOnClickListener(PrivacyToggleListener(this, 4))
        selectTabButton(0)
        showTab(0)
    }

    fun selectSettingTab() {
        // Changes only the buttons' selected state; the fragment shown stays as it was.
        selectTabButton(1)
    }

    private fun selectTabButton(index: Int) {
        findViewById<View>(R.id.tab_home).isSelected = index == 0
        findViewById<View>(R.id.tab_setting).isSelected = index == 1
    }

    fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Each fragment is added at most once; with index 0, tab0 is shown and tab1 hidden.
        tabs.forEachIndexed { i, tab ->
            if (!tab.isAdded) transaction.add(R.id.fl_content, tab, "tab$i")
            if (i == index) transaction.show(tab) else transaction.hide(tab)
        }
        // Commits at once, so isAdded is already true at the next showTab; allowing state loss
        // keeps a call after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss()
        currentTabIndex = index
    }

    /** Moving to another tab shows an interstitial when the ad layer has one. */
    fun checkAdsOnTabChange(newTab: Int, previousTab: Int) {
        if (newTab != previousTab) AdUtil.showAd(this)
    }
}
