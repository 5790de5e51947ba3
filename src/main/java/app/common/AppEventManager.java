/*
 * Uploads analytics events one request at a time. While no upload is running, logEvent adds to
 * currentQueue; during an upload it adds to pendingQueue. Either way it then calls update, which
 * sends a snapshot of currentQueue as a JSON object {"events": [...]}. On success only the sent
 * events are removed. After either outcome, events logged during the upload move into currentQueue
 * and the flag clears, so they wait for the next logEvent or update call.
 */
package app.common;

import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventModel;
import com.soldalio.naren.network.NetworkSimpleDataResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.network.Network;
import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the app's analytics events (AuthManager2.logEvent queues them here) to the server in
 * batches: the events of currentQueue go out in one request; events logged meanwhile wait in
 * pendingQueue; a failed batch is kept and sent with the next one.
 */
public final class AppEventManager {
    public final Network network;
    public final CoreApplication application;
    /**
     * True from the start of an upload until onUpdated runs, and routes new events to pendingQueue
     * meanwhile.
     */
    public boolean isUpdating;
    public List<AppEventModel> currentQueue = new ArrayList<>();
    public List<AppEventModel> pendingQueue = new ArrayList<>();

    public AppEventManager(Network network, CoreApplication application) {
        this.network = network;
        this.application = application;
    }

    public final void logEvent(AppEventModel event) {
        (isUpdating ? pendingQueue : currentQueue).add(event);
        update();
    }

    public final void update() {
        // Returns at once while an upload is running or when nothing is queued, so no more than
        // one request is ever in flight.
        if (isUpdating || currentQueue.isEmpty()) return;
        isUpdating = true;
        // The upload uses a copy so that removeAll later drops just these events. For example,
        // with [a, b] sent and c logged during the upload, c sits in pendingQueue and survives the
        // success.
        final List<AppEventModel> sending = new ArrayList<>(currentQueue);
        JsonAdapter<Map<String, List<AppEventModel>>> adapter = JsonManager.Companion.getMoshi().adapter(
                Types.newParameterizedType(Map.class, String.class,
                        Types.newParameterizedType(List.class, AppEventModel.class)));
        String json = adapter.toJson(Collections.singletonMap("events", sending));
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=UTF-8"));
        Function1<NetworkResponse<NetworkSimpleDataResponse>, Unit> success = response -> {
            currentQueue.removeAll(sending);
            onUpdated();
            return Unit.INSTANCE;
        };
        // On failure the sent events stay in currentQueue, so they go out again with the next
        // batch.
        Function1<Object, Unit> failure = error -> {
            onUpdated();
            return Unit.INSTANCE;
        };
        network.requestSimple(network.getNarenService().uploadAppEvents(body), false, false, success, failure);
    }

    /**
     * Runs after success or failure. It appends the waiting events behind any unsent ones and
     * clears the flag, but does not start another upload itself.
     */
    private void onUpdated() {
        currentQueue.addAll(pendingQueue);
        pendingQueue.clear();
        isUpdating = false;
    }
}
