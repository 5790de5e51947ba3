/*
 * Holds one chat message as decoded fields and turns it into recycler cell entities for display.
 * toCellEntity uses is_owner to choose the side: a right-side cell when true and a left-side cell
 * otherwise. It then uses type to choose the cell class. toTimeCellEntity and toNoticeCellEntity
 * build optional extra cells that depend on message_time and message_notice_text. Time text flows
 * from message_time through getMessageTime into getMessageTimeTextForHuman, so a null message_time
 * yields no time cell.
 */
package com.soldalio.naren.model

import com.luck.picture.lib.entity.LocalMedia
import recycler.entity.AnnouncementMessageCellEntity
import recycler.entity.LeftGiftMessageCellEntity
import recycler.entity.LeftIconMessageCellEntity
import recycler.entity.LeftImageMessageCellEntity
import recycler.entity.LeftStatusMessageCellEntity
import recycler.entity.LeftTextMessageCellEntity
import recycler.entity.MessageCellEntity
import recycler.entity.RightGiftMessageCellEntity
import recycler.entity.RightIconMessageCellEntity
import recycler.entity.RightImageMessageCellEntity
import recycler.entity.RightStatusMessageCellEntity
import recycler.entity.RightTextMessageCellEntity
import app.model.TimeUtils
import com.soywiz.klock.DateTimeTz

/**
 * Every field has a default, so an instance can be built with no arguments; type then defaults to
 * unknown, which toCellEntity maps to the fallback announcement cell.
 */
data class MessageModel(
    var soldalio_message_id: Int = 0,
    var soldalio_image_id: Int = 0,
    var type: MessageModelType = MessageModelType.unknown,
    var user_id: Int = 0,
    var is_owner: Boolean = false,
    var is_danger: Boolean = false,
    var body: String? = null,
    var thumbnail_image_url: String? = null,
    @Transient var image: LocalMedia? = null,
    var image_url: String? = null,
    var full_image_url: String? = null,
    var image_width: Float = 0f,
    var image_height: Float = 0f,
    var gift_id: Int = 0,
    var related_user_action: String? = null,
    var action_text: String? = null,
    var action_confirm_title: String? = null,
    var is_pending_action: Boolean = false,
    var is_allow_action: Boolean = false,
    var contact_type: ExchangeContactType = ExchangeContactType.unknown,
    var exchange_contact_title: String? = null,
    var exchange_contact_address: String? = null,
    var user_call_id: Int = 0,
    var message_id: Int = 0,
    var message_time: String? = null,
    var message_notice_text: String? = null,
    var gift: DataModel<GiftModel>? = null,
) {
    /**
     * Returns null when message_time is null; otherwise it returns whatever TimeUtils.parse gives
     * for that string.
     */
    fun getMessageTime(): DateTimeTz? {
        return message_time?.let { formatString ->
            TimeUtils.parse(formatString)
        }
    }

    fun getMessageTimeTextForHuman(): String? {
        getMessageTime()?.let {
            // The pattern adds more detail the further the message is from today: today shows only
            // hour and minute, yesterday adds a yesterday prefix, and this year adds month and
            // day. Older messages add the year, e.g. 5 March at 14:07 this year renders as "3月5日
            // 14:07".
            val pattern = when {
                TimeUtils.isToday(it) -> "HH:mm"
                TimeUtils.isYesterday(it) -> "昨天 HH:mm"
                TimeUtils.isThisYear(it) -> "M月d日 HH:mm"
                else -> "yyyy年M月d日 HH:mm"
            }
            // This return exits the whole function from inside let, so reaching the final return
            // means no time could be obtained.
            return it.format(pattern)
        }

        return null
    }

    /**
     * user is passed only to the owner's right-side cells and related_user only to the other
     * party's left-side cells; the parameter for the other side is ignored.
     */
    fun toCellEntity(user: UserModel? = null, related_user: UserModel? = null): MessageCellEntity {
        return if (is_owner) {
            when (type) {
                MessageModelType.text -> {
                    RightTextMessageCellEntity(this, null, user)
                }

                MessageModelType.image -> {
                    RightImageMessageCellEntity(this, user)
                }

                MessageModelType.gift -> {
                    RightGiftMessageCellEntity(this, user)
                }

                // exchangeContact, voiceCall and videoCall all map to the same icon cell class,
                // here and on the left side.
                MessageModelType.exchangeContact -> {
                    RightIconMessageCellEntity(this, user)
                }
                MessageModelType.voiceCall -> {
                    RightIconMessageCellEntity(this, user)
                }
                MessageModelType.videoCall -> {
                    RightIconMessageCellEntity(this, user)
                }

                MessageModelType.announcement -> {
                    AnnouncementMessageCellEntity(this, null, user)
                }

                else -> {
                    // Any type not listed, including unknown, gets an announcement cell with no
                    // message and a fixed prompt text in place of the content.
                    AnnouncementMessageCellEntity(null, "未知消息类型，请升级至最新版本查看", user)
                }
            }
        } else {
            when (type) {
                MessageModelType.text -> {
                    LeftTextMessageCellEntity(this, null, related_user)
                }

                MessageModelType.image -> {
                    LeftImageMessageCellEntity(this, related_user)
                }

                MessageModelType.gift -> {
                    LeftGiftMessageCellEntity(this, related_user)
                }

                MessageModelType.exchangeContact -> {
                    LeftIconMessageCellEntity(this, related_user)
                }

                MessageModelType.voiceCall -> {
                    LeftIconMessageCellEntity(this, related_user)
                }
                MessageModelType.videoCall -> {
                    LeftIconMessageCellEntity(this, related_user)
                }

                MessageModelType.announcement -> {
                    AnnouncementMessageCellEntity(this, null, related_user)
                }

                else -> {
                    AnnouncementMessageCellEntity(null, "未知消息类型，请升级至最新版本查看", related_user)
                }
            }
        }
    }

    /**
     * Wraps the human-readable time text in an announcement cell with no message and no user, or
     * returns null when there is no time text.
     */
    fun toTimeCellEntity(): MessageCellEntity? {
        return getMessageTimeTextForHuman()?.let {
            return AnnouncementMessageCellEntity(null, it, null)
        }
    }

    /**
     * Returns null when message_notice_text is null; otherwise it builds a status cell on the same
     * side as the message, carrying the notice text and passing null for the third argument.
     */
    fun toNoticeCellEntity(): MessageCellEntity? {
        return message_notice_text?.let {
            return if (is_owner) {
                RightStatusMessageCellEntity(
                    this,
                    it, null
                )
            } else {
                LeftStatusMessageCellEntity(this, it, null)
            }
        }
    }
}
