package com.soldalio.naren.model

/** What of another user was viewed, as reported to the API. */
enum class UserViewType {
    /**
     * unknown is declared first, so it holds ordinal 0.
     */
    unknown, profile, faceCover, faceCoverList, lifeCover, lifeCoverList
}
