/*
 * Stand-in for ZEGO Express's custom video processing hook (see ZegoExpressEngine), where a beauty
 * filter gets the camera frames. The stand-in captures no frames, so it never calls one.
 */
package im.zego.zegoexpress.callback;

/**
 * Empty here, while ZEGO Express's class declares frame callbacks for subclasses to override.
 */
public abstract class IZegoCustomVideoProcessHandler {
}
