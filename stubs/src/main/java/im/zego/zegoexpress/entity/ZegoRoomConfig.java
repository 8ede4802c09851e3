/* Stand-in for ZEGO Express's room config (see ZegoExpressEngine): room login options; the app passes none. */
package im.zego.zegoexpress.entity;

/**
 * No fields here, unlike ZEGO Express's room config, which carries options such as a token.
 */
public class ZegoRoomConfig {
}
