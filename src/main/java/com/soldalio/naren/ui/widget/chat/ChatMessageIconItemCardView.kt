/*
 * A clickable chat card that shows an exchange-contact, voice-call or video-call message and
 * reacts to taps on the card and on its action button. populate stores the message, and both tap
 * paths read that stored copy later, so taps do nothing until populate has run. A card tap copies
 * a revealed contact address or forwards to a call handler. A button tap asks chatManager to
 * authorize a chance for the contact type, then updates the message action, using the activity,
 * relation and handlers the owner assigns.
 */
package com.soldalio.naren.ui.widget.chat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.AlertManager
import app.common.DeviceHelper
import app.common.ToastManager
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.databinding.WidgetChatMessageIconItemCardViewBinding
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.model.ChanceType
import com.soldalio.naren.model.ExchangeContactType
import com.soldalio.naren.model.MessageModel
import com.soldalio.naren.model.MessageModelType
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.button.SmallButton
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber
import java.lang.ref.WeakReference

internal class ChatMessageIconItemCardView : BaseLinearLayout {
    private val binding: WidgetChatMessageIconItemCardViewBinding
    private lateinit var detailButton: SmallButton
    private lateinit var detailTextView: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Passing true attaches the inflated layout to this view as its child.
        binding = WidgetChatMessageIconItemCardViewBinding.inflate(layoutInflater, this, true)
        Timber.d("ChatMessageIconItemCardView")

        isClickable = true
        isFocusable = true

        Timber.d("ChatMessageIconItemCardView.configView")
        detailButton = binding.detailButton
        detailTextView = binding.detailTextView

        setOnClickListener {
            Timber.d("onClick")
            didTapCard()
        }

        // didTapAction runs first, and didTapButtonHandler fires afterwards even when didTapAction
        // returned early because the activity or relation was missing.
        binding.detailButton.onClick {
            Timber.d("detailButton.onClick")
            didTapAction()
            didTapButtonHandler?.invoke()
        }
    }

    /**
     * Stays null until populate, and every tap path is a no-op while it is null.
     */
    private var data: MessageModel? = null

    /**
     * Once the referenced activity is cleared, the button path and updateMessageAction return
     * without doing anything.
     */
    var activity: WeakReference<Activity>? = null
    /**
     * Not called here; it is passed unchanged to authorizeChance.
     */
    var chanceActionHandler: ((action: String, block: ((activity: Activity) -> Unit), chance: ChanceModel?) -> Unit)? = null
    var relation: RelationModel? = null
    var didTapButtonHandler: (() -> Unit)? = null
    var onExchangeSuccessHandler: (() -> Unit)? = null
    var didTapVoiceCallHandler: (() -> Unit)? = null
    var didTapVideoCallHandler: (() -> Unit)? = null

    private fun didTapCard() {
        data?.let { data ->
            if (MessageModelType.exchangeContact == data.type) {
                // The address is copied only once the exchange is no longer pending. A pending
                // message or a null address does nothing.
                if (!data.is_pending_action) {
                    data.exchange_contact_address?.let { address ->
                        DeviceHelper.copyToClipboard(address, "联系方式已复制")
                    }
                }
            } else if (MessageModelType.voiceCall == data.type) {
                didTapVoiceCallHandler?.invoke()
            } else if (MessageModelType.videoCall == data.type) {
                didTapVideoCallHandler?.invoke()
            }
        }
    }

    private fun didTapAction() {
        data?.let { data ->
            activity?.get()?.let { activity ->
                relation?.let { relation ->

                    // Runs once the chance is available; asks for confirmation first when the message has a confirm title.
                    val hasChanceHandler: ((ChanceModel) -> Unit) = l@{ _ ->
                        // DO NOT USE `return@let` HERE!
                        data.action_confirm_title?.let { title ->
                            AlertManager.showConfirm(title, {
                                doConfirmContinueAction()
                            })
                            return@l
                        }
                        doConfirmContinueAction()
                    }

                    // Only the wechat, qq and phone contact types request a chance. Any other
                    // value, including null, shows a toast and goes no further.
                    if (data.contact_type == ExchangeContactType.wechat) {
                        CoreApplication.getInstance().chatManager
                            .authorizeChance(activity, ChanceType.exchangeContactWechat, relation, false, hasChanceHandler, chanceActionHandler)
                    } else if (data.contact_type == ExchangeContactType.qq) {
                        CoreApplication.getInstance().chatManager
                            .authorizeChance(activity, ChanceType.exchangeContactQQ, relation, false, hasChanceHandler, chanceActionHandler)
                    } else if (data.contact_type == ExchangeContactType.phone) {
                        CoreApplication.getInstance().chatManager
                            .authorizeChance(activity, ChanceType.exchangeContactPhone, relation, false, hasChanceHandler, chanceActionHandler)
                    } else {
                        ToastManager.show("无法进行操作，请先尝试升级App。")
                    }

                }
            }
        }
    }

    /**
     * Reads data at call time, so a confirm that arrives after a later populate updates the newer
     * message.
     */
    fun doConfirmContinueAction() {
        data?.let { data ->
            updateMessageAction(data, onExchangeSuccessHandler)
        }
    }

    private fun updateMessageAction(data: MessageModel, successHandler: (() -> Unit)?) {
        // If the activity is gone, no update is sent and successHandler is never called.
        activity?.get()?.let { activity ->
            CoreApplication.getInstance().chatManager.updateMessageAction(activity, data.soldalio_message_id, successHandler)
        }
    }

    /** Shows an exchange-contact or call message: its icon, title, detail and action button. */
    fun populate(data: MessageModel) {
        this.data = data
        // Call types are checked before contact_type, so a voice call with a qq contact still gets
        // the voice icon. Unmatched contact types fall back to the wechat icon.
        setIconImageRes(when {
            MessageModelType.voiceCall == data.type -> R.drawable.popup_icon_voice
            MessageModelType.videoCall == data.type -> R.drawable.popup_icon_video
            data.contact_type == ExchangeContactType.qq -> R.drawable.popup_icon_qq
            data.contact_type == ExchangeContactType.phone -> R.drawable.popup_icon_phone
            else -> R.drawable.popup_icon_wechat
        })
        setTitle(data.exchange_contact_title ?: data.body ?: "")
        // The address takes precedence over the notice text. If both are null, the text is
        // cleared.
        detailTextView.text = data.exchange_contact_address ?: data.message_notice_text
        detailButton.setButtonTitleText(data.action_text ?: "")
        // For example, is_allow_action true with an empty action_text keeps the button hidden.
        detailButton.isVisible = data.is_allow_action && !data.action_text.isNullOrEmpty()
    }

    fun setIconImageRes(resId: Int) {
        binding.iconImageView.setImageResource(resId)
    }

    fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

}
