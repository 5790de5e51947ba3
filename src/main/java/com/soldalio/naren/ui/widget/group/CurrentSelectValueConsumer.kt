package com.soldalio.naren.ui.widget.group

import io.reactivex.rxjava3.functions.Consumer

class CurrentSelectValueConsumer(val itemView: SelectableGroupItemView) : Consumer<Any> {

    override fun accept(selectedValue: Any) {
        // NO_VALUE (nothing selected), or another item's value, deselects this item.
        itemView.isSelected = selectedValue != null && itemView.data?.value == selectedValue
    }

}
