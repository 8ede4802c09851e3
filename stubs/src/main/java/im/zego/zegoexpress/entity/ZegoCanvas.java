/* Stand-in for ZEGO Express's canvas (see ZegoExpressEngine): the view a stream would render into. */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
