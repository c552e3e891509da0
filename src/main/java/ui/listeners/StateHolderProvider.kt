/*
 * Single-method interface supplying a StateHolder through getStateHolder.
 */
package ui.listeners

interface StateHolderProvider {
    fun getStateHolder(): StateHolder
}
