package activities

/**
 * One option of the remote editor: a location (label), an icon (iconRes) or a colour (iconRes).
 */
class ListItem(var label: String, var iconRes: Int, var selected: Boolean = false)
