/*
 * Decides what follows when a send to the server offers an action: retry the same send, or run
 * that action's own handler.
 */
package com.soldalio.naren.ui.fragment.chat

import android.app.Activity
import app.network.NetworkResponse
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.ui.activity.common.CommonActivity
import timber.log.Timber

class SendMessageActionHandler(private val activity: CommonActivity, private val callback: SendMessageToServerCallback, response: NetworkResponse<*>): ((String, ((Activity?) -> Unit)?, ChanceModel) -> Unit) {
    override fun invoke(action: String, defaultActionHandler: ((Activity?) -> Unit)?, chance: ChanceModel) {
        Timber.d("actionHandler")
        // "continue_action" retries the send; any other action runs its own handler
        if (action == "continue_action") {
            // Retries using the cell and loading flag stored in the callback.
            callback.fragment.sendMessageToServer(callback.messageCell, callback.isShowLoading)
        } else {
            // A null handler makes this branch do nothing.
            defaultActionHandler?.invoke(activity)
        }
    }
}
