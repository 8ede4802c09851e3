/*
 * Stand-in for ZEGO Express (im.zego:express-video, package im.zego.zegoexpress).
 * Why: not served here (it lives on ZEGO's own repository), and it needs native code, a camera, a
 * microphone and ZEGO's servers.
 * What: the members the app calls, as a media-less engine: one engine at a time; room login always
 * succeeds and reports CONNECTING then CONNECTED through the event handler; publishing and playing
 * report their states (REQUESTING then PUBLISHING/PLAYING, NO_PUBLISH/NO_PLAY on stop). No audio or
 * video is captured, sent or received, and no other user's streams appear. Callbacks come on the
 * main thread.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private volatile IZegoEventHandler handler;
    private String roomID;
    private String publishingStreamID;
    private final Set<String> playingStreams = new HashSet<>();

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine(eventHandler);
        else if (eventHandler != null) engine.handler = eventHandler;
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            if (engine != null) {
                engine.handler = null;
                engine = null;
            }
        }
        main(() -> { if (callback != null) callback.onDestroyCompletion(); });
    }

    /** Advanced settings (retry times and the like) tune the network layer this stand-in lacks. */
    public static void setEngineConfig(ZegoEngineConfig config) {
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    /**
     * The user and config are ignored, so no token is checked, whereas the real SDK checks the
     * token in ZegoRoomConfig and reports a non-zero code when login fails.
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        roomState(roomID, ZegoRoomState.CONNECTING);
        roomState(roomID, ZegoRoomState.CONNECTED);
        main(() -> { if (callback != null) callback.onRoomLoginResult(0, new JSONObject()); });
    }

    /** Leaving the room stops publishing and playing, as on a real engine. */
    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        stopPublishingStream();
        for (String id : new HashSet<>(playingStreams)) stopPlayingStream(id);
        this.roomID = null;
        roomState(roomID, ZegoRoomState.DISCONNECTED);
        main(() -> { if (callback != null) callback.onRoomLogoutResult(0, new JSONObject()); });
    }

    /**
     * The channel is ignored, so there is one publishing slot for all channels, unlike the real
     * SDK, which keeps a separate stream per ZegoPublishChannel.
     */
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        publishingStreamID = streamID;
        publisherState(streamID, ZegoPublisherState.PUBLISH_REQUESTING);
        publisherState(streamID, ZegoPublisherState.PUBLISHING);
    }

    public void stopPublishingStream() {
        if (publishingStreamID == null) return;
        String id = publishingStreamID;
        publishingStreamID = null;
        publisherState(id, ZegoPublisherState.NO_PUBLISH);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playingStreams.add(streamID);
        playerState(streamID, ZegoPlayerState.PLAY_REQUESTING);
        playerState(streamID, ZegoPlayerState.PLAYING);
    }

    public void stopPlayingStream(String streamID) {
        if (playingStreams.remove(streamID)) playerState(streamID, ZegoPlayerState.NO_PLAY);
    }

    // ---- devices and audio processing: there is no camera, microphone or speaker to apply them to ----

    public void startPreview() {
    }

    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
    }

    public void stopPreview() {
    }

    public void stopPreview(ZegoPublishChannel channel) {
    }

    public void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel) {
    }

    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
    }

    public void startSoundLevelMonitor(int millisecond) {
    }

    public void setCaptureVolume(int volume) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableHeadphoneAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableTransientANS(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
    }

    public void setPlayVolume(String streamID, int volume) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void muteSpeaker(boolean mute) {
    }

    // ---- events ----

    private void roomState(String room, ZegoRoomState state) {
        main(() -> {
            IZegoEventHandler h = handler;
            if (h != null) h.onRoomStateUpdate(room, state, 0, new JSONObject());
        });
    }

    private void publisherState(String streamID, ZegoPublisherState state) {
        main(() -> {
            IZegoEventHandler h = handler;
            if (h != null) h.onPublisherStateUpdate(streamID, state, 0, new JSONObject());
        });
    }

    private void playerState(String streamID, ZegoPlayerState state) {
        main(() -> {
            IZegoEventHandler h = handler;
            if (h != null) h.onPlayerStateUpdate(streamID, state, 0, new JSONObject());
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
