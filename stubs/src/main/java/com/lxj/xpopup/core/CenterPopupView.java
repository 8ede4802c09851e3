// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served here): the layout is shown in the
// middle of the screen, getPopupWidth() wide (or as wide as the layout, a match_parent layout filling
// the bound), at most getMaxWidth(): by default 72% of the screen's width, as in the library.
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
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.72f);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        int width = getPopupWidth();
        boolean fill = getPopupImplView() != null && getPopupImplView().getLayoutParams().width == LayoutParams.MATCH_PARENT;
        getPopupContentView().setLayoutParams(new FrameLayout.LayoutParams(
                width > 0 ? width : fill ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
