package com.soldalio.naren.model

/** How two users are related. */
enum class RelationType {
    /**
     * None is capitalized and match is not; names are case-sensitive.
     */
    None, match
}
