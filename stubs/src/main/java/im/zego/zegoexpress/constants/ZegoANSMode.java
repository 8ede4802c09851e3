/* Stand-in for ZEGO Express's ZegoANSMode (see ZegoExpressEngine): noise suppression strength. */
package im.zego.zegoexpress.constants;

public enum ZegoANSMode {
    SOFT(0),
    MEDIUM(1),
    AGGRESSIVE(2);

    private final int value;

    ZegoANSMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
