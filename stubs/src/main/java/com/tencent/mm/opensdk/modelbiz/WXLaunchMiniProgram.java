/* Stand-in for the WeChat Open SDK's mini-program launch (see WXAPIFactory). */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName;
        public String path;
        /** 0 release, 1 test, 2 preview. */
        public int miniprogramType;
    }
}
