/*
 * Handles a dialog result by removing the given message cell from the chat fragment's sending
 * queue, then having the fragment send the stored message again.
 */
package com.soldalio.naren.ui.fragment.chat

import recycler.entity.MessageCellEntity
import com.kongzue.dialogx.dialogs.MessageDialog as ActionResult
import com.soldalio.naren.model.MessageModel

class RemoveMessageToSendingQueueHandler(private val fragment: ChatConversationFragment, private val cell: MessageCellEntity, private val message: MessageModel): ((ActionResult) -> Unit) {
    override fun invoke(it: ActionResult) {
        fragment.removeMessageToSendingQueue(cell)
        fragment.doSendingMessage(message)
    }
}
