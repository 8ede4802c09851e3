/* Stand-in for ZEGO Express's room logout result (see ZegoExpressEngine). */
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLogoutCallback {
    void onRoomLogoutResult(int errorCode, JSONObject extendedData);
}
