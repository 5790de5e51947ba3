package com.soldalio.naren.model

/** The kinds of chat message; the cell a message gets follows from it. */
enum class MessageModelType {
    /**
     * Adding a type means every exhaustive when over it must handle it.
     */
    unknown, text, image, gift, exchangeContact, voiceCall, videoCall, announcement
}
