/*
 * Chat input bar that turns typed text and button taps into callbacks for the hosting screen. Text
 * goes from an editor action, is trimmed, passes to onSendMessageHandler, and the field is then
 * cleared. Button taps and plus-popup choices go through doHandleChatAction. For call, photo and
 * contact-exchange actions it hands checkChance a handler that re-enters doHandlePlusAction; other
 * actions go straight there. setActivity and relation must both be set, or doHandleChatAction
 * returns without doing anything.
 */
package com.soldalio.naren.ui.widget.chat

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.luck.picture.lib.entity.LocalMedia
import app.common.PermissionHelper
import app.common.checkChance
import app.common.PopupManager
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.databinding.WidgetChatInputBarViewBinding
import com.soldalio.naren.media.PhotoPickerDelegate
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.model.ChanceType
import com.soldalio.naren.model.ExchangeContactType
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import java.lang.ref.WeakReference

class ChatInputBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this view.
     */
    private val binding = WidgetChatInputBarViewBinding.inflate(layoutInflater, this, true)

    var relation: RelationModel? = null
    /**
     * Held weakly; doHandleChatAction stops early when this is unset or its Activity has been
     * collected.
     */
    var activity: WeakReference<Activity>? = null
    /**
     * Assigned only in setActivity, so setActivity must run before a "photo" action reaches
     * doHandlePlusAction, since reading an unassigned lateinit property throws.
     */
    private lateinit var photoPickerDelegate: PhotoPickerDelegate

    var didTapPlusButtonHandler: (() -> Unit)? = null

    var didIntendVoiceCallHandler: (() -> Unit)? = null
    var didIntendVideoCallHandler: (() -> Unit)? = null
    var didSelectImageForSend: ((LocalMedia) -> Unit)? = null
    var didSelectGiftForSend: ((GiftModel) -> Unit)? = null
    var didSelectExchangeContactForSend: ((ExchangeContactType) -> Unit)? = null

    /**
     * Passed on unchanged to every checkChance call in doHandleChatAction.
     */
    var chanceActionHandler: ((String, ((Activity) -> Unit), ChanceModel) -> Unit)? = null

    var onSendMessageHandler: ((String) -> Unit)? = null

    init {
        configView()
    }

    private fun configView() {
        timber.log.Timber.d("ChatInputBarView", *emptyArray<Any?>())
        timber.log.Timber.v("ChatInputBarView.configView")
        // A tap on the bar's background only fires didTapPlusButtonHandler; it does not open the
        // plus popup.
        binding.root.setOnClickListener {
            didTapPlusButtonHandler?.invoke()
        }

        // setHorizontallyScrolling(false) lets long text wrap, up to three visible lines.
        with(binding.editText) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setHorizontallyScrolling(false)
            maxLines = 3
        }

        // Accepts either a hardware Enter key-down event or one of four IME action ids; returning
        // true consumes the event, false lets the framework handle it.
        binding.editText.setOnEditorActionListener { _, id, event ->
            timber.log.Timber.d("OnEditorActionListener -> id: $id, event: $event", *emptyArray<Any?>())
            // Review EditorInfo for accept actions
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) ||
                id == EditorInfo.IME_ACTION_DONE ||
                id == EditorInfo.IME_ACTION_NEXT ||
                id == EditorInfo.IME_ACTION_GO ||
                id == EditorInfo.IME_ACTION_SEND
            ) {

                // Trimming means "  hi " is sent as "hi", and whitespace-only input sends nothing
                // and stays in the field.
                val message = binding.editText.text.toString().trim()
                timber.log.Timber.d("doSendMessage: $message")

                if (TextUtils.isEmpty(message)) {
                    timber.log.Timber.d("doSendMessage [seems empty, stopped]: $message")
                } else {

                    onSendMessageHandler?.invoke(message)

                    // Cleared only after the handler has received the string, and only when
                    // something was sent.
                    binding.editText.setText(null)
                }
                true // Consume the event
            } else {
                false // Do not consume
            }
        }

        binding.buttonPlus.setOnClickListener {
            onTapPlusButton()
        }

        binding.buttonChatImage.setOnClickListener {
            doHandleChatActionViaActionBar("photo")
        }

        binding.buttonChatGift.setOnClickListener {
            doHandleChatActionViaActionBar("gift")
        }

        // The voice button opens the plus popup instead of going straight to a call.
        binding.buttonChatVoice.setOnClickListener {
            onTapPlusButton()
        }

        binding.buttonChatWechat.setOnClickListener {
            doHandleChatActionViaActionBar("exchange_wechat")
        }

        binding.buttonChatQQ.setOnClickListener {
            doHandleChatActionViaActionBar("exchange_qq")
        }
    }

    /**
     * Final dispatch of an action string to a picker, popup or callback; strings not listed here
     * are ignored. "photo" needs photoPickerDelegate to be assigned.
     */
    fun doHandlePlusAction(action: String) {
        when (action) {
            "photo" -> {
                photoPickerDelegate.showSelectorForSingle()
            }
            "voice" -> didIntendVoiceCallHandler?.invoke()
            "video" -> didIntendVideoCallHandler?.invoke()

            "gift" -> {
                PopupManager.showChatSendGiftViewPopup(this)
            }

            "guarding" -> {
                PopupManager.showChatSendGuardingGiftViewPopup(this)
            }

            "exchange_wechat" -> didSelectExchangeContactForSend?.invoke(ExchangeContactType.wechat)
            "exchange_phone" -> didSelectExchangeContactForSend?.invoke(ExchangeContactType.phone)
            "exchange_qq" -> didSelectExchangeContactForSend?.invoke(ExchangeContactType.qq)
            else -> {
            }
        }
    }


    /**
     * Fires the tap handler before showing the popup. The chosen action goes through
     * doHandleChatAction, so it passes the same activity, relation and chance checks as the
     * action-bar buttons.
     */
    fun onTapPlusButton() {
        didTapPlusButtonHandler?.invoke()
        PopupManager.showChatPlusCardViewPopup {
            timber.log.Timber.v("action $it", *emptyArray<Any?>())
            doHandleChatAction(it)
        }
    }


    /**
     * Each call replaces the picker delegate. A null pick result is dropped, so
     * didSelectImageForSend only receives real media.
     */
    fun setActivity(activity: Activity) {
        this.activity = WeakReference(activity)

        photoPickerDelegate = PhotoPickerDelegate(activity).apply {
            pictureSelectHandler = { media ->
                if (media != null) {
                    didSelectImageForSend?.invoke(media)
                }
            }
        }
    }


    /**
     * hasChanceHandler ignores the ChanceModel it is given and reruns doHandlePlusAction with the
     * same action string.
     */
    private fun doHandleChatAction(action: String) {
        val hasChanceHandler: (ChanceModel) -> Unit = {
            doHandlePlusAction(action)
        }
        // Both early returns also cover actions such as "gift" that need neither value, so those
        // do nothing until setActivity has run and relation is set.
        val activity = activity?.get() ?: return
        val relation = relation ?: return

        // Six action strings map to a ChanceType. Any other string, such as "gift" or "guarding",
        // skips the chance check and goes directly to doHandlePlusAction.
        when (action) {
            "voice" -> {
                // Voice, video and photo request permissions before the chance check; the exchange
                // actions do not.
                PermissionHelper.requestPermissions(activity)
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.voiceCall, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }
            "video" -> {
                PermissionHelper.requestPermissions(activity)
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.videoCall, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }
            "photo" -> {
                PermissionHelper.requestPermissions(activity)
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.sendPhoto, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }

            "exchange_wechat" -> {
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.exchangeContactWechat, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }

            "exchange_phone" -> {
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.exchangeContactPhone, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }

            "exchange_qq" -> {
                CoreApplication.instance.chanceManager.checkChance(
                    activity, ChanceType.exchangeContactQQ, relation,
                    hasChanceHandler = hasChanceHandler, chanceActionHandler = chanceActionHandler
                )
            }

            else -> {
                // use default handler
                doHandlePlusAction(action)
            }
        }
    }

    /**
     * Used by the action-bar buttons. It notifies the tap handler, then takes the same path as a
     * popup selection.
     */
    fun doHandleChatActionViaActionBar(action: String) {

        didTapPlusButtonHandler?.invoke()

        doHandleChatAction(action)
    }
}
