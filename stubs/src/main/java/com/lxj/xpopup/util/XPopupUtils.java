// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup, not served here): the helpers the app calls.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** The activity a view's context belongs to, or null when it is not inside one. */
    public static Activity context2Activity(View view) {
        return context2Activity(view.getContext());
    }

    public static Activity context2Activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
