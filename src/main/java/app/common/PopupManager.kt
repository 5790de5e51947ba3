/*
 * Builds the app's dialog-backed popups on the DialogX CustomDialog. showCenterPopup and
 * showBottomPopup inflate a layout, find its popup view, bind that view to the dialog and pass
 * both to a caller block. Every other method is a builder on top of those two. The exchange and
 * unlock builders turn strings into view configs, wire a button that dismisses the dialog before
 * calling back, and record a popup_show event through the CoreApplication tracker. Content is
 * created only in the bind callback, so nothing is built until the library binds the view.
 */
package app.common

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.model.AppEventCategory
import com.soldalio.naren.model.AppEventType
import com.soldalio.naren.ui.widget.popup.BottomPopupView
import com.soldalio.naren.ui.widget.chat.ChatInputBarView
import com.soldalio.naren.ui.widget.gift.GiftListCardView
import com.soldalio.naren.ui.widget.gift.GuardingGiftListCardView
import com.soldalio.naren.ui.widget.popup.IconButtonPopupView
import com.soldalio.naren.ui.widget.popup.PopupView
import com.soldalio.naren.ui.widget.popup.UnlockPopupView

/**
 * A stateless singleton with no fields, so each call creates its own CustomDialog and nothing is
 * shared between popups.
 */
object PopupManager {

    /**
     * bindCallback is passed straight to setDialogLifecycleCallback, null included. block receives
     * a nullable dialog because onBind's dialog parameter is nullable.
     */
    fun showCenterPopup(
        bindCallback: DialogLifecycleCallback<CustomDialog>? = null,
        block: (CustomDialog?, PopupView, View) -> Unit
    ) {
        // The dialog is only configured here; onBind runs later, once the layout is inflated. If
        // the view or R.id.popupView is missing, block never runs and the popup shows empty.
        CustomDialog.build().apply {
            setCustomView(object: OnBindView<CustomDialog>(R.layout.dialog_popup_custom) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    if (v != null) {
                        val popup = v.findViewById<PopupView>(R.id.popupView)
                        if (popup != null) {
                            // The popup gets the dialog before block runs, so content added in
                            // block already sits in a PopupView bound to its dialog.
                            popup.setup(dialog)
                            // block also receives the root view v as its third argument. The
                            // exchange and unlock builders ignore it; showChatAbandon passes it
                            // on.
                            block(dialog, popup, v)
                        }
                    }
                }
            })
            setDialogLifecycleCallback(bindCallback)

            setMaskColor(CoreApplication.get().getColorCompat(R.color.backgroundAlertMaskTransparent))
            // The library's setFullScreen toggles the unsafe-area padding, whatever the argument.
            setFullScreen(true)

            // Back presses and mask taps do not close the center popup. Only code that calls
            // dismiss closes it, such as the button handlers below.
            setCancelable(false)

            setAlign(CustomDialog.ALIGN.CENTER)

            // Center and bottom popups use the same enter and exit animation resources.
            setEnterAnimResId(R.anim.anim_dialogx_bottom_enter)
            setExitAnimResId(R.anim.anim_dialogx_bottom_exit)

            // setFullScreen above toggles the unsafe-area padding, so this explicit false has to
            // come after it to fix the final state. Swapping the two lines changes the padding.
            setAutoUnsafePlacePadding(false)

            // show() comes last, so every setting above is applied before the dialog is displayed.
            show()
        }
    }

    /** The centre popup under the name other callers use. */
    fun showPopup(
        bindCallback: DialogLifecycleCallback<CustomDialog>?,
        block: (CustomDialog?, PopupView, View) -> Unit
    ) = showCenterPopup(bindCallback, block)

    /**
     * The gift picker of a chat: a bottom card whose picked gift goes to the input bar for sending;
     * a title-bar action closes the popup and goes to the input bar (GiftPopupActionHandler).
     */
    fun showChatSendGiftViewPopup(inputBarView: ChatInputBarView) {
        showBottomPopup { dialog, popup, _ ->
            val card = GiftListCardView(popup.context)
            // The handler and its action are rebuilt on every bind. The lambda captures
            // inputBarView, so the input bar stays referenced for as long as the popup is open.
            val actionHandler = GiftPopupActionHandler(
                ShowChatSendGiftPopupAction { action: String -> inputBarView.doHandleChatActionViaActionBar(action) }, dialog)
            // Taps go through actionHandler.invoke, which holds this popup's dialog, rather than
            // straight to the input bar.
            card.didTapActionHandler = { action -> actionHandler.invoke(action) }
            // The card gets the input bar directly too, separately from the action path through
            // the handler.
            card.setChatInputBarView(inputBarView)
            popup.addContentView(card)
        }
    }

    /** The guarding-gift picker of a chat, like showChatSendGiftViewPopup. */
    fun showChatSendGuardingGiftViewPopup(inputBarView: ChatInputBarView) {
        // Wired the same way as the gift picker. Only the card class differs, and both use
        // GiftPopupActionHandler with ShowChatSendGiftPopupAction.
        showBottomPopup { dialog, popup, _ ->
            val card = GuardingGiftListCardView(popup.context)
            val actionHandler = GiftPopupActionHandler(
                ShowChatSendGiftPopupAction { action: String -> inputBarView.doHandleChatActionViaActionBar(action) }, dialog)
            card.didTapActionHandler = { action -> actionHandler.invoke(action) }
            card.setChatInputBarView(inputBarView)
            popup.addContentView(card)
        }
    }

    /** Asks before the relation is broken off; onConfirm runs after the popup closes (ChatAbandonAction). */
    fun showChatAbandon(onConfirm: () -> Unit) {
        // This config uses the five-argument constructor: icon, title, description, a boolean and
        // the button title. It reuses the hearts drawable as its icon.
        val abandonConfig = IconButtonPopupView.ViewConfig(R.drawable.popup_icon_hearts, "解除关系",
            "解除后将无法再与对方聊天，确认解除？", true, "确认解除")
        // dialog!! throws if onBind delivers a null dialog, because ChatAbandonPopupAction takes a
        // non-null CustomDialog. The popup config is a fresh default.
        showCenterPopup(null) { dialog, popup, v ->
            ChatAbandonPopupAction(abandonConfig, onConfirm, PopupView.ViewConfig())(dialog!!, popup, v)
        }
    }

    /**
     * This is the bottom-aligned, cancelable variant. Unlike showCenterPopup, it takes no
     * lifecycle callback.
     */
    fun showBottomPopup(
        block: (CustomDialog?, BottomPopupView, View) -> Unit
    ) {
        // Differs from showCenterPopup only in the layout, the popup view class, the alignment and
        // the cancelable flag.
        CustomDialog.build().apply {
            setCustomView(object: OnBindView<CustomDialog>(R.layout.dialog_popup_custom_bottom) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    if (v != null) {
                        // dialog_popup_custom_bottom must hold a BottomPopupView under
                        // R.id.popupView. If that view is missing, block is skipped and the bare
                        // layout shows.
                        val popup = v.findViewById<BottomPopupView>(R.id.popupView)
                        if (popup != null) {
                            popup.setup(dialog)
                            block(dialog, popup, v)
                        }
                    }
                }
            })

            setMaskColor(CoreApplication.get().getColorCompat(R.color.backgroundAlertMaskTransparent))
            // The library's setFullScreen toggles the unsafe-area padding, whatever the argument.
            setFullScreen(true)

            // Unlike the center popup, this one can be dismissed by back or a mask tap.
            setCancelable(true)

            setEnterAnimResId(R.anim.anim_dialogx_bottom_enter)
            setExitAnimResId(R.anim.anim_dialogx_bottom_exit)

            setAlign(CustomDialog.ALIGN.BOTTOM)
            // This must stay after setFullScreen(true) for the same reason as in showCenterPopup.
            setAutoUnsafePlacePadding(false)

            show()
        }
    }

    /**
     * The Wechat, phone and QQ variants differ only in the icon drawable and the tracked screen
     * name. A change to one should be mirrored in the others.
     */
    fun showChatExchangeWechatPopup(
        title: String,
        description: String,
        buttonTitle: String?,
        withCloseButton: Boolean,
        didTapButtonHandler: (() -> Unit)?
    ) {
        // The f_ vals hold the same values as the parameters. Both the bind-time lambda and the
        // tracking map capture them.
        val f_title = title
        val f_description = description
        // A null buttonTitle falls back to "好". The tracked event records this defaulted value,
        // not null.
        val f_buttonTitle = buttonTitle ?: "好"
        val f_didTapButtonHandler = didTapButtonHandler
        // A fresh PopupView config holds only withCloseButton. When it is false, this code leaves
        // the main button as the only way to dismiss the popup, because showCenterPopup makes the
        // dialog non-cancelable.
        val config = PopupView.ViewConfig().apply {
            this.withCloseButton = withCloseButton
        }
        // This constructor form takes icon, title and description. The button title goes in
        // through the property below.
        val unlockConfig = IconButtonPopupView.ViewConfig(
            R.drawable.popup_icon_wechat,
            f_title,
            f_description
        ).apply {
            this.buttonTitle = f_buttonTitle
        }
        // Everything inside this block runs at bind time, after this function has already
        // returned.
        showCenterPopup(block = { dialog, popup, v ->
            val contentView = IconButtonPopupView(popup.context).apply {
                setup(unlockConfig)
                // The dialog is dismissed before the caller's handler runs. With a null handler, a
                // tap only closes the popup.
                this.didTapButtonHandler = {
                    dialog?.dismiss()
                    if (f_didTapButtonHandler != null) {
                        f_didTapButtonHandler()
                    }
                }
            }
            popup.addContentView(contentView)
            popup.setup(config)
        })
        // The event is tracked when the popup is requested, not when it binds. It is sent even if
        // the layout lookup in showCenterPopup fails.
        CoreApplication.get().appTracker().trackEvent(
            "popup_show",
            mapOf(
                "title" to f_title,
                "description" to f_description,
                "buttonTitle" to f_buttonTitle,
            ),
            AppEventCategory.view,
            AppEventType.app,
            "ChatExchangeWechatPopup")
    }

    /**
     * didTapButtonHandler may be null, and withCloseButton has no default here, unlike in the
     * unlock wrappers further down.
     */
    fun showChatExchangePhonePopup(
        title: String,
        description: String,
        buttonTitle: String?,
        withCloseButton: Boolean,
        didTapButtonHandler: (() -> Unit)?
    ) {
        val f_title = title
        val f_description = description
        // A null buttonTitle falls back to "好", and the event records the defaulted value.
        val f_buttonTitle = buttonTitle ?: "好"
        val f_didTapButtonHandler = didTapButtonHandler
        val config = PopupView.ViewConfig().apply {
            this.withCloseButton = withCloseButton
        }
        val unlockConfig = IconButtonPopupView.ViewConfig(
            R.drawable.popup_icon_phone,
            f_title,
            f_description
        ).apply {
            this.buttonTitle = f_buttonTitle
        }
        // The popup is requested before the event is tracked, but its content is built only later,
        // at bind time.
        showCenterPopup(block = { dialog, popup, v ->
            val contentView = IconButtonPopupView(popup.context).apply {
                setup(unlockConfig)
                this.didTapButtonHandler = {
                    dialog?.dismiss()
                    if (f_didTapButtonHandler != null) {
                        f_didTapButtonHandler()
                    }
                }
            }
            popup.addContentView(contentView)
            popup.setup(config)
        })
        // Tracked at request time, the same as the Wechat variant.
        CoreApplication.get().appTracker().trackEvent(
            "popup_show",
            mapOf(
                "title" to f_title,
                "description" to f_description,
                "buttonTitle" to f_buttonTitle,
            ),
            AppEventCategory.view,
            AppEventType.app,
            "ChatExchangePhonePopup")
    }

    /**
     * The map keys match the other two exchange popups. The last trackEvent argument,
     * ChatExchangeQQPopup, is what tells these events apart from them.
     */
    fun showChatExchangeQQPopup(
        title: String,
        description: String,
        buttonTitle: String?,
        withCloseButton: Boolean,
        didTapButtonHandler: (() -> Unit)?
    ) {
        val f_title = title
        val f_description = description
        // A null buttonTitle falls back to "好", and the event records the defaulted value.
        val f_buttonTitle = buttonTitle ?: "好"
        val f_didTapButtonHandler = didTapButtonHandler
        val config = PopupView.ViewConfig().apply {
            this.withCloseButton = withCloseButton
        }
        val unlockConfig = IconButtonPopupView.ViewConfig(
            R.drawable.popup_icon_qq,
            f_title,
            f_description
        ).apply {
            this.buttonTitle = f_buttonTitle
        }
        showCenterPopup(block = { dialog, popup, v ->
            val contentView = IconButtonPopupView(popup.context).apply {
                setup(unlockConfig)
                this.didTapButtonHandler = {
                    dialog?.dismiss()
                    if (f_didTapButtonHandler != null) {
                        f_didTapButtonHandler()
                    }
                }
            }
            popup.addContentView(contentView)
            popup.setup(config)
        })
        // Tracked at request time, the same as the Wechat variant.
        CoreApplication.get().appTracker().trackEvent(
            "popup_show",
            mapOf(
                "title" to f_title,
                "description" to f_description,
                "buttonTitle" to f_buttonTitle,
            ),
            AppEventCategory.view,
            AppEventType.app,
            "ChatExchangeQQPopup")
    }

    /**
     * Both unlock wrappers default to showing the close button and to no tap handler.
     */
    fun showUnlockChatFeatureExchangePhone(
        title: String,
        description: String,
        diamondTitle: String,
        buttonTitle: String?,
        buttonInfo: String?,
        withCloseButton: Boolean = true,
        didTapButtonHandler: (() -> Unit)? = null
    ) {
        // Puts the phone drawable and the screen name UnlockChatExchangePhone ahead of the
        // caller's values, in showUnlockChatFeature's parameter order.
        showUnlockChatFeature(
            R.drawable.popup_icon_phone,
            "UnlockChatExchangePhone",
            title,
            description,
            diamondTitle,
            buttonTitle,
            buttonInfo,
            withCloseButton,
            didTapButtonHandler,
        )
    }

    fun showUnlockChatFeatureExchangeQQ(
        title: String,
        description: String,
        diamondTitle: String,
        buttonTitle: String?,
        buttonInfo: String?,
        withCloseButton: Boolean = true,
        didTapButtonHandler: (() -> Unit)? = null
    ) {
        // The same as the phone wrapper, but with the QQ drawable and the screen name
        // UnlockChatExchangeQQ.
        showUnlockChatFeature(
            R.drawable.popup_icon_qq,
            "UnlockChatExchangeQQ",
            title,
            description,
            diamondTitle,
            buttonTitle,
            buttonInfo,
            withCloseButton,
            didTapButtonHandler,
        )
    }

    /**
     * The screen string is used only as the screen name of the tracking event. imageRes chooses
     * the icon.
     */
    fun showUnlockChatFeature(
        imageRes: Int,
        screen: String,
        title: String,
        description: String,
        diamondTitle: String,
        buttonTitle: String?,
        buttonInfo: String?,
        withCloseButton: Boolean,
        didTapButtonHandler: (() -> Unit)?
    ) {
        // These are copies of the arguments for the bind lambda and the tracking map.
        // withCloseButton is read straight into config instead.
        val f_imageRes = imageRes
        val f_screen = screen
        val f_title = title
        val f_description = description
        val f_diamondTitle = diamondTitle
        val f_buttonTitle = buttonTitle
        val f_buttonInfo = buttonInfo
        val f_didTapButtonHandler = didTapButtonHandler
        val config = PopupView.ViewConfig().apply {
            this.withCloseButton = withCloseButton
        }
        // imageRes, title and description go into the constructor. diamondTitle is copied as given
        // with no default, while the two button strings get defaults below.
        val unlockConfig = UnlockPopupView.ViewConfig(f_imageRes, f_title, f_description).apply {
            this.diamondTitle = f_diamondTitle
            // The display gets "" and "解锁一次" when these are null, but the event below receives the
            // raw values. So buttonTitle and buttonInfo may be logged as null even though text is
            // shown.
            this.buttonInfo = f_buttonInfo ?: ""
            this.buttonTitle = f_buttonTitle ?: "解锁一次"
        }
        // Unlike the exchange builders, this one uses UnlockPopupView, whose config also carries
        // diamondTitle and buttonInfo.
        showCenterPopup(block = { dialog, popup, v ->
            val contentView = UnlockPopupView(popup.context).apply {
                setup(unlockConfig)
                // The dialog is dismissed before the caller's handler runs. A null handler just
                // closes the popup.
                this.didTapButtonHandler = {
                    dialog?.dismiss()
                    if (f_didTapButtonHandler != null) {
                        f_didTapButtonHandler()
                    }
                }
            }
            popup.addContentView(contentView)
            popup.setup(config)
        })
        // The event is sent at request time, regardless of whether binding succeeds. diamondTitle
        // is logged under the key "diamonds".
        CoreApplication.get().appTracker().trackEvent(
            "popup_show",
            mapOf(
                "title" to f_title,
                "description" to f_description,
                "buttonTitle" to f_buttonTitle,
                "buttonInfo" to f_buttonInfo,
                "diamonds" to f_diamondTitle,
            ),
            AppEventCategory.view,
            AppEventType.app,
            f_screen)
    }

    /**
     * The plus menu of a chat: a bottom card of the eight chat actions (photo, voice and video call,
     * gift, guarding gift, exchange Wechat, phone, QQ); a tap closes the popup, then hands the
     * action string to onAction (like GiftPopupActionHandler).
     */
    fun showChatPlusCardViewPopup(onAction: (String) -> Unit) {
        // The card is inflated through view binding. Its eight action views are the binding's
        // actionOne to actionEight fields.
        showBottomPopup { dialog, popup, _ ->
            val card = com.soldalio.naren.databinding.WidgetChatPlusCardViewBinding.inflate(
                android.view.LayoutInflater.from(popup.context))
            // Each triple pairs a binding view, its icon and a pair whose first value goes to
            // onAction and whose second is the shown title. For example, tapping actionFour shows
            // 送礼物 and calls onAction("gift").
            listOf(
                Triple(card.actionOne, R.drawable.popup_icon_image, "photo" to "照片"),
                Triple(card.actionTwo, R.drawable.popup_icon_voice, "voice" to "语音通话"),
                Triple(card.actionThree, R.drawable.popup_icon_video, "video" to "视频通话"),
                Triple(card.actionFour, R.drawable.popup_icon_gift, "gift" to "送礼物"),
                Triple(card.actionFive, R.drawable.popup_icon_guarding, "guarding" to "守护"),
                Triple(card.actionSix, R.drawable.popup_icon_wechat, "exchange_wechat" to "交换微信"),
                Triple(card.actionSeven, R.drawable.popup_icon_phone, "exchange_phone" to "交换手机号"),
                Triple(card.actionEight, R.drawable.popup_icon_qq, "exchange_qq" to "交换QQ")
            ).forEach { (view, icon, action) ->
                view.setImageResource(icon)
                view.setTitleText(action.second)
                // Each listener captures the pair from its own forEach pass, so every view reports
                // its own key.
                view.setOnClickListener {
                    // Dismissal comes before onAction, so a handler that opens another popup does
                    // so after this one has started to close.
                    dialog?.dismiss()
                    onAction(action.first)
                }
            }
            // Only the binding root is added, after all eight icons, titles and listeners are set.
            popup.addContentView(card.root)
        }
    }
}
