/*
 * Declares the REST endpoints as Retrofit methods. Each returns an RxJava Observable of a Retrofit
 * Response through the ApiCall alias. Results come in three wrappers: NetworkDataResponse for one
 * model, NetworkDataArrayResponse for a list, and NetworkSimpleDataResponse for untyped data. Form
 * posts use @FormUrlEncoded with @Field, uploads use @Multipart with @Part, and JSON bodies are
 * passed in already built as a RequestBody.
 */
package app.network

import com.soldalio.naren.model.AppVersionModel
import com.soldalio.naren.model.AvatarModel
import com.soldalio.naren.model.BoardModel
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.model.CoverModel
import com.soldalio.naren.model.DiamondProductModel
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.model.MessageModel
import com.soldalio.naren.model.NotificationModel
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.model.ResolveCityModel
import com.soldalio.naren.model.StorePurchaseInfoModel
import com.soldalio.naren.model.UserBadgeModel
import com.soldalio.naren.model.UserCallModel
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.model.UserStarModel
import com.soldalio.naren.model.UserViewModel
import com.soldalio.naren.network.NetworkDataArrayResponse
import com.soldalio.naren.network.NetworkDataResponse
import com.soldalio.naren.network.NetworkSimpleDataResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wrapping the result in Response keeps the HTTP code and error body visible: a non-2xx answer is
 * emitted as a Response instead of an onError.
 */
typealias ApiCall<T> = Observable<Response<T>>

/**
 * The app's HTTP API (Retrofit 2 + RxJava 3), written from its callers. Paths are relative to the
 * base URL setting `api_base_url` (src/main/res/values/api.xml; the system property
 * `naren.api.url` overrides it). Every authenticated call carries `Authorization: Bearer <token>`;
 * the server answers HTTP 529 when the token is missing or unknown.
 */
interface NarenService {

    // Login by phone

    @FormUrlEncoded
    @POST("auth/phone-code")
    fun sendLoginPhoneCode(@Field("phone_number") phoneNumber: String): ApiCall<NetworkSimpleDataResponse>

    // invite_code is a required field, so callers without an invite code still have to pass a
    // string.
    @FormUrlEncoded
    @POST("auth/login")
    fun loginWithCode(@Field("phone_number") phoneNumber: String, @Field("code") code: String,
                      @Field("invite_code") inviteCode: String): ApiCall<NetworkDataResponse<UserModel>>

    // Profile and onboarding screens: "screen" names the step, "data" is its JSON value

    @Multipart
    @POST("users/me/info")
    fun updateInfo(@Part("screen") requestBody: RequestBody, @Part("data") data: RequestBody,
                   @Part image: MultipartBody.Part? = null): ApiCall<NetworkDataResponse<UserModel>>

    // Posts to the same users/me/info path as updateInfo, but this one never sends an image part.
    @Multipart
    @POST("users/me/info")
    fun updateUserInfo(@Part("screen") screen: RequestBody, @Part("data") data: RequestBody): ApiCall<NetworkDataResponse<UserModel>>

    // A null image is left out of the multipart body, so only screen and data are sent.
    @Multipart
    @POST("users/me/covers")
    fun uploadCover(@Part("screen") screen: RequestBody, @Part("data") data: RequestBody,
                    @Part image: MultipartBody.Part?): ApiCall<NetworkDataResponse<UserModel>>

    @GET("avatars/random")
    fun randomAvatars(): ApiCall<NetworkDataArrayResponse<AvatarModel>>

    /** data: {"nickname": a suggestion}; meta.nickname_list: all suggestions. */
    @get:GET("nicknames")
    val nicknameList: ApiCall<NetworkSimpleDataResponse>

    // A null city drops the query parameter, so the request goes out as cities/resolve with no
    // city.
    @GET("cities/resolve")
    fun resolveCity(@Query("city") city: String?): ApiCall<NetworkDataResponse<ResolveCityModel>>

    // The RequestBody is sent as given, with its own media type.
    @POST("users/me/location")
    fun updateLocation(@Body location: RequestBody): ApiCall<NetworkSimpleDataResponse>

    // Users

    @GET("users/me")
    fun getUserInfo(): ApiCall<NetworkDataResponse<UserModel>>

    // Overloads getUserInfo. opposite_user_id is always sent, while from_type is dropped when
    // null. For example, targetUserId 7, oppositeUserId 3 and a null fromType give
    // users/7?opposite_user_id=3.
    @GET("users/{user_id}")
    fun getUserInfo(@Path("user_id") targetUserId: Int, @Query("opposite_user_id") oppositeUserId: Int,
                    @Query("from_type") fromType: String?): ApiCall<NetworkDataResponse<UserModel>>

    @POST("users/views")
    fun updateUserView(@Body userView: RequestBody): ApiCall<NetworkDataResponse<UserViewModel>>

    @GET("users/{user_id}/covers")
    fun getUserCovers(@Path("user_id") userId: Int): ApiCall<NetworkDataArrayResponse<CoverModel>>

    // Posts with no body and returns the updated CoverModel.
    @POST("covers/{cover_id}/unlock")
    fun unlockCover(@Path("cover_id") coverId: Int): ApiCall<NetworkDataResponse<CoverModel>>

    @GET("users/me/stars")
    fun userStars(@Query("include") include: String?): ApiCall<NetworkDataArrayResponse<UserStarModel>>

    // Starring and unstarring share one path and differ only in POST versus DELETE. Both return
    // the UserModel.
    @POST("users/{user_id}/star")
    fun addStarUser(@Path("user_id") userId: Int): ApiCall<NetworkDataResponse<UserModel>>

    @DELETE("users/{user_id}/star")
    fun removeStarUser(@Path("user_id") userId: Int): ApiCall<NetworkDataResponse<UserModel>>

    @GET("users/me/badges")
    fun getUserBadges(): ApiCall<NetworkDataResponse<UserBadgeModel>>

    @GET("users/me/new-message-alert")
    fun fetchNewMessageAlert(): ApiCall<NetworkDataResponse<UserModel>>

    // A null targetId is left out of the form, so only type is sent.
    @FormUrlEncoded
    @POST("users/me/last-read")
    fun updateLastRead(@Field("type") type: String, @Field("target_id") targetId: Int?): ApiCall<NetworkDataResponse<UserModel>>

    // Explore and random calls

    @GET("explore")
    fun explore(): ApiCall<NetworkDataArrayResponse<UserModel>>

    @POST("calls/random/voice")
    fun requestRandomVoiceCall(): ApiCall<NetworkDataResponse<UserModel>>

    @POST("calls/random/video")
    fun requestRandomVideoCall(): ApiCall<NetworkDataResponse<UserModel>>

    // A null userCallId is left out of the form. is_invited is an Int and is always sent, as are
    // the ids, call_type and call_action.
    @FormUrlEncoded
    @POST("calls")
    fun updateUserCall(@Field("user_call_id") userCallId: Int?, @Field("user_id") userId: Int,
                       @Field("target_user_id") targetUserId: Int, @Field("call_type") callType: String,
                       @Field("call_action") callAction: String, @Field("call_reason") callReason: String?,
                       @Field("is_invited") isInvited: Int): ApiCall<NetworkDataResponse<UserCallModel>>

    // Relations, threads and messages

    @GET("relations")
    fun relations(@Query("include") include: String?): ApiCall<NetworkDataArrayResponse<RelationModel>>

    @GET("relations/{relation_id}")
    fun getRelation(@Path("relation_id") relationId: Int): ApiCall<NetworkDataResponse<RelationModel>>

    // The same relation id as getRelation, but read from the interaction sub-path. Both return a
    // RelationModel.
    @GET("relations/{relation_id}/interaction")
    fun fetchRelationDetail(@Path("relation_id") relationId: Int): ApiCall<NetworkDataResponse<RelationModel>>

    @FormUrlEncoded
    @POST("relations/{relation_id}/remarks")
    fun relationRemarks(@Path("relation_id") relationId: Int, @Field("remarks") remarks: String?): ApiCall<NetworkDataResponse<RelationModel>>

    @POST("relations/{relation_id}/disconnect")
    fun makeRelationsBroken(@Path("relation_id") relationId: Int): ApiCall<NetworkDataResponse<RelationModel>>

    /** Messages of a thread: the latest page, or those older than before_id, or newer than after_id. */
    @GET("threads/{thread_id}/messages")
    fun getThreadMessages(@Path("thread_id") threadId: Int, @Query("before_id") beforeId: Int? = null,
                          @Query("after_id") afterId: Int? = null): ApiCall<NetworkDataArrayResponse<MessageModel>>

    // The same path as getThreadMessages, but before_id is required and after_id is never sent.
    // getThreadMessages(threadId, beforeId) builds the identical request.
    @GET("threads/{thread_id}/messages")
    fun getMessages3(@Path("thread_id") threadId: Int, @Query("before_id") beforeId: Int): ApiCall<NetworkDataArrayResponse<MessageModel>>

    /** data: the message as JSON (type, body, gift_id, contact_type, user_call_id, ...). */
    @Multipart
    @POST("relations/{relation_id}/messages")
    fun sendMessage(@Path("relation_id") relationId: Int, @Part("data") data: RequestBody,
                    @Part image: MultipartBody.Part? = null): ApiCall<NetworkDataResponse<MessageModel>>

    // A null action is left out of the form body.
    @FormUrlEncoded
    @POST("messages/{message_id}/action")
    fun updateMessageAction(@Path("message_id") messageId: Int, @Field("action") action: String?): ApiCall<NetworkDataResponse<MessageModel>>

    // Chances, diamonds, store and gifts

    @FormUrlEncoded
    @POST("chances/authorize")
    fun authorizeChance(@Field("type") type: String, @Field("target_id") targetId: Int?,
                        @Field("is_intend") isIntend: Int): ApiCall<NetworkDataResponse<ChanceModel>>

    // Posts the same type and target_id fields as authorizeChance, without is_intend.
    @FormUrlEncoded
    @POST("chances/use")
    fun authorizeUse(@Field("type") type: String, @Field("target_id") targetId: Int?): ApiCall<NetworkDataResponse<ChanceModel>>

    @POST("diamonds/daily-free")
    fun getDailyFreeDiamonds(): ApiCall<NetworkDataResponse<UserModel>>

    @GET("store/diamonds")
    fun storeDiamondsList(): ApiCall<NetworkDataArrayResponse<DiamondProductModel>>

    /** data: soldalio_order_id, payment_method, payment_data; the order stays unpaid here. */
    @FormUrlEncoded
    @POST("store/orders")
    fun createOrder(@Field("product_id") productId: String, @Field("payment_method") paymentMethod: String): ApiCall<NetworkSimpleDataResponse>

    /** data: soldalio_order_id, is_paid, diamond_balance. */
    @GET("store/orders/{order_id}")
    fun checkOrderPayment(@Path("order_id") orderId: Int): ApiCall<NetworkSimpleDataResponse>

    // Reads with GET and query parameters, while unlockProduct posts the same type and target_id
    // as form fields. Both return StorePurchaseInfoModel, and a null target id is omitted in each.
    @GET("store/purchase-info")
    fun getPurchaseInfo(@Query("type") productType: String, @Query("target_id") targetId: Int?): ApiCall<NetworkDataResponse<StorePurchaseInfoModel>>

    @FormUrlEncoded
    @POST("store/unlock")
    fun unlockProduct(@Field("type") productType: String, @Field("target_id") targetId: Int?): ApiCall<NetworkDataResponse<StorePurchaseInfoModel>>

    // The gift and guarding-gift lists take the same optional related_user_id, which is left out
    // when null.
    @GET("gifts")
    fun giftList(@Query("related_user_id") relatedUserId: Int?): ApiCall<NetworkDataArrayResponse<GiftModel>>

    @GET("gifts/guarding")
    fun guardingGiftList(@Query("related_user_id") relatedUserId: Int?): ApiCall<NetworkDataArrayResponse<GiftModel>>

    // Notifications, app and device

    @GET("notifications")
    fun getNotifications(): ApiCall<NetworkDataArrayResponse<NotificationModel>>

    @GET("app/version")
    fun checkAppVersion(): ApiCall<NetworkDataResponse<AppVersionModel>>

    // All five fields are nullable, and any that are null are left out of the form.
    @FormUrlEncoded
    @POST("devices")
    fun updateDeviceInfo(@Field("app_name") appName: String?, @Field("app_version") appVersion: String?,
                         @Field("push_type") pushType: String?, @Field("push_env") pushEnv: String?,
                         @Field("device_token") deviceToken: String?): ApiCall<NetworkSimpleDataResponse>

    // body_text, type_id and status are always sent, while a null title is left out.
    @FormUrlEncoded
    @POST("boards")
    fun createFeedbackBoard(@Field("body_text") body: String, @Field("title") title: String?,
                            @Field("type_id") typeId: Int, @Field("status") status: Int): ApiCall<NetworkDataResponse<BoardModel>>

    /** Body: {"events": [AppEventModel, ...]}. */
    @POST("events")
    fun uploadAppEvents(@Body events: RequestBody): ApiCall<NetworkSimpleDataResponse>
}
