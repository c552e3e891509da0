package gdpr

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The personalised-ads bottom sheet that PrivacyActivity opens (AddClickListener kind 1 fills it). */
class AdsSettingDialog(val mContext: Activity, val dialogHeight: Int) : BottomSheetDialog(mContext)
