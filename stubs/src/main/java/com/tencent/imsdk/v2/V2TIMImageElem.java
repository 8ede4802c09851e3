/*
 * Stand-in for the Tencent IM SDK's image element (see V2TIMManager): the local path of an image being
 * sent, and the server's copies of a sent one (the stand-in server keeps one file; each type points at it).
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final String url;
        private final String uuid;
        private final int width;
        private final int height;
        private final int size;

        V2TIMImage(int type, String url, String uuid, int width, int height, int size) {
            this.type = type;
            this.url = url;
            this.uuid = uuid;
            this.width = width;
            this.height = height;
            this.size = size;
        }

        public int getType() { return type; }
        public String getUrl() { return url; }
        public String getUUID() { return uuid; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getSize() { return size; }
    }
}
