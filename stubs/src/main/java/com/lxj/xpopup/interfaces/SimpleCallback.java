// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup, not served here): popup events handed to
// XPopup.Builder.setPopupCallback; every method does nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public void onCreated(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
