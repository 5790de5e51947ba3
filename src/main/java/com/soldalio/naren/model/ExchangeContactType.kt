package com.soldalio.naren.model

/** The contact a chat exchange request asks for. */
enum class ExchangeContactType {
    /**
     * unknown is declared first, so it holds ordinal 0.
     */
    unknown, wechat, qq, phone
}
