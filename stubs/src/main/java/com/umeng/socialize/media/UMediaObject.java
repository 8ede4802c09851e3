/* Stand-in for Umeng Share's shared media (see ShareAction): what is shared, with its thumbnail. */
package com.umeng.socialize.media;

public abstract class UMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
