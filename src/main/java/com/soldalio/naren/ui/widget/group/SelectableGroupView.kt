/*
 * Lays out a row or column of selectable item views that share one selection state. setItems
 * clears the inner layout and seeds the value relay with the given value or NO_VALUE. It then adds
 * one SelectableGroupItemView per item, with Space views between them, and hands each view the
 * same two relays. A subscription made at construction watches the value relay and calls the
 * select or unselect handler with the latest item data.
 */
package com.soldalio.naren.ui.widget.group

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Space
import com.jakewharton.rxrelay3.BehaviorRelay
import com.soldalio.naren.databinding.WidgetGroupSelectableGroupViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

class SelectableGroupView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetGroupSelectableGroupViewBinding =
        WidgetGroupSelectableGroupViewBinding.inflate(layoutInflater, this, true)

    // Holds the selected value, or NO_VALUE when nothing is selected, and is shared by every item
    // view built in setItems.
    private val currentSelectedValue: BehaviorRelay<Any> = BehaviorRelay.create()
    // Only passed on to item views here; the subscriber reads its latest value, and while it is
    // still empty neither handler runs.
    private val currentSelectedData: BehaviorRelay<SelectableItemData> = BehaviorRelay.create()

    // hooks
    var didSelectHandler: ((SelectableItemData) -> Unit)? = null
    var didUnselectHandler: ((SelectableItemData) -> Unit)? = null

    init {
        Timber.d("SelectableGroupView")

        isClickable = true
        isFocusable = true

        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        Timber.d("SelectableGroupView.configView")
        // any value but NO_VALUE means selected, NO_VALUE means unselected
        currentSelectedValue.subscribe {
            val selection = DEFAULT_SELECTION
            // BehaviorRelay.value is null until something is accepted, so the first setItems seed
            // fires no handler unless item data already exists.
            val finalSelection = currentSelectedData.value
            if (finalSelection != null) {
                if (it != NO_VALUE) {
                    didSelectHandler?.invoke(finalSelection)
                } else {
                    didUnselectHandler?.invoke(finalSelection)
                }
            }
        }
    }

    fun setItems(
        items: List<SelectableItemData>,
        selectedValue: Any? = null,
        isAllowUnselect: Boolean = true,
        spacingDp: Int = 15
    ) {
        binding.root.removeAllViews()
        // Accepted before the views are built, so the subscriber runs right away with whatever
        // data the data relay already holds.
        currentSelectedValue.accept(selectedValue ?: NO_VALUE)
        items.forEachIndexed { i, item ->
            Timber.d("item: $item")
            val itemView = SelectableGroupItemView(context).apply {
                clipChildren = false
                clipToPadding = false
            }
            binding.root.addView(
                itemView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                }
            )

            // add space in between
            if (i < items.size - 1) {
                binding.root.addView(
                    Space(context),
                    LinearLayout.LayoutParams(
                        (spacingDp * context.resources.displayMetrics.density).toInt(),
                        (spacingDp * context.resources.displayMetrics.density).toInt()
                    )
                )
            }

            // populate
            itemView.populate(item)
            // Every item gets the same relays, so a selection in one view is seen by the others
            // and by this view's subscriber.
            itemView.setCurrentSelectValue(
                currentSelectedValue, currentSelectedData, isAllowUnselect
            )
        }
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        // Items are added to binding.root, so the orientation must be applied there too. The
        // LinearLayout constructor calls this for an XML orientation, before binding is set.
        @Suppress("SENSELESS_COMPARISON") if (binding != null) binding.root.orientation = orientation
    }

    companion object {
        const val DEFAULT_SELECTION: Int = 0

        /** Stands for "nothing selected" in the value relay, which can't carry null. */
        val NO_VALUE = Any()
    }
}
