package com.soldalio.naren.ui.fragment.chat

import recycler.entity.MessageCellEntity

/**
 * What a chance action needs to send a message again: the screen, the message's cell and whether
 * the send showed the loading HUD (the captured values of sendMessageToServer's success lambda).
 */
class SendMessageToServerCallback(
    val fragment: ChatConversationFragment,
    val messageCell: MessageCellEntity,
    val isShowLoading: Boolean
)
