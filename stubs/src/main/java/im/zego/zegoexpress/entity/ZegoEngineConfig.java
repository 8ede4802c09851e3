/* Stand-in for ZEGO Express's engine config (see ZegoExpressEngine): advanced key/value settings. */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
