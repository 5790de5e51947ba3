package com.soldalio.naren.ui.widget.group

/**
 * One choice of a SelectableGroupView: the text it shows and the value it selects.
 */
data class SelectableItemData(val text: String, val value: Any?)
