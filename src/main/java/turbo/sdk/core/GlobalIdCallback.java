/*
 * Handles a global id response by logging, then storing the returned id in the static TurboSdk
 * field and under the ks_global_id key.
 */
package turbo.sdk.core;

import net.ellazo.callback.ApiCallback;
import net.ellazo.model.ApiResponse;
import net.calnovan.log.Log2;
import net.calnovan.log.PushUtils;

public class GlobalIdCallback implements ApiCallback {
    public final TurboSdk sdk;

    public GlobalIdCallback(TurboSdk turboSdk) {
        this.sdk = turboSdk;
    }

    public void onResponse(ApiResponse apiResponse) {
        ApiResponse.ResponseData responseData;
        Log2.warn("TurboSDK", "request global success");
        // A null response or missing data leaves the stored id unchanged, and only the log line is
        // written.
        if (apiResponse != null && (responseData = apiResponse.data) != null) {
            String str = TurboSdk.globalId = responseData.globalId;
            PushUtils.saveString(this.sdk.context, "ks_global_id", str);
        }
    }
}
