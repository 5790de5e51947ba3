// Stand-in for the video call screen of Tencent's TRTC calling UI, whose source this tree lacks (the app's own
// call screens replace it): only the user-info holder that the app fills is kept.
package com.soldalio.naren.trtc.trtccalling.ui.videocall;

public class TRTCVideoCallActivity {
    /** A call participant as the calling UI shows it. */
    public static class UserInfo {
        public String userId;
        public String avatarUrl;
        public String name;
    }
}
