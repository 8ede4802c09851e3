/* Stand-in for ZEGO Express's ZegoScenario (see ZegoExpressEngine): the use the engine is tuned for. */
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(0);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
