/* Stand-in for Tencent Cloud face verification's modes (see WbCloudFaceVerifySdk); the app asks for GRADE. */
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
