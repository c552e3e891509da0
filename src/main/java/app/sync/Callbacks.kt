/*
 * Declares a pair of hooks reporting success or failure.
 */
package app.sync

interface Callbacks {

    fun onSuccess()
    fun onFailure()
}
