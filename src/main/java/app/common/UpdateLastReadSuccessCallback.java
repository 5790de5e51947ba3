/*
 * Success handler for the update-last-read request. It logs the whole response and, when the body
 * carries a user model, logs that model too. It changes no state, so repeated or late responses do
 * nothing beyond logging, and one instance is created when the class loads and shared by every
 * call.
 */
package app.common;

import app.util.text.LogFormatter;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.network.NetworkDataResponse;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class UpdateLastReadSuccessCallback extends Lambda<Unit>
        implements Function1<NetworkResponse<NetworkDataResponse<UserModel>>, Unit> {
    public static final UpdateLastReadSuccessCallback instance;

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<UserModel>> it) {
        long startMillis = System.currentTimeMillis();
        long startMillis2 = System.currentTimeMillis();
        Object[] args = {it};
        timber.log.Timber.Tree tree = timber.log.Timber.Forest;
        tree.d("Success! -> %s", args);
        // Expects a non-null response; a missing body or missing data only skips the second log
        // line.
        NetworkDataResponse<UserModel> networkResponse = it.getBody();
        if (networkResponse != null) {
            UserModel data = networkResponse.getData();
            if (data != null) {
                tree.d(LogFormatter.concatStringObject("data: ", data));
            }
        }
        LogFormatter.reportElapsed(startMillis2, "com.soldalio.naren.common.AppManager$updateLastRead$1.invoke");
        Unit unit = Unit.INSTANCE;
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$1.invoke");
        return unit;
    }

    public UpdateLastReadSuccessCallback() {
        super(1);
        long startMillis = System.currentTimeMillis();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$1.<init>");
    }

    static {
        long startMillis = System.currentTimeMillis();
        // Created once at class load and reused, since the handler holds no fields.
        instance = new UpdateLastReadSuccessCallback();
        LogFormatter.reportElapsed(startMillis, "com.soldalio.naren.common.AppManager$updateLastRead$1.<clinit>");
    }
}
