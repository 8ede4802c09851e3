/*
 * Stand-in for Umeng Share's image (see ShareAction): a bitmap or an image URL. A bitmap is shared
 * through a MediaStore entry, a URL as it is.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class UMImage extends UMediaObject {
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    public Uri asUri(Context context) {
        if (url != null) return Uri.parse(url);
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        return saved == null ? null : Uri.parse(saved);
    }
}
