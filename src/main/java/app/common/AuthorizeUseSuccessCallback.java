/*
 * Success callback for a request that returns a chance. It logs the response and passes the chance
 * found in the body's data to the stored handler.
 */
package app.common;

import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.network.NetworkDataResponse;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The server let a chance be used (ChanceManager.authorizeUse): the used chance goes to the handler. */
public final class AuthorizeUseSuccessCallback extends Lambda<Unit>
        implements Function1<NetworkResponse<NetworkDataResponse<ChanceModel>>, Unit> {
    public final Function1<? super ChanceModel, Unit> usedChanceHandler;

    public AuthorizeUseSuccessCallback(Function1<? super ChanceModel, Unit> usedChanceHandler) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.usedChanceHandler = usedChanceHandler;
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<ChanceModel>> response) {
        timber.log.Timber.d("Success! -> %s", response);
        NetworkDataResponse<ChanceModel> body = response.getBody();
        // Nothing is passed when the body or its data is missing, so the handler only ever
        // receives a non-null chance.
        if (body != null && body.getData() != null) {
            usedChanceHandler.invoke(body.getData());
        }
        return Unit.INSTANCE;
    }
}
