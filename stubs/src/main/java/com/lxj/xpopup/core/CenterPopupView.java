// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served here): the layout is shown in the
// middle of the screen, getPopupWidth() wide (or as wide as the layout), at most getMaxWidth().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        int width = getPopupWidth();
        getPopupContentView().setLayoutParams(new FrameLayout.LayoutParams(
                width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
