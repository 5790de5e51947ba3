/*
 * Displays one gift as a list item: a related user's avatar, a frame image over it, a title and a
 * price, with the card border showing whether this gift is the selected one. populate stores the
 * gift, fills in the views, then compares it with the latest value of the shared selection relay.
 * After setCurrentGift subscribes, each later emission of that relay repeats the same comparison.
 * A click passes the stored gift to didSelectGiftHandler, which gets null if populate has not run
 * yet.
 */
package com.soldalio.naren.ui.widget.gift

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetGiftGuardingListItemViewBinding
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.BehaviorRelay
import timber.log.Timber

class GuardingGiftListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAGS = Typeface.NORMAL
    }

    val binding: WidgetGiftGuardingListItemViewBinding
    lateinit var imageView: SimpleDraweeView
    lateinit var frameImageView: SimpleDraweeView
    var isEnableFrameAnimation: Boolean = true

    init {
        binding =
            WidgetGiftGuardingListItemViewBinding.inflate(layoutInflater, this, true)
        Timber.d("GuardingGiftListItemView")
        // imageView and frameImageView are lateinit and are assigned inside configView, so this
        // call must come before any image setter runs.
        initView()
    }

    var data: GiftModel? = null

    var didSelectGiftHandler: ((GiftModel?) -> Unit)? = null

    fun initView() = binding.configView()

    private fun WidgetGiftGuardingListItemViewBinding.configView() {
        isClickable = true
        isFocusable = true

        imageView = avatarImageView
        frameImageView = avatarFrameImageView

        this@GuardingGiftListItemView.setOnClickListener {
            onImageSelected()
        }

        // Every item starts with the unselected border until a gift comparison runs.
        setGiftSelected(isSelected = false)
    }

    private fun onImageSelected()
    {
        didSelectGiftHandler?.invoke(data)
    }

    private var currentGift: BehaviorRelay<GiftModel?>? = null

    // Only the first gift stream passed in is observed; later calls are ignored.
    fun setCurrentGift(gift: BehaviorRelay<GiftModel?>) {
        if (currentGift != null) {
            Timber.d("setCurrentGift NOT set")
            return
        }
        Timber.d("setCurrentGift set")
        currentGift = gift
        // BehaviorRelay replays its latest value on subscribe, so the border updates at once as
        // well as on later emissions.
        currentGift?.let { current ->
            current.subscribe {
                setSelectedViaGift(it)
            }
        }
    }

    fun populate(gift: GiftModel, relation: RelationModel?) {
        data = gift
        setImageUrl(relation?.related_user?.data?.avatar_image_url)
        setFrameImageUrl(gift.image_url)
        binding.titleTextView.text = gift.giftName
        binding.detailTextView.text = gift.diamond_price_text
        // A match is judged by gift_id alone; for example, a relay holding gift_id 5 and an item
        // populated with gift_id 5 gives the accent border. With no relay set, the compared id is
        // null.
        setSelectedViaGift(currentGift?.value)
    }

    fun setSelectedViaGift(currentGift: GiftModel?) {
        setGiftSelected(currentGift?.gift_id == data?.gift_id)
    }

    fun setImageUrl(imageUrl: String?) {
        imageView.setImageURI(imageUrl)
    }
    fun setFrameImageUrl(imageUrl: String?) {
        frameImageView.setVisibility(
            if(imageUrl == null){
                View.INVISIBLE
            }else{
                // The controller path autoplays animated frames; setImageURI shows the frame
                // without starting its animation.
                if(isEnableFrameAnimation) {
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(imageUrl)
                        .setAutoPlayAnimations(true)
                        .build()

                    frameImageView.setController(controller)
                } else {
                    frameImageView.setImageURI(imageUrl)
                }

                View.VISIBLE
            }
        )
    }

    fun setGiftSelected(isSelected: Boolean) {
        // The border color starts at R.color.border and is switched to R.color.accent only when
        // the item is selected.
        var strokeColor = ContextCompat.getColor(context, R.color.border)
        if(isSelected)
            strokeColor = ContextCompat.getColor(context, R.color.accent)
        binding.cardView.setBorderColor(strokeColor)
    }
}
