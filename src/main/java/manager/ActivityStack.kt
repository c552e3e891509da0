package manager

import android.app.Activity

/**
 * The app's open screens, in the order they were created.
 */
class ActivityStack private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        // No duplicate check: an activity added twice must be removed twice.
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance() = instance
    }
}
