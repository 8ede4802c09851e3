// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served here): the layout is shown next to
// the Builder's atView, below it (or above it with PopupPosition.Top), offsetY px away, kept on
// screen horizontally.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        int width = getPopupWidth();
        getPopupContentView().setLayoutParams(new FrameLayout.LayoutParams(
                width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) return;
        FrameLayout content = getPopupContentView();
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int x = anchor[0] - self[0];
        x = Math.max(0, Math.min(x, getWidth() - content.getMeasuredWidth()));
        // popupPosition alone picks the side here, so the popup can run off screen vertically;
        // XPopup instead moves an attached popup above its anchor when there is no room below.
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? anchor[1] - self[1] - content.getMeasuredHeight() - popupInfo.offsetY
                : anchor[1] - self[1] + atView.getHeight() + popupInfo.offsetY;
        content.setTranslationX(x);
        content.setTranslationY(y);
    }
}
