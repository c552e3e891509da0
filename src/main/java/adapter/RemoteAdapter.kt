package adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.model.Remote
import remote.control.ac.air.conditioner.universal.R
import app.analytics.StringDecoder

class RemoteAdapter:BaseQuickAdapter<Remote, BaseViewHolder>(R.layout.item_remote, null) {
    override fun convert(holder: BaseViewHolder, item: Remote) {
        val imStr = StringDecoder.decode("", "")
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_brand, item.brand.firstText)
        val itemLayout: View = holder.getView<ConstraintLayout>(R.id.cl_item)
        val icImage = holder.getView<ImageView>(R.id.ic_image)
        if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_bed)
        } else if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_sofa)
        } else if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_bread)
        } else if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_projector)
        } else if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_computer)
        } else if (item.style.firstText == StringDecoder.decode("", "")) {
            icImage.setImageResource(R.drawable.icon_table)
        } else {
            icImage.setImageResource(R.drawable.icon_bed)
        }
        if (item.style.secondText == StringDecoder.decode("", "")) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_orange)
        } else if (item.style.secondText == StringDecoder.decode("", "")) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_blue_purple)
        } else if (item.style.secondText== StringDecoder.decode("", "")) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_green)
        } else if (item.style.secondText == StringDecoder.decode("", "")) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_purple)
        } else if (item.style.secondText == StringDecoder.decode("", "")) {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_blue)
        } else {
            itemLayout.setBackgroundResource(R.drawable.shape_bg_remote_orange)
        }
        val state = item.status
        val acView = holder.getView<ImageView>(R.id.iv_ac)
        val tvView = holder.getView<TextView>(R.id.tv_type)
        if (!TextUtils.isEmpty(state) && item.state!=StringDecoder.decode("", "")) {
            val infos = state?.let { it.split(StringDecoder.decode("", "")) }
            if (infos?.get(0) != null) {
                tvView.text = infos[0] + "℃"
                tvView.visibility = View.VISIBLE
            } else {
                tvView.visibility = View.GONE
            }
            if (infos?.getOrNull(3) != null) {
                acView.visibility = View.VISIBLE
                when (infos[3]) {
                    StringDecoder.decode("", "") -> {
                        acView.setImageResource(R.drawable.icon_mode_hot)
                    }

                    StringDecoder.decode("", "") -> {
                        acView.setImageResource(R.drawable.icon_mode_cooling)
                    }

                    StringDecoder.decode("", "") -> {
                        acView.setImageResource(R.drawable.icon_wind_speed_auto)
                    }

                    else -> {
                        acView.setImageResource(R.drawable.icon_ac_mode_fan)
                    }
                }
            } else {
                acView.visibility = View.GONE
            }
        } else {
            acView.visibility = View.GONE
            tvView.visibility = View.GONE
        }

    }

}
