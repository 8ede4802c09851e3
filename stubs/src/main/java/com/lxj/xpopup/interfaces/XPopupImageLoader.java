// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup, not served here), in the shape the app's
// loaders implement: loadImage fills the snapshot shown for the source view, createView makes the
// page shown for one item of ImageViewerPopupView.
package com.lxj.xpopup.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

public interface XPopupImageLoader {
    void loadImage(Object uri, PhotoView snapshot, ImageView srcView);

    View createView(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot,
                    ProgressBar progressBar);
}
