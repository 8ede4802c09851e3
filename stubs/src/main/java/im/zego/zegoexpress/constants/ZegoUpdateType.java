/* Stand-in for ZEGO Express's ZegoUpdateType (see ZegoExpressEngine): streams added to or deleted from a room. */
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
