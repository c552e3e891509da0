/*
 * The Home tab shows saved remotes in a RecyclerView whose rows open a remote when tapped. Each
 * resume starts a worker thread on this fragment, and UiRunnable later hands remotes to
 * adapter.setList on the UI thread. The fragment view must exist before setupViews runs, because
 * it calls requireView.
 */
package app.home

import adapter.RemoteAdapter
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.ActivityRunnable
import app.model.Remote
import app.ui.listeners.AddClickListener
import base.BaseFragment
import remote.control.ac.air.conditioner.universal.R
import remote.control.ac.air.conditioner.universal.activity.AcRemoteActivity
import remote.control.ac.air.conditioner.universal.activity.MainActivity

/**
 * The Home tab: the saved remotes, read on a worker each time the tab resumes, and the Add button.
 */
class HomeFragment : BaseFragment() {

    /**
     * Public so the posted runnables can reach it; UiRunnable passes the whole list to the
     * adapter.
     */
    val remotes: MutableList<Remote> = ArrayList()
    val adapter = RemoteAdapter()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; hostActivity
     * returns null instead.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    fun hostActivity(): FragmentActivity? = activity

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun setupViews() {
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The tapped remote comes from the adapter's own data, so it matches the rows on screen
        // even if remotes has changed since.
        adapter.setOnItemClickListener { _, _, position ->
            AcRemoteActivity.start(requireActivity(), false, adapter.data[position])
        }
        requireView().findViewById<View>(R.id.add).setOnClickListener(AddClickListener(this, 4))
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is read again after returning from another screen.
        Thread(ActivityRunnable(this, 5)).start()
    }
}
