package feedback

import java.io.Serializable

data class ReasonType (val content: String, var selected: Boolean) : Serializable
