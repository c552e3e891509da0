/*
 * Mutable integer state code starting at 0; PrivacyToggleListener advances it.
 */
package ui.listeners

class StateHolder {
    var stateCode = 0
}
