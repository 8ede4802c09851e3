/* Stand-in for ZEGO Express's ZegoPublishChannel (see ZegoExpressEngine): which of the publishing channels. */
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private final int value;

    ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
