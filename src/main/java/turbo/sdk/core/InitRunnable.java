/*
 * Registers the SDK with a remote endpoint when run. On a valid response it marks the SDK
 * registered, persists that flag, fires conversion and active events, and saves the returned
 * global id. Each event goes out at once if an OAID or IMEI is available; otherwise it is posted
 * to the main thread after a delay.
 */
package turbo.sdk.core;

import android.text.TextUtils;

import app.util.text.LogFormatter;
import net.ellazo.callback.ApiCallback;
import net.ellazo.client.TurboApi;
import net.ellazo.model.ApiResponse;
import net.ellazo.model.Name;
import net.oaid.OaidHelper;
import net.calnovan.log.DeviceIds;
import net.calnovan.log.Log2;
import net.calnovan.log.PushUtils;

public class InitRunnable implements Runnable {
    public final TurboSdk sdk;

    public InitRunnable(TurboSdk turboSdk) {
        this.sdk = turboSdk;
    }

    public void run() {
        // All work after the request happens in the callback below, so registration state depends
        // entirely on the response it receives.
        TurboApi.INSTANCE.httpClient.get("https://api.e.kuaishou.com/rest/config/client/v1/open/globalId", new ApiCallback() {
            public void onResponse(ApiResponse apiResponse) {
                // Registration counts as failed unless the response carries data with checkResult
                // true; the logged message is the error text, or null when there is no response.
                if (apiResponse == null || apiResponse.data == null || !apiResponse.data.checkResult) {
                    Log2.debug("TurboSDK", LogFormatter.newBuilderWithString("register sdk fail :").append(apiResponse != null ? apiResponse.errorMsg : null).toString());
                    return;
                }
                Log2.debug("TurboSDK", "register sdk success");
                // The in-memory flag is set before prefs are touched, and the stored flag is
                // written only if initPrefs left prefs non-null.
                InitRunnable.this.sdk.registered = true;
                PushUtils.initPrefs(InitRunnable.this.sdk.context);
                if (PushUtils.prefs != null) {
                    PushUtils.prefs.edit().putBoolean("ks_register_success", true).apply();
                }
                TurboSdk.SdkHolder holder = TurboSdk.SdkHolder.INSTANCE;
                // Without any device id yet, the events are sent again after a delay
                if (TextUtils.isEmpty(OaidHelper.getOaid(holder.sdk.context)) && TextUtils.isEmpty(DeviceIds.getImei(holder.sdk.context))) {
                    Log2.debug("TurboReporter", "onAppConversion oaid and imei is null");
                    // The delayed task sends unconditionally after 5000 ms and does not check the
                    // ids again.
                    MainHandler.mainHandler.postDelayed(new ConversionEventTask(), 5000L);
                } else {
                    holder.sdk.sendEvent(new Name("EVENT_CONVERSION"));
                }
                // The same id check is repeated for the active event, which waits a shorter 500 ms
                // when neither id is present.
                if (TextUtils.isEmpty(OaidHelper.getOaid(holder.sdk.context)) && TextUtils.isEmpty(DeviceIds.getImei(holder.sdk.context))) {
                    MainHandler.mainHandler.postDelayed(new ActiveEventTask(), 500L);
                } else {
                    holder.sdk.sendEvent(new Name("EVENT_ACTIVE"));
                }
                // The global id is saved last, so it is stored only on successful registration,
                // after both events are sent or scheduled.
                String str = TurboSdk.globalId = apiResponse.data.globalId;
                PushUtils.saveString(InitRunnable.this.sdk.context, "ks_global_id", str);
            }
        });
    }
}
