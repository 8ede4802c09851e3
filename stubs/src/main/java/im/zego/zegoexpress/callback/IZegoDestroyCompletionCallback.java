/* Stand-in for ZEGO Express's engine-destroyed callback (see ZegoExpressEngine). */
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
