package feedback

import android.view.View

class ReasonToggleListener(
    val item: ReasonType,
    val adapter: ReasonTypeAdapter,
    val holder: ReasonTypeAdapter.ReasonViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        item.selected = !item.selected
        val selected = item.selected
        val selectedLabel = holder.selectLabel
        val unSelectedLabel = holder.unselectLabel
        if (selected) {
            selectedLabel.visibility = View.VISIBLE
            unSelectedLabel.visibility = View.INVISIBLE
        } else {
            selectedLabel.visibility = View.INVISIBLE
            unSelectedLabel.visibility = View.VISIBLE
        }
        adapter.onSelectionChanged()
    }
}
