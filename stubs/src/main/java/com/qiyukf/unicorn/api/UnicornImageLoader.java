/* Stand-in for Qiyu's image loader hook (see Unicorn): loads images for the service chat's screens, which the stand-in has none of. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);
}
