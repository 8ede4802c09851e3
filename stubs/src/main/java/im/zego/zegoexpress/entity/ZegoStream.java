/* Stand-in for ZEGO Express's stream (see ZegoExpressEngine): a stream in a room and who publishes it. */
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
