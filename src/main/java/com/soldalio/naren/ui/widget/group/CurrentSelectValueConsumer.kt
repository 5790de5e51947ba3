package com.soldalio.naren.ui.widget.group

import io.reactivex.rxjava3.functions.Consumer as b

class CurrentSelectValueConsumer(val outer: SelectableGroupItemView) : b<Any> {

    override fun accept(p: Any) {
        // NO_VALUE (nothing selected), or another item's value, deselects this item.
        outer.isSelected = p != null && outer.data?.value == p
    }

}
