/*
 * Decides what happens when the user attempts a metered action. It either asks the server for a
 * chance or takes one embedded in JSON, then runs the caller's go-ahead callback or shows the
 * popup, alert or toast the server describes. authorizeChance sends the request through Network
 * and hands the reply to ChanceRequest. autoCheckChanceFromJson$default parses a JSON object into
 * a ChanceModel and passes it to onResponseChance, which branches first on has_chance, then on
 * popup_type and, for unlock popups, on the ChanceType. Button taps return through a shared action
 * mapping that calls the caller's handlers, or through per-type handlers that either buy a store
 * product or open the obtain-diamonds flow, depending on the balance flag carried in the model.
 */
package app.common;
import app.util.trace.TraceEvent;

import android.app.Activity;

import com.soldalio.naren.R;
import com.soldalio.naren.core.CoreApplication;
import com.soldalio.naren.model.AppEventCategory;
import com.soldalio.naren.model.AppEventType;
import com.soldalio.naren.model.ChanceModel;
import com.soldalio.naren.model.ChanceType;
import com.soldalio.naren.model.StoreProductType;
import com.soldalio.naren.model.UserModel;
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView;
import com.soldalio.naren.ui.widget.popup.PopupView;
import com.soldalio.naren.ui.widget.popup.UnlockPopupView;

import java.util.Iterator;
import java.util.List;

import app.util.JsonAccess;
import app.network.NarenService;
import app.network.Network;

/**
 * Manager to get chance from server
 */
public final class ChanceManager {

	/**
	 * Client whose API builds the chance authorization request in authorizeChance; the same
	 * instance dispatches that request.
	 */
	public final Network network;
	/**
	 * Source of the signed-in user's model; onResponseChance reads it only in the flash-message
	 * unlock branch, to choose between the quick-send popup and the diamond unlock popup.
	 */
	public final AuthManager2 authManager;
	/**
	 * Opens the obtain-diamonds flow when a chance reports too small a balance, and for the two
	 * obtain_diamonds popup types; the local handler classes reach it through getDiamondManager.
	 */
	public final DiamondManager diamondManager;
	/**
	 * Buys a StoreProductType when a user whose model reports enough balance taps an unlock popup;
	 * handler classes inside onResponseChance read it through getStorePurchaseManager.
	 */
	public final StorePurchaseManager storePurchaseManager;

	public ChanceManager(Network network,
	                     AuthManager2 authManager,
	                     DiamondManager diamondManager,
	                     StorePurchaseManager storePurchaseManager,
	                     CoreApplication application) {
		// Start time for the elapsed-time report sent once the fields are assigned, so the
		// reported time covers only those assignments.
		long currentTimeMillis = System.currentTimeMillis();
		this.network = network;
		this.authManager = authManager;
		this.diamondManager = diamondManager;
		this.storePurchaseManager = storePurchaseManager;
		app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.ChanceManager.<init>");
	}

	/**
	 * authorize user's chance before certain action
	 */
	public static void authorizeChance(ChanceManager chanceManager,
	                                   Activity activity, ChanceType type,
	                                   Integer targetId,
	                                   Object data,
	                                   boolean isIntendUnlock,
	                                   kotlin.jvm.functions.Function1 hasChanceHandler, kotlin.jvm.functions.Function3 actionHandler,
	                                   int i) {
		// Two entry times are kept because the elapsed time is reported under both authorizeChance
		// and its default-argument name at the end.
		long defaultEnterTime = System.currentTimeMillis();
		// Bit 4 of the mask discards the caller's targetId and sends null instead. For example,
		// mask 4 with targetId 42 sends no target, while mask 0 sends 42.
		Integer chanceTargetId = (i & 4) != 0 ? null : targetId;
		// The intent flag goes to the server as an int: 1 only when bit 16 of the mask is clear
		// and isIntendUnlock is true, otherwise 0. Mask 20 therefore clears both the target id and
		// the intent.
		int isIntend = (i & 16) != 0 ? 0 : (isIntendUnlock ? 1 : 0);
		long enterTime = System.currentTimeMillis();
		// The trace is taken before any work and records the masked targetId and intent, so it
		// shows what is actually sent rather than what the caller passed.
		TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithActivity("ChanceManager", "authorizeChance", "activity", activity);
		traceEvent.b("type", type);
		traceEvent.b("targetId", chanceTargetId);
		traceEvent.b("data", null);
		traceEvent.c("isIntendUnlock", isIntend != 0);
		traceEvent.b("hasChanceHandler", hasChanceHandler);
		traceEvent.b("actionHandler", actionHandler);
		traceEvent.d();
		long startMillis = System.currentTimeMillis();
		Network network = chanceManager.network;
		NarenService api = network.getApi();
		// The ChanceType is sent in its raw string form from getRaw, not as the enum constant
		// name.
		String rawType = type.getRaw();
		long toIntStart = System.currentTimeMillis();
		app.util.perf.Metrics.record("com.soldalio.naren.util.extension.KotlinExtensionKt.toInt",
				System.currentTimeMillis() - toIntStart);
		// Sends the raw type, the possibly nulled target id and the 0/1 intent. ChanceRequest is
		// given the activity, type, target id and both caller handlers for the response, and
		// ChanceManagerFailure is given the failure path. This method returns nothing, so callers
		// learn the outcome only through those handlers.
		Network.request$default(network, api.authorizeChance(rawType, chanceTargetId, isIntend), true, false,
				new ChanceRequest(chanceManager, activity, type, chanceTargetId, null, hasChanceHandler, actionHandler),
				ChanceManagerFailure.INSTANCE, 4);
		// Reports the elapsed time measured from the three start points under the method's two
		// reporting names.
		app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "ChanceManager", "authorizeChance", "void", enterTime,
				"com.soldalio.naren.common.ChanceManager.authorizeChance", defaultEnterTime,
				"com.soldalio.naren.common.ChanceManager.authorizeChance$default");
	}

	/**
	 * auto check the chance described by the given json and show its popup when there is no chance.
	 * @return whether the chance was handled
	 */
	public static boolean autoCheckChanceFromJson$default(ChanceManager chanceManager, Activity activity, JsonAccess chanceJson, ChanceType type, Integer targetId, Object data, kotlin.jvm.functions.Function1 hasChanceHandler, kotlin.jvm.functions.Function3 actionHandler, int i) {
		// The whole body sits inside a try whose catch rethrows the same throwable through
		// sneakyThrow, so exceptions reach the caller unchanged, checked or not. Only the JSON
		// parse failure below is swallowed.
		try {
			long defaultEnterTime = System.currentTimeMillis();
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithActivity("ChanceManager", "autoCheckChanceFromJson", "activity", activity);
			traceEvent.b("chanceJson", chanceJson);
			traceEvent.b("type", type);
			traceEvent.b("targetId", null);
			traceEvent.b("data", null);
			traceEvent.b("hasChanceHandler", hasChanceHandler);
			traceEvent.b("actionHandler", actionHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// popup_type is the gate: a JSON object without a string popup_type is never parsed,
			// and the method returns false.
			JsonAccess fetchPopType = chanceJson.get("popup_type");
			ChanceModel chanceModel = null;
			String popupType = JsonAccess.getString(fetchPopType);
			boolean hasChance = false;
			if (popupType != null) {
				// The entire JSON object is serialized back to text, not only the popup part, so
				// the ChanceModel adapter sees every field of the object.
				String fetchJsonInnerString = JsonAccess.serialize(chanceJson);
				String aChanceString = app.util.text.LogFormatter.concatTwoStrings("chanceString: ", fetchJsonInnerString);
				Object[] objArr = new Object[0];
				timber.log.Timber.v(aChanceString, objArr);
				// Moshi adapter for ChanceModel, taken from the shared parser; fromJson turns the
				// serialized text into a model instance.
				com.squareup.moshi.JsonAdapter jsonAdapter = JsonManager.Companion.getParser().adapter(ChanceModel.class);
				// A null serialization skips parsing and leaves chanceModel null, which gives a
				// false result.
				if (fetchJsonInnerString != null) {
					try {
						chanceModel = (ChanceModel) jsonAdapter.fromJson(fetchJsonInnerString);
					} catch (Exception jsonException) {
						// A malformed payload is only printed. chanceModel stays null, so the
						// method returns false instead of throwing.
						jsonException.printStackTrace();
					}
				}
				ChanceModel chanceModel2 = chanceModel;
				// Non-null only when parsing succeeded; otherwise hasChance keeps its initial
				// false.
				if (chanceModel2 != null) {
					String chanceModelLog = "chanceModel: " + chanceModel2;
					Object[] obj2 = new Object[0];
					timber.log.Timber.v(chanceModelLog, obj2);
					// Attaches the source JSON to the model before dispatch, so the model given to
					// the handlers carries it.
					chanceModel2.setChanceOriginJson(chanceJson);
					// The result is onResponseChance's handled flag: true when the chance is
					// available or a recognized popup type was processed, and false when popup
					// texts are missing or the popup type is unknown.
					hasChance = chanceManager.onResponseChance(activity, type, targetId, chanceModel2, null, hasChanceHandler, actionHandler);
				}
			}
			// The exit log carries the final handled flag, which is false whenever parsing was
			// skipped or failed.
			app.util.log.Logger.logExit("ChanceManager", "autoCheckChanceFromJson", System.currentTimeMillis() - startMillis, hasChance);
			app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.autoCheckChanceFromJson",
					System.currentTimeMillis() - enterTime);
			app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.autoCheckChanceFromJson$default",
					System.currentTimeMillis() - defaultEnterTime);
			return hasChance;
		} catch (Throwable throwable) {
			// sneakyThrow never returns; the throw keyword here only lets the method compile
			// without declaring the throwable.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Turns a ChanceModel into an action and reports whether it was handled. It returns true after
	 * invoking hasChanceHandler when has_chance is set, or after showing the popup, alert or toast
	 * for a recognized popup_type. It returns false only when popup_type, popup_title or
	 * popup_description is missing, or when popup_type is not recognized.
	 */
	public final boolean onResponseChance(final Activity activity,
	                                      final ChanceType type,
	                                      final Integer targetId,
	                                      final ChanceModel chance,
	                                      Object data,
	                                      final kotlin.jvm.functions.Function1<? super ChanceModel, kotlin.Unit> hasChanceHandler,
	                                      final kotlin.jvm.functions.Function3<? super String, ? super kotlin.jvm.functions.Function1<? super Activity, kotlin.Unit>, ? super ChanceModel, kotlin.Unit> actionHandler) {
		long methodEnterTime = System.currentTimeMillis();
		TraceEvent methodTrace = app.util.text.LogFormatter.createEventWithActivity("ChanceManager", "onResponseChance", "activity", activity);
		methodTrace.b("type", type);
		methodTrace.b("targetId", targetId);
		methodTrace.b("chance", chance);
		methodTrace.b("data", data);
		methodTrace.b("hasChanceHandler", hasChanceHandler);
		methodTrace.b("actionHandler", actionHandler);
		methodTrace.d();
		long methodStartMillis = System.currentTimeMillis();
		// Stays false; it is returned only on the two failure exits, while both success paths
		// return a literal true.
		boolean hasChance = false;
		// Fast path: with has_chance set, the caller's handler runs at once with the model, and no
		// popup is shown whatever the popup fields contain.
		if(chance.getHas_chance()) {
			String aChanceString = "has chance";
			Object[] objArr = new Object[0];
			timber.log.Timber.v(aChanceString, objArr);
			hasChanceHandler.invoke(chance);
			app.util.log.Logger.logExit("ChanceManager", "onResponseChance", System.currentTimeMillis() - methodStartMillis, true);
			app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.onResponseChance",
					System.currentTimeMillis() - methodEnterTime);
			return true;
		}
		Object[] objArr2 = new Object[0];
		String aChanceStringNo = "has no chance";
		// Shared Timber tree used for the verbose logs along the no-chance path.
		timber.log.Timber.Tree tree = timber.log.Timber.Forest;
		tree.v(aChanceStringNo, objArr2);

		chance.getPopup_subtitle();
		final String popupType, popupTitle, popupDescription;

		// All three popup texts must be present, and the short-circuit stops at the first null.
		// For example, a missing popup_title returns false without reading the description, and
		// nothing is shown.
		if((popupType = chance.getPopup_type()) == null ||
				(popupTitle = chance.getPopup_title()) == null ||
				(popupDescription = chance.getPopup_description()) == null) {
			Object[] objArrNotFulfill = new Object[0];
			String notFulfillLog = "not fulfill popup info";
			tree.v(notFulfillLog, objArrNotFulfill);
			app.util.log.Logger.logExit("ChanceManager", "onResponseChance", System.currentTimeMillis() - methodStartMillis, false);
			app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.onResponseChance",
					System.currentTimeMillis() - methodEnterTime);
			return hasChance;
		}
		// Captured once so the tap handler and the single-choice alert replay the same action
		// string. A null action also means the icon popups are shown without a close button.
		final String buttonAction = chance.getButton_action();
		//define button handler
		final class ButtonActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
			ButtonActionHandler() {
				// An arity of 1 matches the single String parameter of invoke.
				super(1);
				long initStart = System.currentTimeMillis();
				app.util.text.LogFormatter.reportElapsed(initStart,
						"com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1.<init>");
			}

			/**
			 * Maps a button action string to its effect. Null does nothing. confirm_use_chance
			 * runs hasChanceHandler with the model. Any other string goes to actionHandler with a
			 * helper chosen for the profile-editing actions, or null when none matches. For
			 * example, update_qq calls actionHandler with update_qq, UpdateQqHandler.INSTANCE and
			 * the model, while an unknown string calls it with a null helper.
			 */
			@Override
			public kotlin.Unit invoke(String str) {
				long invokeEnter = System.currentTimeMillis();
				long invokeStart = System.currentTimeMillis();
				if(str != null) {
					if(kotlin.jvm.internal.Intrinsics.areEqual(str, "confirm_use_chance")){
						// Confirming uses the chance through the same handler as the has_chance
						// fast path, and actionHandler is not called in this case.
						hasChanceHandler.invoke(chance);
					}
					else {
						// Stays null for actions without a profile-editing helper, so
						// actionHandler must accept a null second argument.
						kotlin.jvm.functions.Function1<? super Activity, kotlin.Unit> handlerFunction1 = null;
						if(kotlin.jvm.internal.Intrinsics.areEqual(str, "update_nickname")){
							handlerFunction1 = OpenNicknameHandler.INSTANCE;
						}
						else if(kotlin.jvm.internal.Intrinsics.areEqual(str, "update_wechat")){
							handlerFunction1 = OpenUpdateWechatHandler.INSTANCE;
						}
						else if(kotlin.jvm.internal.Intrinsics.areEqual(str, "update_qq")){
							handlerFunction1 = UpdateQqHandler.INSTANCE;
						}
						else if(kotlin.jvm.internal.Intrinsics.areEqual(str, "upload_avatar")){
							handlerFunction1 = UploadAvatarHandler.INSTANCE;
						}
						else if(kotlin.jvm.internal.Intrinsics.areEqual(str, "upload_cover")){
							handlerFunction1 = UploadCoverHandler.INSTANCE;
						}
						else if(kotlin.jvm.internal.Intrinsics.areEqual(str, "answer_preset_questions")){
							// answer_preset_questions only shows the fixed toast here, yet
							// actionHandler below is still called for it with a null helper.
							ToastManager.Companion toastHelper = ToastManager.Companion;
							String toastMessage = "当前版本暂不支持该功能";
							toastHelper.show(toastMessage);
						}
						// Reached for every non-null action except confirm_use_chance, including
						// the one that only showed a toast.
						actionHandler.invoke(str, handlerFunction1, chance);
					}
				}
				app.util.text.LogFormatter.reportElapsed(invokeStart,
						"com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1.invoke");
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				app.util.text.LogFormatter.reportElapsed(invokeEnter,
						"com.soldalio.naren.common.ChanceManager$onResponseChance$buttonActionHandler$1.invoke");
				return unit;
			}
		}
		// One instance is shared by the tap handler, the single-choice alert and the three
		// alert-action handlers, so every one of those buttons follows the same mapping.
		final ButtonActionHandler buttonActionHandler = new ButtonActionHandler();
		final class TapButtonHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
			TapButtonHandler() {
				// An arity of 0 matches the parameterless invoke.
				super(0);
				long initStart = System.currentTimeMillis();
				app.util.text.LogFormatter.reportElapsed(initStart,
						"com.soldalio.naren.common.ChanceManager$onResponseChance$tapButtonHandler$1.<init>");
			}

			/**
			 * Runs the shared mapping with the model's button_action captured earlier, so a tap on
			 * any icon or contact popup acts as a button with that action. With a null action the
			 * tap does nothing.
			 */
			@Override
			public kotlin.Unit invoke() {
				long invokeEnter = System.currentTimeMillis();
				long invokeStart = System.currentTimeMillis();
				buttonActionHandler.invoke(buttonAction);
				app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$tapButtonHandler$1.invoke",
						System.currentTimeMillis() - invokeStart);
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				app.util.text.LogFormatter.reportElapsed(invokeEnter,
						"com.soldalio.naren.common.ChanceManager$onResponseChance$tapButtonHandler$1.invoke");
				return unit;
			}
		}
		final TapButtonHandler tapButtonHandler = new TapButtonHandler();
		// From here popup_type selects the UI. Every branch except the final fallback ends at the
		// shared return of true, including the branches that only show a toast.
		if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "questions_popup")){
			// questions_popup is not shown. The same fixed toast text is used for
			// answer_preset_questions, the unsupported unlock types and member_intro_offer.
			ToastManager.Companion toastHelper = ToastManager.Companion;
			String toastMessage = "当前版本暂不支持该功能";
			toastHelper.show(toastMessage);
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "hearts_popup")){
			// z is true only when button_action is non-null, and it becomes the popup's
			// withCloseButton setting.
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			// The trace is keyed under PopupManager.showHeartsPopup although the popup is built
			// here; timing under that name is reported at the end of the branch.
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showHeartsPopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Icon for this popup type. The chat photo, voice, video, gift and guarding branches
			// repeat these steps and differ only in the drawable, the popup class given to
			// showCenterPopup, and the event tag logged.
			int i = R.drawable.popup_icon_hearts;
			boolean z2 = false;
			int i2 = 15;
			// Builds the base popup config from the title and description through the formatter
			// helper; its close-button setting is then overwritten with z.
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			// The icon config carries the drawable, title and description. The button label is set
			// afterwards because it may still need the fallback.
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			// A missing button_text falls back to a fixed label. The fallback is applied before
			// both the style and the logged event, so in this branch the popup_show event always
			// carries a non-null buttonTitle.
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			// The popup action object receives the button style, the tap handler and the
			// close-button view config, and PopupManager shows it centered.
			popupManager.showCenterPopup(null, new HeartsPopupAction(style, tapButtonHandler, viewConfig));
			// Logs a popup_show event with the texts as displayed, tagged HeartsPopup; each
			// icon-popup branch uses its own tag.
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "HeartsPopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showHeartsPopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showHeartsPopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_photo_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showChatPhotoPopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Image icon, with ShowChatPhotoPopup and the ChatPhotoPopup tag; the close-button
			// rule and label fallback are the same as for the hearts popup.
			int i = R.drawable.popup_icon_image;
			boolean z2 = false;
			int i2 = 15;
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			popupManager.showCenterPopup(null, new ShowChatPhotoPopup(style, tapButtonHandler, viewConfig));
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "ChatPhotoPopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showChatPhotoPopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showChatPhotoPopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_voice_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showChatVoicePopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Voice icon, with ShowChatVoicePopup and the ChatVoicePopup tag; the other steps
			// match the hearts branch.
			int i = R.drawable.popup_icon_voice;
			boolean z2 = false;
			int i2 = 15;
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			popupManager.showCenterPopup(null, new ShowChatVoicePopup(style, tapButtonHandler, viewConfig));
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "ChatVoicePopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showChatVoicePopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showChatVoicePopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_video_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showChatVideoPopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Video icon, with ShowChatVideoPopup and the ChatVideoPopup tag; the other steps
			// match the hearts branch.
			int i = R.drawable.popup_icon_video;
			boolean z2 = false;
			int i2 = 15;
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			popupManager.showCenterPopup(null, new ShowChatVideoPopup(style, tapButtonHandler, viewConfig));
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "ChatVideoPopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showChatVideoPopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showChatVideoPopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_gift_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showChatGiftPopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Gift icon, with ShowChatGiftPopup and the ChatGiftPopup tag; the other steps match
			// the hearts branch.
			int i = R.drawable.popup_icon_gift;
			boolean z2 = false;
			int i2 = 15;
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			popupManager.showCenterPopup(null, new ShowChatGiftPopup(style, tapButtonHandler, viewConfig));
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "ChatGiftPopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showChatGiftPopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showChatGiftPopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_guarding_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			long enterTime = System.currentTimeMillis();
			TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showChatGuardingPopup", "title", popupTitle);
			traceEvent.b("description", popupDescription);
			traceEvent.b("buttonTitle", popupButtonTitle);
			traceEvent.c("withCloseButton", z);
			traceEvent.b("didTapButtonHandler", tapButtonHandler);
			traceEvent.d();
			long startMillis = System.currentTimeMillis();
			// Guarding icon, with ShowChatGuardingPopup and the ChatGuardingPopup tag; the other
			// steps match the hearts branch.
			int i = R.drawable.popup_icon_guarding;
			boolean z2 = false;
			int i2 = 15;
			PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z2, z2, z2, 0, i2);
			viewConfig.setWithCloseButton(z);
			IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z2, (String) null, 24);
			if (popupButtonTitle == null) {
				popupButtonTitle = "好";
			}
			style.setButtonTitle(popupButtonTitle);
			popupManager.showCenterPopup(null, new ShowChatGuardingPopup(style, tapButtonHandler, viewConfig));
			AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
					kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
							new kotlin.Pair<>("buttonTitle", popupButtonTitle)),
					AppEventCategory.view, AppEventType.app, "ChatGuardingPopup", 0, 32);
			app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showChatGuardingPopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showChatGuardingPopup");
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_wechat_popup")){
			// The close-button rule is the same as for the icon popups, but PopupManager receives
			// the raw button_text, which may be null.
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			// These three contact popups leave title fallback and event logging to PopupManager.
			popupManager.showChatExchangeWechatPopup(popupTitle, popupDescription, popupButtonTitle, z, tapButtonHandler);
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_phone_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			popupManager.showChatExchangePhonePopup(popupTitle, popupDescription, popupButtonTitle, z, tapButtonHandler);
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "chat_qq_popup")){
			boolean z;
			PopupManager popupManager = PopupManager.INSTANCE;
			String popupButtonTitle = chance.getButton_text();
			if(buttonAction == null) {
				z = false;
			} else {
				z = true;
			}
			popupManager.showChatExchangeQQPopup(popupTitle, popupDescription, popupButtonTitle, z, tapButtonHandler);
		}


		//items that will change balance
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "unlock")){
			// these chance types are not supported in this version
			if(ChanceType.card == type ||
					ChanceType.random == type ||
					ChanceType.exposureChange == type ||
					ChanceType.superMatch == type) {
				// card, random, exposureChange and superMatch only show the fixed toast. No popup
				// or purchase happens, and the method still returns true.
				ToastManager.Companion toastHelper = ToastManager.Companion;
				String toastMessage = "当前版本暂不支持该功能";
				toastHelper.show(toastMessage);
			}
			else if(ChanceType.flashMessage == type){
				// Tap handler for the flash-message unlock. With enough balance and a non-null
				// button_action, it buys sendFlashMessage for targetId, passing a callback that
				// wraps the action, actionHandler and the model. With too little balance, it opens
				// the obtain-diamonds flow for the shortfall. Enough balance with a null action
				// does nothing.
				final class FlashMessageHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					FlashMessageHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$didTapButtonHandler$1.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						// Logs the whole model on each tap, so the balance flag and action in
						// effect at tap time appear in the log.
						String invokeLog = app.util.text.LogFormatter.newBuilderWithString("flashMessage.didTapButtonHandler: ").append(chance).toString();
						timber.log.Timber.v(invokeLog);
						// The balance flag is read from the model in the server reply, not from
						// DiamondManager.
						if(chance.getHasEnoughBalance()){
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.sendFlashMessage, targetId, new PurchaseProductHandler(chanceButtonAction, new PurchaseCallback(actionHandler, chance)));
							}
						} else {
							// Passes only the activity and the model's shortfall amount, with no
							// title or warning text, unlike the obtain_diamonds_popup branch.
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$didTapButtonHandler$1.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$didTapButtonHandler$1.invoke");
						return unit;
					}
				}
				FlashMessageHandler flashHandler = new FlashMessageHandler();
				//Check whether user can send quick flash messages
				UserModel userModel = authManager.loadAuthUserModel();
				// A null user model falls through to the diamond unlock popup below; only an
				// explicit quick-flash flag shows the confirm popup.
				if(userModel != null && userModel.is_quick_flash_message()){
					PopupManager popupManager = PopupManager.INSTANCE;
					String buttonTitle = chance.getButton_text();
					long enterTime = System.currentTimeMillis();
					TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showFlashMessagePopup", "title", popupTitle);
					traceEvent.b("description", popupDescription);
					traceEvent.b("buttonTitle", buttonTitle);
					traceEvent.b("didTapButtonHandler", flashHandler);
					traceEvent.d();
					long startMillis = System.currentTimeMillis();
					int i = R.drawable.popup_icon_flash_message;
					boolean z = false;
					int i2 = 15;
					PopupView.ViewConfig viewConfig = app.util.text.LogFormatter.createViewConfig(popupTitle, "title", popupDescription, "description", z, z, z, 0, i2);
					// The quick-send popup always has a close button, unlike the icon popups,
					// whose close button depends on button_action.
					viewConfig.setWithCloseButton(true);
					IconButtonPopupView.ViewConfig style = new IconButtonPopupView.ViewConfig(i, popupTitle, popupDescription, z, (String) null, 24);
					// Fallback label for the confirm button when button_text is missing; the
					// popup_show event logs this same value.
					if (buttonTitle == null) {
						buttonTitle = "确认发送";
					}
					style.setButtonTitle(buttonTitle);
					popupManager.showCenterPopup(null, new ShowFlashMessagePopup(style, flashHandler, viewConfig));
					AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
							kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
									new kotlin.Pair<>("buttonTitle", buttonTitle)),
							AppEventCategory.view, AppEventType.app, "FlashMessage", 0, 32);
					app.util.text.LogFormatter.logAndReportElapsed(startMillis, "PopupManager", "showFlashMessagePopup", "void", enterTime, "com.soldalio.naren.common.PopupManager.showFlashMessagePopup");
				}
				else {
					PopupManager popupManager = PopupManager.INSTANCE;
					String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
					long defaultEnterTime = System.currentTimeMillis();
					long enterTime = System.currentTimeMillis();
					TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showUnlockFlashMessage", "title", popupTitle);
					traceEvent.b("description", popupDescription);
					traceEvent.b("diamondTitle", diamondTitle);
					traceEvent.b("buttonTitle", buttonTitle);
					traceEvent.b("buttonInfo", buttonInfo);
					traceEvent.c("withCloseButton", true);
					traceEvent.b("didTapButtonHandler", flashHandler);
					traceEvent.d();
					long startMillis = System.currentTimeMillis();
					PopupView.ViewConfig viewConfig = new PopupView.ViewConfig(false, false, false, 0, 15);
					viewConfig.setWithCloseButton(true);
					UnlockPopupView.ViewConfig style = new UnlockPopupView.ViewConfig(R.drawable.popup_icon_flash_message,
							popupTitle, popupDescription, false, null, null, null, 120);
					// The price text is passed as given, even when null. Only buttonInfo and
					// buttonTitle get fallbacks: an empty string and a fixed label.
					style.setDiamondTitle(diamondTitle);
					style.setButtonInfo(buttonInfo != null ? buttonInfo : "");
					style.setButtonTitle(buttonTitle != null ? buttonTitle : "解锁一次");
					popupManager.showCenterPopup(null, new ShowUnlockFlashMessagePopup(style, flashHandler, viewConfig));
					// Unlike the icon popups, this event logs the raw button_text and button_info,
					// so either can be null in the event even though the popup shows a fallback.
					AuthManager2.logEvent$default(CoreApplication.Companion.getInstance().getAuthManager(), "popup_show",
							kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("title", popupTitle), new kotlin.Pair<>("description", popupDescription),
									new kotlin.Pair<>("buttonTitle", buttonTitle), new kotlin.Pair<>("buttonInfo", buttonInfo),
									new kotlin.Pair<>("diamonds", diamondTitle)),
							AppEventCategory.view, AppEventType.app, "UnlockFlashMessage", 0, 32);
					app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "PopupManager", "showUnlockFlashMessage", "void", enterTime,
							"com.soldalio.naren.common.PopupManager.showUnlockFlashMessage", defaultEnterTime,
							"com.soldalio.naren.common.PopupManager.showUnlockFlashMessage$default");
				}
			}
			else if(ChanceType.voiceCall == type){
				// Same tap rules as the flash-message handler, but it buys unlockVoiceCall and
				// wraps the callback in PurchaseProductCallback and ChanceContext.
				final class VoiceCallHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					VoiceCallHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$2.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockVoiceCall, targetId, new PurchaseProductCallback(chanceButtonAction, new ChanceContext(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$2.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$2.invoke");
						return unit;
					}
				}
				VoiceCallHandler voiceHandler = new VoiceCallHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				// Price, label and info are read from the model and passed on without any fallback
				// applied here.
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				long defaultEnterTime = System.currentTimeMillis();
				long enterTime = System.currentTimeMillis();
				TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showUnlockChatFeatureVoice", "title", popupTitle);
				traceEvent.b("description", popupDescription);
				traceEvent.b("diamondTitle", diamondTitle);
				traceEvent.b("buttonTitle", buttonTitle);
				traceEvent.b("buttonInfo", buttonInfo);
				traceEvent.c("withCloseButton", true);
				traceEvent.b("didTapButtonHandler", voiceHandler);
				traceEvent.d();
				long startMillis = System.currentTimeMillis();
				// The event name passed here tags the popup_show event logged inside
				// PopupManager.
				popupManager.showUnlockChatFeature(R.drawable.popup_icon_voice, "UnlockChatVoice", popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, voiceHandler);
				app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "PopupManager", "showUnlockChatFeatureVoice", "void", enterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureVoice", defaultEnterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureVoice$default");
			}
			else if(ChanceType.sendPhoto == type){
				// Same shape as the voice-call handler; only the product, unlockSendPhoto,
				// differs.
				final class SendPhotoHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					SendPhotoHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$1.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockSendPhoto, targetId, new PurchaseProductCallback(chanceButtonAction, new ChanceContext(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$1.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$1.invoke");
						return unit;
					}
				}
				SendPhotoHandler photoHandler = new SendPhotoHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				long defaultEnterTime = System.currentTimeMillis();
				long enterTime = System.currentTimeMillis();
				TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showUnlockChatFeaturePhoto", "title", popupTitle);
				traceEvent.b("description", popupDescription);
				traceEvent.b("diamondTitle", diamondTitle);
				traceEvent.b("buttonTitle", buttonTitle);
				traceEvent.b("buttonInfo", buttonInfo);
				traceEvent.c("withCloseButton", true);
				traceEvent.b("didTapButtonHandler", photoHandler);
				traceEvent.d();
				long startMillis = System.currentTimeMillis();
				// Shares showUnlockChatFeature with the voice, video and WeChat unlocks; the image
				// icon and the UnlockChatPhoto tag set this popup apart.
				popupManager.showUnlockChatFeature(R.drawable.popup_icon_image, "UnlockChatPhoto", popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, photoHandler);
				app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "PopupManager", "showUnlockChatFeaturePhoto", "void", enterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeaturePhoto", defaultEnterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeaturePhoto$default");
			}
			else if(ChanceType.videoCall == type){
				// Buys unlockVideoCall. Its purchase callback is ChancePurchaseHandler wrapping
				// ChanceOnResponseLambda3, a different pair from the one used by the voice and
				// photo handlers.
				final class VideoCallHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					VideoCallHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$3.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockVideoCall, targetId, new ChancePurchaseHandler(chanceButtonAction, new ChanceOnResponseLambda3(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$3.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$3.invoke");
						return unit;
					}
				}
				VideoCallHandler videoHandler = new VideoCallHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				long defaultEnterTime = System.currentTimeMillis();
				long enterTime = System.currentTimeMillis();
				TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showUnlockChatFeatureVideo", "title", popupTitle);
				traceEvent.b("description", popupDescription);
				traceEvent.b("diamondTitle", diamondTitle);
				traceEvent.b("buttonTitle", buttonTitle);
				traceEvent.b("buttonInfo", buttonInfo);
				traceEvent.c("withCloseButton", true);
				traceEvent.b("didTapButtonHandler", videoHandler);
				traceEvent.d();
				long startMillis = System.currentTimeMillis();
				popupManager.showUnlockChatFeature(R.drawable.popup_icon_video, "UnlockChatVideo", popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, videoHandler);
				app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "PopupManager", "showUnlockChatFeatureVideo", "void", enterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureVideo", defaultEnterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureVideo$default");
			}
			else if(ChanceType.exchangeContactWechat == type){
				// Buys unlockExchangeContactWechat through ChanceGiftPurchaseHandler and
				// ChanceOnResponseLambda4; the balance and null-action rules match the other
				// unlock handlers.
				final class WechatExchangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					WechatExchangeHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$4.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockExchangeContactWechat, targetId, new ChanceGiftPurchaseHandler(chanceButtonAction, new ChanceOnResponseLambda4(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$4.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$4.invoke");
						return unit;
					}
				}
				WechatExchangeHandler wechatHandler = new WechatExchangeHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				long defaultEnterTime = System.currentTimeMillis();
				long enterTime = System.currentTimeMillis();
				TraceEvent traceEvent = app.util.text.LogFormatter.createEventWithString("PopupManager", "showUnlockChatFeatureExchangeWechat", "title", popupTitle);
				traceEvent.b("description", popupDescription);
				traceEvent.b("diamondTitle", diamondTitle);
				traceEvent.b("buttonTitle", buttonTitle);
				traceEvent.b("buttonInfo", buttonInfo);
				traceEvent.c("withCloseButton", true);
				traceEvent.b("didTapButtonHandler", wechatHandler);
				traceEvent.d();
				long startMillis = System.currentTimeMillis();
				popupManager.showUnlockChatFeature(R.drawable.popup_icon_wechat, "UnlockChatExchangeWechat", popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, wechatHandler);
				app.util.text.LogFormatter.logAndReportThreeElapsed(startMillis, "PopupManager", "showUnlockChatFeatureExchangeWechat", "void", enterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureExchangeWechat", defaultEnterTime,
						"com.soldalio.naren.common.PopupManager.showUnlockChatFeatureExchangeWechat$default");
			}
			else if(ChanceType.exchangeContactQQ == type){
				// Buys unlockExchangeContactQQ using the same callback pair as the flash-message
				// handler.
				final class QQExchangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					QQExchangeHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$5.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockExchangeContactQQ, targetId, new PurchaseProductHandler(chanceButtonAction, new PurchaseCallback(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$5.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$5.invoke");
						return unit;
					}
				}
				QQExchangeHandler qqHandler = new QQExchangeHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				// Unlike the other chat-feature unlocks, QQ and phone use dedicated PopupManager
				// methods and record no trace or timing here; no icon or event tag is passed from
				// this side.
				popupManager.showUnlockChatFeatureExchangeQQ(popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, qqHandler);
			}
			else if(ChanceType.exchangeContactPhone == type){
				// Buys unlockExchangeContactPhone with the same callback pair as the QQ handler.
				final class PhoneExchangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
					PhoneExchangeHandler() {
						super(0);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$6.<init>");
					}

					@Override
					public kotlin.Unit invoke() {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						timber.log.Timber.Tree handlerTree = timber.log.Timber.Forest;
						handlerTree.v("didTapButtonHandler", new Object[0]);
						if(chance.getHasEnoughBalance()){
							handlerTree.v("hasEnoughDiamond");
							String chanceButtonAction;
							if((chanceButtonAction = chance.getButton_action()) != null) {
								ChanceManager.getStorePurchaseManager(ChanceManager.this).purchase(StoreProductType.unlockExchangeContactPhone, targetId, new PurchaseProductHandler(chanceButtonAction, new PurchaseCallback(actionHandler, chance)));
							}
						} else {
							DiamondManager.showObtainDiamonds$default(ChanceManager.getDiamondManager(ChanceManager.this), activity, chance.getInsufficientDiamondsAmount(), null, null, 12);
						}
						app.util.text.LogFormatter.reportElapsed(invokeStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$6.invoke");
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$6.invoke");
						return unit;
					}
				}
				PhoneExchangeHandler phoneHandler = new PhoneExchangeHandler();
				PopupManager popupManager = PopupManager.INSTANCE;
				String diamondTitle = chance.getDiamond_price_text(), buttonTitle = chance.getButton_text(), buttonInfo = chance.getButton_info();
				popupManager.showUnlockChatFeatureExchangePhone(popupTitle, popupDescription, diamondTitle, buttonTitle, buttonInfo, true, phoneHandler);
			}
			else{
				// An unlock popup for any ChanceType not listed shows the second fixed toast text,
				// the one also used for an unrecognized popup_type. The method still returns true
				// because the popup type itself was recognized.
				ToastManager.Companion toastHelper = ToastManager.Companion;
				String toastMessage = "无法进行操作，请先尝试升级App。";
				toastHelper.show(toastMessage);
			}
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "obtain_diamonds_popup")){
			// Logs the warning title before use. The call below passes it along with popup_title,
			// unlike the shortfall-only calls in the unlock handlers.
			String aWarningTitle = app.util.text.LogFormatter.newBuilderWithString("warning_title ").append(chance.getWarning_title()).toString();
			tree.v(aWarningTitle, new Object[0]);
			DiamondManager diamondManager2 = diamondManager;
			// Opens the obtain-diamonds flow at once, without a confirming alert.
			diamondManager2.showObtainDiamonds(activity, chance.getInsufficientDiamondsAmount(), popupTitle, chance.getWarning_title());
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "obtain_diamonds_alert")){
			String aPopUpTitle = app.util.text.LogFormatter.concatTwoStrings("popup_title ", popupTitle);
			tree.v(aPopUpTitle, new Object[0]);
			// Confirm handler of the two-choice alert; it opens the same obtain-diamonds flow,
			// with title and warning, as the branch above.
			final class ObtainDiamondsHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.kongzue.dialogx.dialogs.MessageDialog, kotlin.Unit> {
				ObtainDiamondsHandler() {
					super(1);
					long initStart = System.currentTimeMillis();
					app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$7.<init>");
				}

				@Override
				public kotlin.Unit invoke(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
					long invokeEnter = System.currentTimeMillis();
					long invokeStart = System.currentTimeMillis();
					ChanceManager.getDiamondManager(ChanceManager.this).showObtainDiamonds(activity, chance.getInsufficientDiamondsAmount(), popupTitle, chance.getWarning_title());
					app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$7.invoke",
							System.currentTimeMillis() - invokeStart);
					kotlin.Unit unit = kotlin.Unit.INSTANCE;
					app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$7.invoke");
					return unit;
				}
			}
			// Only the first choice has a handler; the second choice passes null, so no code here
			// runs for it.
			AlertManager.Companion.showTwoChoices(popupTitle, popupDescription, "免费获得钻石", new ObtainDiamondsHandler(), "取消", null, null);
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "show_alert_actions")){
			// The alert actions come from the model as raw JSON objects, each read for
			// button_title, is_cancel and button_action.
			List<JsonAccess> alertActions = chance.getAlertActions();
			String aPopUpTitle = app.util.text.LogFormatter.concatStringList("alertActions: ", alertActions);
			tree.v(aPopUpTitle, new Object[0]);
			// With no actions listed, a single-button alert is shown instead. It is labelled with
			// button_text or the fixed fallback, and its tap replays the model's button_action
			// through the shared mapping.
			if (alertActions == null || alertActions.isEmpty()) {
				AlertManager.Companion alertManager = AlertManager.Companion;
				String popupButtonTitle,
						tempPopUpbtnTitle = chance.getButton_text();
				if(tempPopUpbtnTitle== null) {
					popupButtonTitle = "好";
				}
				else{
					popupButtonTitle = tempPopUpbtnTitle;
				}
				// Handler for the single button: it logs the click and replays the model's
				// button_action.
				final class SingleChoiceHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.kongzue.dialogx.dialogs.MessageDialog, kotlin.Unit> {
					SingleChoiceHandler() {
						super(1);
						long initStart = System.currentTimeMillis();
						app.util.text.LogFormatter.reportElapsed(initStart, "com.soldalio.naren.common.ChanceManager$onResponseChance$9.<init>");
					}

					@Override
					public kotlin.Unit invoke(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						Object[] objArr = new Object[0];
						String aClickTitle = "clicked single choice";
						timber.log.Timber.v(aClickTitle, objArr);
						buttonActionHandler.invoke(buttonAction);
						app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$9.invoke",
								System.currentTimeMillis() - invokeStart);
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter, "com.soldalio.naren.common.ChanceManager$onResponseChance$9.invoke");
						return unit;
					}
				}
				AlertManager.Companion.showSingleChoiceSimple$default(alertManager, popupTitle, popupDescription, popupButtonTitle, new SingleChoiceHandler(), null, 16);
			} else {
				// Each alert button carries its own action string and replays it through the
				// shared mapping; the cancel, primary and secondary classes differ only in the
				// name their timing is reported under.
				final class CancelActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.kongzue.dialogx.dialogs.MessageDialog, kotlin.Unit> {
					final String action;

					CancelActionHandler(String action) {
						super(1);
						long initStart = System.currentTimeMillis();
						this.action = action;
						app.util.text.LogFormatter.reportElapsed(initStart,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$1.<init>");
					}

					@Override
					public kotlin.Unit invoke(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						buttonActionHandler.invoke(action);
						app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$1.invoke",
								System.currentTimeMillis() - invokeStart);
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$1.invoke");
						return unit;
					}
				}
				final class PrimaryActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.kongzue.dialogx.dialogs.MessageDialog, kotlin.Unit> {
					final String action;

					PrimaryActionHandler(String action) {
						super(1);
						long initStart = System.currentTimeMillis();
						this.action = action;
						app.util.text.LogFormatter.reportElapsed(initStart,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$2.<init>");
					}

					@Override
					public kotlin.Unit invoke(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						buttonActionHandler.invoke(action);
						app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$2.invoke",
								System.currentTimeMillis() - invokeStart);
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$2.invoke");
						return unit;
					}
				}
				final class SecondaryActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.kongzue.dialogx.dialogs.MessageDialog, kotlin.Unit> {
					final String action;

					SecondaryActionHandler(String action) {
						super(1);
						long initStart = System.currentTimeMillis();
						this.action = action;
						app.util.text.LogFormatter.reportElapsed(initStart,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$3.<init>");
					}

					@Override
					public kotlin.Unit invoke(com.kongzue.dialogx.dialogs.MessageDialog dialog) {
						long invokeEnter = System.currentTimeMillis();
						long invokeStart = System.currentTimeMillis();
						buttonActionHandler.invoke(action);
						app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$3.invoke",
								System.currentTimeMillis() - invokeStart);
						kotlin.Unit unit = kotlin.Unit.INSTANCE;
						app.util.text.LogFormatter.reportElapsed(invokeEnter,
								"com.soldalio.naren.common.ChanceManager$onResponseChance$$inlined$let$lambda$3.invoke");
						return unit;
					}
				}
				// Mutable holders for the three button slots and their handlers, filled by the
				// loop below. Each starts null, so an unfilled slot reaches showAlertChoices as
				// null.
				kotlin.jvm.internal.Ref.ObjectRef primaryBtnTitle = new kotlin.jvm.internal.Ref.ObjectRef();
				primaryBtnTitle.element = null;
				kotlin.jvm.internal.Ref.ObjectRef secondaryBtnTitle = new kotlin.jvm.internal.Ref.ObjectRef();
				secondaryBtnTitle.element = null;
				kotlin.jvm.internal.Ref.ObjectRef cancelBtnTitle = new kotlin.jvm.internal.Ref.ObjectRef();
				cancelBtnTitle.element = null;
				kotlin.jvm.internal.Ref.ObjectRef primaryBtnAction = new kotlin.jvm.internal.Ref.ObjectRef();
				primaryBtnAction.element = null;
				kotlin.jvm.internal.Ref.ObjectRef secondaryBtnAction = new kotlin.jvm.internal.Ref.ObjectRef();
				secondaryBtnAction.element = null;
				kotlin.jvm.internal.Ref.ObjectRef cancelBtnAction = new kotlin.jvm.internal.Ref.ObjectRef();
				cancelBtnAction.element = null;
				// Sorts entries into slots in list order. Entries without button_title are
				// skipped, is_cancel entries take the cancel slot, the first other entry takes
				// primary, and every later one overwrites secondary. For example, titles A, B
				// (cancel), C, D give primary A, cancel B and secondary D; C is dropped.
				Iterator<JsonAccess> it = alertActions.iterator();
				while (it.hasNext()) {
					JsonAccess alertAction = it.next();
					String btnTitle = JsonAccess.getString(alertAction.get("button_title"));
					if(btnTitle == null) {
						continue;
					}
					else {
						// is_cancel is checked before the primary slot, so a cancel entry listed
						// first never becomes primary.
						if (JsonAccess.getBoolean(alertAction.get("is_cancel"))) {
							cancelBtnTitle.element = btnTitle;
							String btnAction = JsonAccess.getString(alertAction.get("button_action"));
							// A button without button_action keeps its title but gets no handler
							// from this entry.
							if(btnAction != null){
								cancelBtnAction.element = new CancelActionHandler(btnAction);
							}
						}
						else if((String)primaryBtnTitle.element == null) {
							primaryBtnTitle.element = btnTitle;
							String btnAction = JsonAccess.getString(alertAction.get("button_action"));
							if(btnAction != null){
								primaryBtnAction.element = new PrimaryActionHandler(btnAction);
							}
						}
						else{
							secondaryBtnTitle.element = btnTitle;
							String btnAction = JsonAccess.getString(alertAction.get("button_action"));
							if(btnAction != null){
								secondaryBtnAction.element = new SecondaryActionHandler(btnAction);
							}
						}
					}
				}
				// Passes whichever slots were filled; with only cancel entries, primary and
				// secondary both stay null.
				AlertManager.Companion.showAlertChoices(popupTitle, popupDescription, (String) primaryBtnTitle.element, (String) secondaryBtnTitle.element, (String) cancelBtnTitle.element, (kotlin.jvm.functions.Function1) primaryBtnAction.element, (kotlin.jvm.functions.Function1) secondaryBtnAction.element, (kotlin.jvm.functions.Function1) cancelBtnAction.element, null);
			}
		}
		else if(kotlin.jvm.internal.Intrinsics.areEqual(popupType, "member_intro_offer")){
			// member_intro_offer is recognized but not shown; only the toast appears, and true is
			// returned.
			ToastManager.Companion toastHelper = ToastManager.Companion;
			String toastMessage = "当前版本暂不支持该功能";
			toastHelper.show(toastMessage);
		}
		else{
			// Unknown popup_type: shows the fixed toast. This is the only branch after the
			// popup-text check that returns false.
			ToastManager.Companion toastHelper = ToastManager.Companion;
			String toastMessage = "无法进行操作，请先尝试升级App。";
			toastHelper.show(toastMessage);
			app.util.log.Logger.logExit("ChanceManager", "onResponseChance", System.currentTimeMillis() - methodStartMillis, false);
			app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.onResponseChance",
					System.currentTimeMillis() - methodEnterTime);
			return hasChance;
		}
		// Shared exit for every recognized popup type, reporting true whether a popup appeared or
		// only a toast.
		app.util.log.Logger.logExit("ChanceManager", "onResponseChance", System.currentTimeMillis() - methodStartMillis, true);
		app.util.perf.Metrics.record("com.soldalio.naren.common.ChanceManager.onResponseChance",
				System.currentTimeMillis() - methodEnterTime);
		return true;
	}

	/**
	 * Static accessor that the local handler classes in onResponseChance use to reach
	 * diamondManager; it reports the elapsed read time under an access name.
	 */
	public static final DiamondManager getDiamondManager(ChanceManager chanceManager) {
		long currentTimeMillis = System.currentTimeMillis();
		DiamondManager diamondManager = chanceManager.diamondManager;
		app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.ChanceManager.access$getDiamondManager$p");
		return diamondManager;
	}

	/**
	 * Static accessor that the unlock tap handlers use to reach the final storePurchaseManager
	 * field, with the same elapsed-time reporting.
	 */
	public static final StorePurchaseManager getStorePurchaseManager(ChanceManager chanceManager) {
		long currentTimeMillis = System.currentTimeMillis();
		StorePurchaseManager storePurchaseManager = chanceManager.storePurchaseManager;
		app.util.text.LogFormatter.reportElapsed(currentTimeMillis, "com.soldalio.naren.common.ChanceManager.access$getStorePurchaseManager$p");
		return storePurchaseManager;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
		// is. The RuntimeException return type only lets callers write throw sneakyThrow(t); the
		// method never actually returns.
		throw (T) thrown;
	}

	/** authorizeChance under the name of its Kotlin default-argument form, the name ChatManager and UserManager call. */
	public static void authorizeChance$default(ChanceManager chanceManager, Activity activity, ChanceType type,
			Integer targetId, Object data, boolean isIntendUnlock,
			kotlin.jvm.functions.Function1 hasChanceHandler, kotlin.jvm.functions.Function3 actionHandler, int mask) {
		// Forwards every argument unchanged, including the mask, so bits 4 and 16 are interpreted
		// by authorizeChance.
		authorizeChance(chanceManager, activity, type, targetId, data, isIntendUnlock, hasChanceHandler, actionHandler, mask);
	}
}
