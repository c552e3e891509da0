/*
 * Single-method interface supplying an Analytics instance through getBinding.
 */
package ui.listeners

import analytics.Analytics

interface BindingProvider {
    fun getBinding(): Analytics
}
