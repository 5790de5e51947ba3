/*
 * Logs each old and new value of a fetching-data flag at debug level.
 */
package com.soldalio.naren.ui.fragment.chat

import timber.log.Timber

object IsFetchingDataChangeHandler: ((Boolean, Boolean) -> Unit) {
    override fun invoke(oldValue: Boolean, newValue: Boolean) {
        Timber.d("isFetchingData.didSet -> oldValue: $oldValue, newValue: $newValue")
    }
}
