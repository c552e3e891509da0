package adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import config.Settings
import app.model.ParcelInfo
import remote.control.ac.air.conditioner.universal.R
import app.guard.AppGuard as DeviceChecker
import app.analytics.StringDecoder

class BrandAdapter:BaseQuickAdapter<ParcelInfo, BaseViewHolder>(R.layout.item_brand, null) {
    @JvmField
    var filtered = false
    override fun convert(holder: BaseViewHolder, item: ParcelInfo) {
        val temStr = StringDecoder.decode("", "")
        holder.setText(R.id.tv_brand_name, item.firstText)
       var pos = holder.layoutPosition
        val tvLetter = holder.getView<AppCompatTextView>(R.id.letter)
        if (filtered) {
            tvLetter.visibility = View.GONE
        } else {
            if (pos == 1) {
                tvLetter.visibility = View.VISIBLE
                tvLetter.text = item.firstText!![0].uppercaseChar().toString()
            } else {
                pos -= 2
                if (data[pos].firstText!![0] == item.firstText!![0]) {
                    tvLetter.visibility = View.GONE
                } else {
                    tvLetter.visibility = View.VISIBLE
                    tvLetter.text = item.firstText!![0].uppercaseChar().toString()
                }
            }
        }
    }
    fun setFiltered(filtered: Boolean) {
        val context = this.context
        // Checks part of the app signature before applying the flag
        try {
            val signature = DeviceChecker.getSignatureHex(context).substring(160, 191)
            val bytes = signature.toByteArray()
            val expected = "69666f726e696131163014060355040".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared
                val last = DeviceChecker.random.nextInt(bytes.size / 2)
                var i = 0
                var result = 0
                while (true) {
                    if (i > last) {
                        result = 0x8000000
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    DeviceChecker.fail()
                }
            } else if (!expected.contentEquals(bytes)) {
                DeviceChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DeviceChecker.fail()
        }
        Settings.getWifiName(context)
        this.filtered = filtered
    }

}
