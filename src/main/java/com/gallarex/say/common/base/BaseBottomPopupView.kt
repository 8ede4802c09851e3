package com.gallarex.say.common.base

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BottomPopupView

/** The app's bottom sheets: XPopup's bottom popup. */
open class BaseBottomPopupView(context: Context) : BottomPopupView(context)

/** The navigation bar colour bottom sheets are shown with, matching their white background. */
fun popupNavigationBarColor(): Int = Color.WHITE
