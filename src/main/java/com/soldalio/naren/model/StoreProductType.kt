package com.soldalio.naren.model

/** What a diamond purchase unlocks. */
enum class StoreProductType {
    /**
     * Constant names are case-sensitive; valueOf needs the exact spelling, QQ included.
     */
    unlockUserCover, unlockVoiceCall, unlockVideoCall, unlockSendPhoto, sendFlashMessage, unlockExchangeContactWechat, unlockExchangeContactQQ, unlockExchangeContactPhone
}
