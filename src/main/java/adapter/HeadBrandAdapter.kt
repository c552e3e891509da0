package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.model.ParcelInfo
import remote.control.ac.air.conditioner.universal.R
import app.analytics.StringDecoder

class HeadBrandAdapter:BaseQuickAdapter<ParcelInfo, BaseViewHolder>(R.layout.item_head_brand, null) {
    var showLogo = true
    override fun convert(holder: BaseViewHolder, item: ParcelInfo) {
        val imStr = StringDecoder.decode("", "")
        val logo = holder.getView<ImageView>(R.id.iv_logo)
        val tvBrand = holder.getView<TextView>(R.id.tv_brand_name)
        if (showLogo) {
            tvBrand.visibility = View.INVISIBLE
            logo.visibility = View.VISIBLE
        } else {
            tvBrand.visibility = View.VISIBLE
            logo.visibility = View.INVISIBLE
            holder.setText(R.id.tv_brand_name, item.firstText)
        }
        if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_panasonic)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_dee6ff)
            tvBrand.isAllCaps = false
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_samsung)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_d7f5d4)
            tvBrand.isAllCaps = true
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_mitsubishi)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_ffb9eb)
            tvBrand.isAllCaps = true
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_onida)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_ffe9cf)
            tvBrand.isAllCaps = true
        } else  if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_haier)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_d2e6ff)
            tvBrand.isAllCaps = false
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_sanyo)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_ffc6b9)
            tvBrand.isAllCaps = true
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_lg)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_ffb9eb)
            tvBrand.isAllCaps = true
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_gree)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_ffe9cf)
            tvBrand.isAllCaps = true
        } else if (item.firstText == StringDecoder.decode("", "")) {
            holder.setImageResource(R.id.iv_logo, R.drawable.ic_logo_aux)
            tvBrand.setBackgroundResource(R.drawable.bg_brand_bdf5f8)
            tvBrand.isAllCaps = true
        } else {
            holder.setImageResource(R.id.iv_logo,R.drawable.ic_logo_aux)
            tvBrand.isAllCaps = true
        }
    }

}
