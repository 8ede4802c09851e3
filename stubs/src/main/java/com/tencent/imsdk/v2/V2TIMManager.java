/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, package com.tencent.imsdk.v2).
 * Why: imsdk-plus is not served here, and the SDK needs its native code and Tencent's servers.
 * What: the members the app calls, backed by the server stand-in over HTTP + JSON. Messages pass
 * between users through that server; incoming events are polled on a background thread and handed
 * to the listeners on the main thread, as are all callbacks.
 *
 * Protocol. Base URL = system property banai.imUrl, read at
 * each call; unset, every call fails with ERR_SDK_NET_DISCONNECT, as without a network.
 *   Every reply is a JSON object {"code":0,...}; code != 0 is an error, handed to onError(code, desc).
 *   After login, requests carry "Authorization: Bearer <token>".
 *   GET  /im/ping                       -> {serverTime}
 *   POST /im/login  {sdkAppID,userID,userSig} -> {token, serverTime, since}
 *   POST /im/logout
 *   GET  /im/sync?since=N               -> {serverTime, events:[{seq,type,...}]}
 *        type message{message} | receipt{userID,timestamp} | revoked{msgID} | modified{message}
 *           | conversation{isNew,conversation} | totalUnread{count}
 *        code 6208: a newer login replaced this session (onKickedOffline); other codes: onUserSigExpired
 *   POST /im/send   {receiver, onlineUserOnly, message} -> {message}
 *   GET  /im/history?userID=&count=&direction=older|newer[&lastMsgID=] -> {messages}
 *   POST /im/markRead {userID};  POST /im/revoke {msgID};  POST /im/messages/delete {msgIDs}
 *   GET  /im/conversations?nextSeq=&count= -> {conversations, nextSeq, isFinished}
 *   POST /im/conversation/pin {conversationID,isPinned};  POST /im/conversation/delete {conversationID}
 *   GET  /im/unread -> {total}
 * Times are Unix seconds. Messages: see V2TIMMessage.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes of this stand-in; codes sent by the server are handed on as they are. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NET_DISCONNECT = 9508;
    /** Sync answer for a session that a newer login of the same user replaced. */
    public static final int ERR_KICKED_OFF = 6208;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final long POLL_MS = 500;
    /**
     * Requests queued here run one at a time in submission order, so a slow call, up to 10 s to
     * connect and 30 s to read, holds back the rest.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    private volatile boolean initialized;
    private volatile V2TIMSDKListener sdkListener;
    private volatile int sdkAppID;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private volatile String token;
    private volatile long serverTimeOffset;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    /**
     * Unlike the SDK, whose false return reports a failed init, this always returns true and
     * ignores context and config; the outcome of the ping arrives later through the listener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkAppID = sdkAppID;
        this.sdkListener = listener;
        initialized = true;
        main(() -> { if (listener != null) listener.onConnecting(); });
        IO.execute(() -> {
            try {
                updateServerTime(call("GET", "/im/ping", null));
                main(() -> { if (listener != null) listener.onConnectSuccess(); });
            } catch (ImError e) {
                main(() -> { if (listener != null) listener.onConnectFailed(e.code, e.getMessage()); });
            }
        });
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "initSDK was not called");
            return;
        }
        // Any failure, including a reply without token (reported as ERR_INVALID_PARAMETERS), sets
        // the status back to LOGOUT; a second login replaces token, which stops the earlier
        // session's sync thread.
        loginStatus = V2TIM_STATUS_LOGINING;
        IO.execute(() -> {
            try {
                JSONObject body = new JSONObject().put("sdkAppID", sdkAppID).put("userID", userID).put("userSig", userSig);
                JSONObject reply = call("POST", "/im/login", body);
                updateServerTime(reply);
                String newToken = reply.getString("token");
                loginUser = userID;
                token = newToken;
                loginStatus = V2TIM_STATUS_LOGINED;
                startSync(newToken, reply.optLong("since"));
                main(() -> { if (callback != null) callback.onSuccess(); });
            } catch (Exception e) {
                loginStatus = V2TIM_STATUS_LOGOUT;
                fail(callback, e);
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        // Local state clears before the server is told, and the callback always gets onSuccess,
        // even when that call fails or no one was logged in.
        String oldToken = token;
        token = null;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        IO.execute(() -> {
            try {
                if (oldToken != null) call("POST", "/im/logout", new JSONObject(), oldToken);
            } catch (ImError ignored) {
                // the session ends here whether or not the server heard of it
            }
            main(() -> { if (callback != null) callback.onSuccess(); });
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Server time in seconds, as of the last reply that carried it. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000 + serverTimeOffset;
    }

    // ---- sync: one thread per session, ends when the session's token is no longer current ----

    private void startSync(String sessionToken, long since) {
        Thread t = new Thread(() -> {
            // With since=40 and events of seq 41 to 43, the next poll asks since=43 and goes out
            // at once, skipping the POLL_MS pause, so a backlog drains quickly; only empty or
            // failed rounds wait.
            long seq = since;
            boolean connected = true;
            while (sessionToken.equals(token)) {
                try {
                    JSONObject reply = call("GET", "/im/sync?since=" + seq, null, sessionToken);
                    updateServerTime(reply);
                    if (!connected) {
                        connected = true;
                        V2TIMSDKListener l = sdkListener;
                        main(() -> { if (l != null) l.onConnectSuccess(); });
                    }
                    JSONArray events = reply.optJSONArray("events");
                    if (events != null && events.length() > 0) {
                        long last = seq;
                        for (int i = 0; i < events.length(); i++) {
                            last = Math.max(last, events.getJSONObject(i).optLong("seq", last));
                        }
                        if (sessionToken.equals(token)) dispatch(events);
                        seq = last;
                        continue;
                    }
                } catch (ImError e) {
                    if (e.code == ERR_SDK_NET_DISCONNECT) {
                        if (connected) {
                            connected = false;
                            V2TIMSDKListener l = sdkListener;
                            main(() -> { if (l != null) l.onConnectFailed(e.code, e.getMessage()); });
                        }
                    } else {
                        // the server no longer accepts this session
                        if (endSession(sessionToken)) {
                            V2TIMSDKListener l = sdkListener;
                            boolean kicked = e.code == ERR_KICKED_OFF;
                            main(() -> {
                                if (l == null) return;
                                if (kicked) l.onKickedOffline();
                                else l.onUserSigExpired();
                            });
                        }
                        return;
                    }
                } catch (Exception e) {
                    // a malformed reply: try again on the next round
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-stand-in-sync");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Ends only the still-current session, so a stale sync thread cannot log out a newer login,
     * and the listener hears of each ended session once.
     */
    private synchronized boolean endSession(String sessionToken) {
        if (!sessionToken.equals(token)) return false;
        token = null;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        return true;
    }

    /**
     * Conversation events are gathered into one onNew and one onChanged call, run after the other
     * events of the batch. A malformed event throws before anything is posted; the caller then
     * keeps seq, so the batch is fetched again.
     */
    private void dispatch(JSONArray events) throws Exception {
        String self = loginUser;
        List<Runnable> work = new ArrayList<>();
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            JSONObject ev = events.getJSONObject(i);
            switch (ev.optString("type")) {
                case "message": {
                    V2TIMMessage m = V2TIMMessage.fromJson(ev.getJSONObject("message"), self);
                    work.add(() -> messageManager.onNewMessage(m));
                    break;
                }
                case "modified": {
                    V2TIMMessage m = V2TIMMessage.fromJson(ev.getJSONObject("message"), self);
                    work.add(() -> messageManager.onModified(m));
                    break;
                }
                case "receipt": {
                    V2TIMMessageReceipt r = new V2TIMMessageReceipt(ev.optString("userID"), ev.optLong("timestamp"));
                    work.add(() -> messageManager.onReceipt(r));
                    break;
                }
                case "revoked": {
                    String msgID = ev.optString("msgID");
                    work.add(() -> messageManager.onRevoked(msgID));
                    break;
                }
                case "conversation": {
                    V2TIMConversation c = V2TIMConversation.fromJson(ev.getJSONObject("conversation"), self);
                    (ev.optBoolean("isNew") ? added : changed).add(c);
                    break;
                }
                case "totalUnread": {
                    long count = ev.optLong("count");
                    work.add(() -> conversationManager.onTotalUnread(count));
                    break;
                }
                default:
                    break;
            }
        }
        if (!added.isEmpty()) work.add(() -> conversationManager.onNew(added));
        if (!changed.isEmpty()) work.add(() -> conversationManager.onChanged(changed));
        main(() -> { for (Runnable r : work) r.run(); });
    }

    // ---- HTTP ----

    static final class ImError extends Exception {
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static JSONObject call(String method, String path, JSONObject body) throws ImError {
        return call(method, path, body, INSTANCE.token);
    }

    /** Calls that need a session: fails with ERR_SDK_NOT_LOGGED_IN when there is none. */
    static JSONObject session(String method, String path, JSONObject body) throws ImError {
        String t = INSTANCE.token;
        if (t == null) throw new ImError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return call(method, path, body, t);
    }

    private static JSONObject call(String method, String path, JSONObject body, String sessionToken) throws ImError {
        String base = System.getProperty("banai.imUrl");
        if (base == null || base.isEmpty()) {
            throw new ImError(ERR_SDK_NET_DISCONNECT, "no IM server: banai.imUrl is not set");
        }
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            c.setRequestMethod(method);
            if (sessionToken != null) c.setRequestProperty("Authorization", "Bearer " + sessionToken);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int http = c.getResponseCode();
            InputStream in = http >= 400 ? c.getErrorStream() : c.getInputStream();
            String text = in == null ? "" : read(in);
            JSONObject reply;
            try {
                reply = new JSONObject(text);
            } catch (Exception e) {
                throw new ImError(ERR_SDK_NET_DISCONNECT, "HTTP " + http + " from IM server");
            }
            // A failing status whose JSON lacks code uses the status itself, e.g. HTTP 500 gives
            // code 500; a body that is not JSON becomes ERR_SDK_NET_DISCONNECT.
            int code = reply.optInt("code", http >= 400 ? http : 0);
            if (code != 0) throw new ImError(code, reply.optString("desc", "HTTP " + http));
            return reply;
        } catch (java.io.IOException e) {
            throw new ImError(ERR_SDK_NET_DISCONNECT, String.valueOf(e.getMessage()));
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = s.read(b)) > 0) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }

    private void updateServerTime(JSONObject reply) {
        if (reply.has("serverTime")) {
            serverTimeOffset = reply.optLong("serverTime") - System.currentTimeMillis() / 1000;
        }
    }

    // ---- callbacks on the main thread ----

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    interface Work<T> {
        T run() throws Exception;
    }

    static <T> void async(Work<T> work, V2TIMValueCallback<T> callback) {
        IO.execute(() -> {
            try {
                T value = work.run();
                main(() -> { if (callback != null) callback.onSuccess(value); });
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    static void async(Work<?> work, V2TIMCallback callback) {
        IO.execute(() -> {
            try {
                work.run();
                main(() -> { if (callback != null) callback.onSuccess(); });
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        main(() -> { if (callback != null) callback.onError(code, desc); });
    }

    static void fail(Object callback, Exception e) {
        int code = e instanceof ImError ? ((ImError) e).code : ERR_INVALID_PARAMETERS;
        String desc = String.valueOf(e.getMessage());
        main(() -> {
            if (callback instanceof V2TIMCallback) ((V2TIMCallback) callback).onError(code, desc);
            else if (callback instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) callback).onError(code, desc);
        });
    }
}
