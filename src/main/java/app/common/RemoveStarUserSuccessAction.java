/*
 * Success callback for removing a star from a user. It logs the response, shows a fixed toast and
 * runs the supplied onSuccess. It then logs the returned UserModel when the response body and its
 * data are both present.
 */
package app.common;

import app.network.NetworkResponse;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.network.NetworkDataResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveStarUserSuccessAction extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<UserModel>>, Unit> {
    public final Function0 onSuccess;
    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<UserModel>> it) {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        Object[] formatArgs = {it};
        timber.log.Timber.d("Success! -> %s", formatArgs);
        ToastManager.Companion.show("已移除星标");
        // onSuccess is invoked with no null check, so it must be non-null; the toast has already
        // been shown when it runs.
        onSuccess.invoke();
        NetworkDataResponse body = (NetworkDataResponse<UserModel>)it.getBody();
        UserModel data;
        // A null body or null data skips the data log; the assignment inside the condition runs
        // only once body is known to be non-null.
        if (body != null && (data = (UserModel)body.getData()) != null) {
            timber.log.Timber.d(app.util.text.LogFormatter.concatStringUserModel("data: ", data));
        }
        app.util.text.LogFormatter.reportElapsed(startTime2,"com.soldalio.naren.common.UserManager$doRemoveStarUser$1.invoke");
        Unit result=Unit.INSTANCE;
        app.util.text.LogFormatter.reportElapsed(startTime,"com.soldalio.naren.common.UserManager$doRemoveStarUser$1.invoke");
        return result;
    }

    public RemoveStarUserSuccessAction(Function0 onSuccess) {
        super(1);
        long time = System.currentTimeMillis();
        this.onSuccess = onSuccess;
        app.util.text.LogFormatter.reportElapsed(time,"com.soldalio.naren.common.UserManager$doRemoveStarUser$1.<init>");
    }
}
