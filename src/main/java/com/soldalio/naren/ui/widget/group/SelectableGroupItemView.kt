/*
 * Shows one choice in a selectable group and keeps its look in step with relays that the group
 * shares among its items. The group first hands the relays over through setCurrentSelectValue, and
 * populate supplies the item's data. A tap then publishes the item's data and value, or clears the
 * selection. Each subscribed item reacts by updating its selected state, which drives the border
 * and content highlight.
 */
package com.soldalio.naren.ui.widget.group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetGroupSelectableGroupItemViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import com.thekhaeng.pushdownanim.PushDownAnim
import timber.log.Timber

class SelectableGroupItemView : BaseLinearLayout {

    private val binding = WidgetGroupSelectableGroupItemViewBinding.inflate(layoutInflater, this, true)

    private lateinit var titleTextView: TextView
    private var titleText: String? = null

    @ColorInt
    var titleTextColor: Int = Int.MIN_VALUE

    var data: SelectableItemData? = null

    var currentSelectedData: BehaviorRelay<SelectableItemData>? = null
    var currentSelectedValue: BehaviorRelay<Any>? = null

    /**
     * When false, tapping the item that is already selected does nothing instead of clearing the
     * selection.
     */
    var isAllowUnselect: Boolean = true

    private var clickListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Init blocks run after the super call but before a secondary constructor's body, so binding
     * and titleTextView are ready when initView calls setTitleText.
     */
    init {
        Timber.d("SelectableGroupItemView")
        isClickable = true
        isFocusable = true

        Timber.d("SelectableGroupItemView.configView")
        clickListener = OnClickListener {
            // Clicks are ignored until populate has supplied data.
            data?.let {
                // Tapping the already selected item clears the selection when unselecting is allowed
                if (isAllowUnselect && currentSelectedValue?.value == data?.value) {
                    currentSelectedValue?.accept(SelectableGroupView.NO_VALUE)
                } else if (currentSelectedValue?.value != data?.value) {
                    // The data is emitted before the value, so currentSelectedData already holds
                    // the new item when value subscribers run.
                    currentSelectedData?.accept(it)

                    currentSelectedValue?.accept(data?.value ?: SelectableGroupView.NO_VALUE)
                }
            }
        }
        // This goes through the override below, so the listener lands on binding.root.
        setOnClickListener(clickListener)

        PushDownAnim.setPushDownAnimTo(binding.root).setOnClickListener(clickListener)

        titleTextView = binding.titleTextView
    }

    private fun initView(attrs: AttributeSet? = null) {
        // Attributes are read only for inflated views; code-created views keep their defaults.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.InfoRowView, 0, 0)

            titleText = a.getString(R.styleable.InfoRowView_titleText)
            titleTextColor = a.getColor(R.styleable.InfoRowView_titleTextColor, titleTextColor)

            a.recycle()

            setTitleText(titleText)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // A transparent border hides the frame rather than removing it.
        val labelSelectedTextColorId = if (selected) R.color.accent else R.color.transparent
        binding.borderCardView.setBorderColor(context.getColor(labelSelectedTextColorId))

        binding.contentView.isSelected = selected
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    fun populate(item: SelectableItemData) {
        data = item
        setTitleText(item.text)
    }

    /** Shares the group's selection: this item shows itself selected while the value is its own. */
    fun setCurrentSelectValue(value: BehaviorRelay<Any>, data: BehaviorRelay<SelectableItemData>, isAllowUnselect: Boolean) {
        currentSelectedValue = value
        currentSelectedData = data
        this.isAllowUnselect = isAllowUnselect
        // BehaviorRelay replays its latest value on subscribe, so the item shows the current
        // selection immediately.
        value.subscribe(CurrentSelectValueConsumer(this))
    }

    fun setTitleText(titleText: String?) {
        if (titleText != null) {
            titleTextView.text = titleText
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            titleTextView.visibility = View.INVISIBLE
        }
    }

}
