package sidebar

import remote.control.ac.air.conditioner.universal.activity.BrandActivity
import remote.control.ac.air.conditioner.universal.view.SideBarLayout

/** The A–Z bar's listener: it hands the sort view the brand screen whose list a letter scrolls. */
class SideBarSelectListener(val activity: BrandActivity) : SideBarLayout.SideBarLayoutListener
