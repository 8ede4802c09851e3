/*
 * Stand-in for Tencent Cloud face verification (WbCloudFaceLiveSdk, shipped only as local AARs; it
 * needs native code, a camera and Tencent's servers). What: initSdk checks the credentials in the
 * "inputData" bundle entry (a missing one fails in the parameter-error domain, else login succeeds);
 * startWbFaceVerifySdk then finishes the check at once and reports it done for the order
 * (agreementNo). There is no camera here: the app's server decides the outcome, as the callers ask
 * it. Results come on the main thread.
 */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Only the presence of each credential is checked, and no screen opens. The Tencent SDK checks the
 * signed credentials with its servers at login and shows its own face-capture screen before it
 * reports a result.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData loggedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        String missing = input instanceof InputData ? ((InputData) input).missing() : "inputData";
        if (missing != null) {
            WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "missing " + missing);
            main(() -> listener.onLoginFailed(error));
            return;
        }
        loggedIn = (InputData) input;
        main(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData input = loggedIn;
        WbFaceVerifyResult result = input == null
                ? new WbFaceVerifyResult(false, null, new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "initSdk did not succeed"))
                : new WbFaceVerifyResult(true, input.agreementNo, null);
        main(() -> listener.onFinish(result));
    }

    public void release() {
        loggedIn = null;
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /** The first credential that is missing, or null. */
        String missing() {
            String[][] fields = {{"faceId", faceId}, {"agreementNo", agreementNo}, {"openApiAppId", openApiAppId},
                    {"openApiAppVersion", openApiAppVersion}, {"openApiNonce", openApiNonce},
                    {"openApiUserId", openApiUserId}, {"openApiSign", openApiSign}, {"keyLicence", keyLicence}};
            for (String[] f : fields) if (f[1] == null || f[1].isEmpty()) return f[0];
            return verifyMode == null ? "verifyMode" : null;
        }
    }
}
