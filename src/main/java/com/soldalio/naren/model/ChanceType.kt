package com.soldalio.naren.model

import com.soldalio.naren.data.RawWrapper

/** The actions behind the chance gate (the diamond paywall); the raw value is the type the server is asked about. */
enum class ChanceType : RawWrapper<String> {
    any, random, randomVoiceCall, randomVideoCall, voiceCall, videoCall, sendPhoto, flashMessage, superMatch, exchangeContactWechat, exchangeContactQQ, exchangeContactPhone, exposureChange, card;

    /**
     * The raw value is the constant name, so renaming a constant changes it.
     */
    override fun getRaw(): String = name
}
