// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served here). A full-screen FrameLayout
// that holds the layout of getImplLayoutId() in a content frame and shows over the activity: in its
// own FullScreenDialog, or in the activity's decor view when XPopup.Builder.isViewMode(true).
// Order of calls: onCreate once before the first show, onShow when on screen, onDismiss when
// removed, onDestroy after a dismiss with isDestroyOnDismiss (or when the activity is destroyed
// while it shows); a popup destroyed and shown again runs onCreate again. The popup is a
// LifecycleOwner (created, resumed while shown, destroyed) and, while shown, observes the
// activity's lifecycle (@OnLifecycleEvent methods of subclasses are called).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.FullScreenDialog;
import com.lxj.xpopup.util.XPopupUtils;

public class BasePopupView extends FrameLayout implements LifecycleOwner, LifecycleObserver {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** The window the popup shows in (unless in view mode); made on the first show if unset. */
    protected FullScreenDialog dialog;

    private final FrameLayout contentView;
    private View implView;
    private boolean created;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Lifecycle hostLifecycle;
    private Runnable afterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentView = new ContentFrame(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout put into the popup; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view inflated from getImplLayoutId(), there from onCreate on. */
    public View getPopupImplView() {
        return implView;
    }

    /** The frame that holds the inflated layout; the popup types place it. */
    protected FrameLayout getPopupContentView() {
        return contentView;
    }

    /** Upper bound in px of the content's width; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Width in px of the content; 0 wraps the layout. */
    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    /** Colour laid over the activity behind the content when hasShadowBg. */
    protected int getShadowBgColor() {
        return 0x7F000000;
    }

    /** Colour of the status bar while the popup's window shows. */
    protected int getStatusBarBgColor() {
        return popupInfo != null && popupInfo.hasShadowBg ? getShadowBgColor() : Color.TRANSPARENT;
    }

    /** Called once the layout is inflated, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Called as the popup starts to close, before it is removed. */
    protected void doDismissAnimation() {
    }

    /** Hook for the popup types of this package, just before the popup goes on screen. */
    void beforeShow() {
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = XPopupUtils.context2Activity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        // A popup shown without XPopup.Builder.asCustom runs here with default options; XPopup
        // itself throws an IllegalArgumentException when popupInfo is null.
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, contentView, false);
                contentView.addView(implView);
            }
            initPopupContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? getShadowBgColor() : Color.TRANSPARENT);
        beforeShow();
        if (popupInfo.isViewMode) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setFocusableInTouchMode(true);
            requestFocus();
        } else {
            if (dialog == null) dialog = new FullScreenDialog(getContext()).setContent(this);
            dialog.show();
            styleWindow(dialog.getWindow());
        }
        if (activity instanceof LifecycleOwner) {
            hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
            hostLifecycle.addObserver(this);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        popupStatus = PopupStatus.Show;
        // There is no show animation here, so onShow and the callback's onShow run before show()
        // returns; in XPopup they follow the show animation.
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoOpenSoftInput) post(this::openSoftInput);
        return this;
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Show && popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Dismissing;
        doDismissAnimation();
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        if (hostLifecycle != null) {
            hostLifecycle.removeObserver(this);
            hostLifecycle = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (popupInfo.isViewMode && getParent() != null) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        // Closing here has no animation delay, so onDismiss, the callback, the dismissWith action
        // and any destroy all run before dismiss() returns; in XPopup they come after the dismiss
        // animation ends.
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable action = afterDismiss;
        afterDismiss = null;
        if (action != null) action.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable action) {
        afterDismiss = action;
        dismiss();
    }

    /** Back key or back press while shown. */
    public void handleBackPressed() {
        if (popupInfo != null && popupInfo.dismissOnBackPressed) dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        dismiss();
        destroy();
    }

    private void destroy() {
        if (!created) return;
        created = false;
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = new LifecycleRegistry(this);
        contentView.removeAllViews();
        implView = null;
        if (dialog != null) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
    }

    private void styleWindow(Window window) {
        if (window == null) return;
        window.setStatusBarColor(getStatusBarBgColor());
        if (popupInfo.navigationBarColor != null) window.setNavigationBarColor(popupInfo.navigationBarColor);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        if (popupInfo.isLightStatusBar != null) controller.setAppearanceLightStatusBars(popupInfo.isLightStatusBar);
        if (popupInfo.isLightNavigationBar != null) controller.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar);
    }

    private void openSoftInput() {
        EditText editText = findEditText(contentView);
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null && popupInfo.isViewMode
                && popupStatus == PopupStatus.Show) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A touch that ends outside the content dismisses when dismissOnTouchOutside; none pass below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            float x = event.getX() - contentView.getTranslationX();
            float y = event.getY() - contentView.getTranslationY();
            boolean inside = x >= contentView.getLeft() && x < contentView.getRight()
                    && y >= contentView.getTop() && y < contentView.getBottom();
            if (!inside) dismiss();
        }
        return true;
    }

    /** The content frame, held to getMaxWidth()/getMaxHeight(). */
    private class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = getMaxWidth();
            if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
            }
            int maxHeight = getMaxHeight();
            if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
