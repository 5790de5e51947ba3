/*
 * A clickable card cell that shows one gift's image, name and price text, and colours its border
 * to show whether that gift is the selected one. populate stores the gift and refreshes the
 * content, and setCurrentGift links the cell to a shared relay that holds the selected gift.
 * Whenever the relay changes, the cell compares gift ids and updates its border. A tap passes the
 * stored gift to didSelectGiftHandler.
 */
package com.soldalio.naren.ui.widget.gift

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetGiftListItemViewBinding
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.BehaviorRelay

class GiftListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetGiftListItemViewBinding = WidgetGiftListItemViewBinding.inflate(layoutInflater, this, true)

    private lateinit var imageView: SimpleDraweeView

    init {
        timber.log.Timber.v("GiftListItemView")
        isClickable = true
        isFocusable = true

        initView(context)
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    private fun initView(context: Context?) {

        configView(context)
    }

    private fun configView(context: Context?) {
        imageView = binding.imageView
        setOnClickListener {
            onImageSelected()
        }

        // Every cell starts with the unselected border until populate or the relay sets its state.
        setGiftSelected(false)
    }

    var didSelectGiftHandler: ((GiftModel?) -> Unit)? = null

    fun setImageUrl(imageUrl: String?) {
        imageView.setImageURI(imageUrl)
    }

    fun setGiftSelected(isSelected: Boolean) {
        // Resolves the border colour for the current state and applies it to the card.
        binding.cardView.setBorderColor(ContextCompat.getColor(context, if (isSelected) R.color.accent else R.color.border))
    }

    fun setSelectedViaGift(currentGift: GiftModel?) {
        // Only gift_id is compared, so a different GiftModel instance with the same id still marks
        // this cell as selected.
        setGiftSelected(currentGift?.gift_id == data?.gift_id)
    }

    private var currentGift: BehaviorRelay<GiftModel?>? = null

    var data: GiftModel? = null

    fun populate(item: GiftModel) {
        data = item
        setImageUrl(item.image_url)
        binding.titleTextView.text = item.giftName
        binding.detailTextView.text = item.diamond_price_text
        // Reapplies the selection for the new item against the relay's latest value, or against
        // null when no relay has been set.
        setSelectedViaGift(currentGift?.value)
    }

    private fun onImageSelected() {
        // Passes null if populate has not been called yet.
        didSelectGiftHandler?.invoke(data)

    }

    fun setCurrentGift(gift: BehaviorRelay<GiftModel?>) {
        // Only the first relay is kept, and any later call leaves the existing link unchanged.
        if(currentGift == null){
            timber.log.Timber.v("setCurrentGift set")
            this.currentGift = gift

            // A BehaviorRelay sends its latest value to a new subscriber right away, so the border
            // updates as soon as this subscription starts.
            gift.subscribe({ g ->
                setSelectedViaGift(g)
            }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        }else{
            timber.log.Timber.v("setCurrentGift NOT set")
        }
    }

}
