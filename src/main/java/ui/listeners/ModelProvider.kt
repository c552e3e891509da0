/*
 * Single-method interface supplying a Model through getModel.
 */
package ui.listeners

interface ModelProvider {
    fun getModel(): Model
}
