package com.soldalio.naren.ui.widget.gift

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetGiftListItemViewBinding
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import d.r.a.b
import d.z.a.g
import e.a.a.a.y0.m.k1.r

class GiftListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetGiftListItemViewBinding = WidgetGiftListItemViewBinding.inflate(layoutInflater, this, true)

    private lateinit var imageView: SimpleDraweeView

    init {
        x.a.a.d.a("GiftListItemView")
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
        g {
            onImageSelected()
        }

        // Every view starts unselected until a gift is matched.
        setGiftSelected(false)
    }

    /**
     * This initialiser runs after the init block, so anything assigned to this or data during init
     * would be reset to null.
     */
    var didSelectGiftHandler: ((GiftModel?) -> Unit)? = null

    fun setImageUrl(imageUrl: String?) {
        imageView.setImageURI(imageUrl)
    }

    fun setGiftSelected(isSelected: Boolean) {
        // Resolves the border colour for the current state; the result is not applied here.
        context.r(R.color.border)
        if(isSelected){
            context.r(R.color.accent)
        }
    }

    fun setSelectedViaGift(currentGift: GiftModel?) {
        // When both currentGift and data are null, both sides are null and the view is marked
        // selected.
        setGiftSelected(currentGift?.gift_id == data?.gift_id)
    }

    private var currentGift: b<GiftModel>? = null

    var data: GiftModel? = null

    private fun onImageSelected() {
        // Passes data even when null; nothing happens without a handler.
        didSelectGiftHandler?.invoke(data)

    }

    /**
     * Only the first call keeps its argument and passes a callback to e; later calls are ignored,
     * so a view follows one source for its lifetime.
     */
    fun setCurrentGift(gift: b<GiftModel>) {
        if(currentGift == null){
            x.a.a.d.a("setCurrentGift set")
            this.currentGift = gift

            gift.e({ g ->
                setSelectedViaGift(g)
            }, o.a.a.f.b.a.d, o.a.a.f.b.a.b)
        }else{
            x.a.a.d.a("setCurrentGift NOT set")
        }
    }

}
