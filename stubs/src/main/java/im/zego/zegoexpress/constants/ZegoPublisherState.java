/* Stand-in for ZEGO Express's ZegoPublisherState (see ZegoExpressEngine): the state of one's published stream. */
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
