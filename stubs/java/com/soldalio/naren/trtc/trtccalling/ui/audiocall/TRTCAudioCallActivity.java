// Stand-in for the audio call screen of Tencent's TRTC calling UI, whose source this tree lacks (the app's own
// call screens replace it): only the user-info holder that the app fills is kept.
package com.soldalio.naren.trtc.trtccalling.ui.audiocall;

public class TRTCAudioCallActivity {
    /** A call participant as the calling UI shows it. */
    public static class UserInfo {
        public String userId;
        public String avatarUrl;
        public String name;
    }
}
