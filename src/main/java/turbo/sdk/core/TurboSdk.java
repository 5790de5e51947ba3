package turbo.sdk.core;

import android.content.Context;
import android.net.Uri;

import net.calnovan.log.DeviceIds;
import net.calnovan.log.Log2;
import net.ellazo.callback.ApiCallback;
import net.ellazo.client.TurboApi;
import net.ellazo.model.ApiResponse;
import net.ellazo.model.Name;
import net.oaid.OaidHelper;

/**
 * The Kuaishou install attribution SDK (TurboSDK). init registers the app (InitRunnable fetches
 * the global id) and sends the activation and conversion events:
 * GET /rest/config/client/v1/open/globalId and
 * GET /rest/config/client/v1/open/event?event=&globalId=&oaid=&imei=&pkg= on the attribution host
 * (the setting turbo_base_url stands for it).
 */
public class TurboSdk {
    /**
     * Holder idiom: INSTANCE and its sdk are built when SdkHolder is first used, and class
     * initialisation makes that thread-safe.
     */
    public static class SdkHolder {
        public static final SdkHolder INSTANCE = new SdkHolder();
        public final TurboSdk sdk = new TurboSdk();
    }

    /**
     * Static, so it is shared by all instances. While it is null, event urls carry an empty
     * globalId.
     */
    public static volatile String globalId;
    public volatile Context context;
    public volatile boolean registered;

    /** Starts the SDK: registration and the install events run in the background. */
    public void init(Context context) {
        // Keeps the application context when there is one, so an activity is not held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The HTTP client gets the context before the init thread can use it.
        TurboApi.INSTANCE.httpClient.context = this.context;
        // init returns at once. Registration runs on its own thread.
        new Thread(new InitRunnable(this), "turbo-init").start();
    }

    /** Sends the event (EVENT_ACTIVE, EVENT_CONVERSION, …) for this install, with its ids. */
    public void sendEvent(final Name event) {
        // The url is built on the caller's thread from the ids at that moment. Uri.Builder encodes
        // each query value.
        final String url = new Uri.Builder().scheme("https").authority("api.e.kuaishou.com")
                .path("/rest/config/client/v1/open/event").appendQueryParameter("event", event.name)
                .appendQueryParameter("globalId", globalId == null ? "" : globalId)
                .appendQueryParameter("oaid", OaidHelper.getOaid(context))
                .appendQueryParameter("imei", DeviceIds.getImei(context))
                .appendQueryParameter("pkg", context.getPackageName()).build().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                TurboApi.INSTANCE.httpClient.get(url, new ApiCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // resultCode 1 counts as sent. A null response or any other code is only
                        // logged as failed, with no retry.
                        Log2.debug("TurboSDK", "event " + event.name + (response != null && response.resultCode == 1 ? " sent" : " failed"));
                    }
                });
            }
        }, "turbo-event").start();
    }
}
