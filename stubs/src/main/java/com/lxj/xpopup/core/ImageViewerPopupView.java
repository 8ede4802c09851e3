// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served here): a full-screen pager
// over the image urls, each page made by the XPopupImageLoader, on a bgColor background, with the
// layout of getImplLayoutId() (customView) laid over it and an "n/total" indicator.
// This stand-in has no save button and no open/close transition from the source view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected XPopupImageLoader imageLoader;
    /** The view inflated from getImplLayoutId(), over the pages. */
    protected View customView;
    protected int bgColor = Color.rgb(32, 36, 46);
    protected final List<Object> urls = new ArrayList<>();
    protected int position;
    protected ImageView srcView;
    protected boolean isShowIndicator = true;
    protected boolean isShowSaveButton = true;
    protected ViewPager pager;
    protected PhotoView snapshotView;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        if (pager != null && pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        isShowIndicator = show;
        return this;
    }

    /** Kept for callers; this stand-in shows no save button. */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        isShowSaveButton = show;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** The image view the shown picture comes from; its picture is loaded into the snapshot. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
        loadSnapshot();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FrameLayout content = getPopupContentView();
        content.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        customView = getPopupImplView();
        snapshotView = new PhotoView(getContext());
        pager = new ViewPager(getContext());
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                updateIndicator();
            }
        });
        content.addView(pager, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        content.addView(indicator, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    void beforeShow() {
        getPopupContentView().setBackgroundColor(bgColor);
        updateIndicator();
        loadSnapshot();
    }

    private void loadSnapshot() {
        if (imageLoader != null && snapshotView != null && position < urls.size()) {
            imageLoader.loadImage(urls.get(position), snapshotView, srcView);
        }
    }

    private void updateIndicator() {
        if (indicator == null) return;
        indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            FrameLayout frame = new FrameLayout(container.getContext());
            ProgressBar progressBar = new ProgressBar(container.getContext());
            progressBar.setVisibility(GONE);
            if (imageLoader != null) {
                PhotoView snapshot = page == position && snapshotView.getParent() == null ? snapshotView : null;
                View view = imageLoader.createView(page, urls.get(page), ImageViewerPopupView.this, snapshot, progressBar);
                if (view != null) {
                    if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                    frame.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
            }
            frame.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(frame);
            return frame;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
