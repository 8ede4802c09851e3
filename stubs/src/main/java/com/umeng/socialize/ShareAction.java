/*
 * Stand-in for Umeng Share's ShareAction (com.umeng.umsdk:share-core is not served here): hands a web
 * link or an image to the platform's app with a plain ACTION_SEND; nothing happens when that app is
 * not installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;

public class ShareAction {
    private final Activity activity;
    private UMediaObject media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (platform == null || media == null || !UMShareAPI.isInstalled(activity, platform)) return;
        // WEIXIN_CIRCLE is sent exactly as WEIXIN is, unlike Umeng, which posts it to Moments, and
        // a thumbnail set with setThumb is never sent.
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage());
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
        } else {
            Uri uri = ((UMImage) media).asUri(activity);
            if (uri == null) return;
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(send);
    }
}
