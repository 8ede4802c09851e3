// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served here): the options XPopup.Builder sets
// on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean isViewMode = false;
    public boolean enableDrag = true;
    public Boolean isLightStatusBar;
    public Boolean isLightNavigationBar;
    public Integer navigationBarColor;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
    public int offsetY;
    public int popupWidth;
    public SimpleCallback xPopupCallback;
}
