/*
 * Reacts to a found chance only by writing one fixed debug log line.
 */
package com.soldalio.naren.ui.fragment.chat

import com.soldalio.naren.model.ChanceModel
import timber.log.Timber

object IsFoundChanceHandler: ((ChanceModel) -> Unit) {
    override fun invoke(it: ChanceModel) {
        Timber.d("hasChanceHandler")
    }
}
