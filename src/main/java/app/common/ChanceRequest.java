/*
 * Success callback for a chance request that keeps the request's context in its fields. When the
 * response carries a chance, it stores the raw "data" entry of the response on that chance. It
 * then hands the chance, itself and the response to AuthorizeChanceAction, which uses the stored
 * handlers.
 */
package app.common;

import android.app.Activity;

import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.network.NetworkDataResponse;

import app.network.NetworkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The answer to ChanceManager.authorizeChance: the chance the server sent goes to onResponseChance
 * with the request's activity, type, target and handlers (AuthorizeChanceAction).
 */
public final class ChanceRequest extends Lambda<Unit> implements Function1<NetworkResponse<NetworkDataResponse<ChanceModel>>, Unit> {
    public final ChanceManager chanceManager;
    public final Activity activity;
    public final ChanceType chanceType;
    public final Integer sourceId;
    public final Object extra;
    public final Function1 onSuccess;
    public final Function3 onFailure;

    public ChanceRequest(ChanceManager chanceManager, Activity activity, ChanceType chanceType, Integer sourceId,
            Object extra, Function1 onSuccess, Function3 onFailure) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.chanceManager = chanceManager;
        this.activity = activity;
        this.chanceType = chanceType;
        this.sourceId = sourceId;
        this.extra = extra;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Unit invoke(NetworkResponse<NetworkDataResponse<ChanceModel>> response) {
        timber.log.Timber.d("Success! -> %s", response);
        NetworkDataResponse<ChanceModel> body = response.getBody();
        ChanceModel chance = body == null ? null : body.getData();
        // A missing body or missing data ends the callback here, so no action is created and
        // neither handler is reached through it.
        if (chance != null) {
            // The raw JSON of the data is stored on the chance before the action runs, so the
            // action can read it.
            chance.setChanceOriginJson(response.getResponseData().get("data"));
            // Passing this gives the action the activity, chance type, source id, extra and both
            // handlers.
            new AuthorizeChanceAction(chance, this, response).invoke();
        }
        return Unit.INSTANCE;
    }
}
