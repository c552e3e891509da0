package ui.listeners

import app.analytics.Analytics

interface BindingProvider {
    fun getBinding(): Analytics
}
