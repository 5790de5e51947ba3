package app.common

import android.app.Activity
import app.model.ParamFactory
import app.network.NetworkResponse
import app.util.JsonAccess
import app.util.trace.TraceEvent
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.model.ChanceType
import com.soldalio.naren.model.DiamondProductModel
import com.soldalio.naren.model.MessageModel
import com.soldalio.naren.model.MessageThreadModel
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.model.StoreProductType
import com.soldalio.naren.model.StorePurchaseInfoModel
import com.soldalio.naren.network.NetworkDataArrayResponse
import com.soldalio.naren.network.NetworkDataResponse
import com.soldalio.naren.network.NetworkError
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The manager calls that Kotlin callers make with named arguments (Java methods take none): each is
 * the Kotlin form of the manager's own method. Callers outside app.common import them by name.
 */

/** TraceEvent under the names the Kotlin managers use (put/send). */
fun TraceEvent.addArgument(name: String, value: Any?): TraceEvent = put(name, value)

fun TraceEvent.log() = send()

/** Gates a chat feature of a relation on the server's chance (ChatManager.authorizeChance). */
fun ChanceManager.checkChance(
    activity: Activity,
    type: ChanceType,
    relation: RelationModel,
    isIntendUnlock: Boolean = false,
    hasChanceHandler: ((ChanceModel) -> Unit)? = null,
    chanceActionHandler: ((String, ((Activity) -> Unit), ChanceModel) -> Unit)? = null
) {
    // Goes through the app's chat manager; the ChanceManager receiver only scopes the call.
    CoreApplication.getInstance().chatManager.authorizeChance(
        activity, type, relation, isIntendUnlock,
        { chance: ChanceModel -> hasChanceHandler?.invoke(chance); Unit },
        { action: String, activityHandler: ((Activity) -> Unit)?, chance: ChanceModel? ->
            if (chance != null) chanceActionHandler?.invoke(action, activityHandler ?: {}, chance)
            // A Unit result is returned for the Java interface. An action with a null chance never
            // reaches chanceActionHandler, and a missing activity handler becomes a no-op.
            Unit
        })
}

/**
 * Shows the chance a response's meta carries (its popup); returns true when there was one, so the
 * caller stops. actionHandler gets the action the user picked on the popup; completion runs once a
 * chance action is done.
 */
fun ChanceManager.showChance(
    activity: Activity,
    meta: JsonAccess,
    type: ChanceType,
    hasRelationInRecentOrChat: () -> Boolean = { false },
    actionHandler: ((String, ((Activity?) -> Unit)?, ChanceModel) -> Unit)? = null,
    completion: () -> Unit = {}
): Boolean = ChanceManager.`autoCheckChanceFromJson$default`(
    this, activity, meta, type, null, null,
    { _: ChanceModel -> completion(); Unit },
    { action: String, handler: Function1<Activity, Unit>?, chance: ChanceModel? ->
        if (chance != null) actionHandler?.invoke(action, handler?.let { h -> { a: Activity? -> if (a != null) h(a) } }, chance)
        // completion runs after every popup action, even when the chance is null or actionHandler
        // is absent. The activity handler is called only with a non-null activity. Mask 0 passes
        // every argument as given, the two nulls included.
        completion(); Unit
    }, 0)

/** Sends a message of the relation's thread; a photo goes with it as the "image" part. */
fun ChatManager.sendMessageToServer(
    relation: RelationModel,
    thread: MessageThreadModel,
    message: MessageModel,
    isShowLoading: Boolean = false,
    success: (NetworkResponse<NetworkDataResponse<MessageModel>>) -> Unit,
    failure: ((NetworkError) -> Unit)? = null
) {
    // The message goes as a JSON body, serialized by Moshi with the MessageModel adapter.
    val data = JsonManager.moshi.adapter(MessageModel::class.java).toJson(message)
    // Success goes to MessageSentHandler with this relation. Failures go to
    // MessageSendErrorHandler, which gets failure even when it is null.
    network.requestSimple(
        network.narenService.sendMessage(relation.relation_id, data.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull()),
            ParamFactory.toMultipartBodyPart(message.image, "image")),
        isShowLoading, false, MessageSentHandler(this, relation, success), MessageSendErrorHandler(failure))
}

/** The diamond packages the store sells. */
fun DiamondManager.fetchStoreDiamondsList(
    success: (List<DiamondProductModel>) -> Unit,
    failure: ((NetworkError) -> Unit)? = null
) {
    // A missing body or data gives success an empty list, never null.
    network.requestSimple(network.narenService.storeDiamondsList(), true, true,
        { response: NetworkResponse<NetworkDataArrayResponse<DiamondProductModel>> ->
            success(response.body?.data ?: emptyList())
        },
        { error: NetworkError -> failure?.invoke(error); Unit })
}

/** Shows the product's price and unlocks it once the user confirms (StorePurchaseManager.buyProduct). */
fun StorePurchaseManager.buy(
    activity: Activity,
    productType: StoreProductType,
    targetId: Int?,
    onSuccess: (StorePurchaseInfoModel) -> Unit
) = buyProduct(activity, productType, targetId) { info: StorePurchaseInfoModel -> onSuccess(info) }

/**
 * Asks the server for the user's chance of the type (ChanceManager.authorizeChance): onUnlock runs when
 * the chance is there or once it is unlocked, actionHandler gets the action the user picked on its popup.
 */
fun ChanceManager.authorizeChance(
    activity: Activity,
    type: ChanceType,
    targetId: Int? = null,
    data: Any? = null,
    isIntendUnlock: Boolean = false,
    onUnlock: ((ChanceModel) -> Unit)? = null,
    actionHandler: ((String, ((Activity) -> Unit)?, ChanceModel?) -> Unit)? = null
) = ChanceManager.authorizeChance(
    this, activity, type, targetId, data, isIntendUnlock,
    onUnlock?.let { handler -> { chance: ChanceModel -> handler(chance); Unit } },
    actionHandler?.let { handler ->
        { action: String, activityHandler: ((Activity) -> Unit)?, chance: ChanceModel? -> handler(action, activityHandler, chance); Unit }
    }, 0)
