/* Stand-in for ZEGO Express's CDN config (see ZegoExpressEngine): where a stream would be pushed directly. */
package im.zego.zegoexpress.entity;

public class ZegoCDNConfig {
    public String url;
}
