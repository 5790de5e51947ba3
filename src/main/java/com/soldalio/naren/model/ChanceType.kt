package com.soldalio.naren.model

/** The actions behind the chance gate (the diamond paywall). */
enum class ChanceType {
    any, random, randomVoiceCall, randomVideoCall, voiceCall, videoCall, sendPhoto, flashMessage, superMatch, exchangeContactWechat, exchangeContactQQ, exchangeContactPhone, exposureChange, card
}
