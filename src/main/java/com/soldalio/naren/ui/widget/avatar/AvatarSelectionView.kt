/*
 * Shows one avatar image inside a bordered card and marks it as selected by switching the border
 * to the accent colour. A BehaviorRelay passed to setCurrentAvatar sends each chosen avatar to
 * setSelectedViaAvatar, which compares its id with the id of the item given to populate. A click
 * passes the populated item to didSelectImageHandler, so the caller decides what becomes selected.
 */
package com.soldalio.naren.ui.widget.avatar

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetAvatarSelectionViewBinding
import com.soldalio.naren.model.AvatarModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.BehaviorRelay
import timber.log.Timber

class AvatarSelectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetAvatarSelectionViewBinding
    lateinit var avatarImageView: SimpleDraweeView
    var didSelectImageHandler: ((avatar: AvatarModel?) -> Unit)? = null
    var data: AvatarModel? = null
    private var currentAvatar: BehaviorRelay<AvatarModel>? = null

    init {

        val inflater = layoutInflater
        binding = WidgetAvatarSelectionViewBinding.inflate(inflater, this, true)
        Timber.v("AvatarSelectionView")
        isClickable = true
        isFocusable = true

        initView(context, attrs, defStyleAttr)

    }

    fun setCurrentAvatar(avatar: BehaviorRelay<AvatarModel>) {
        // Only the first relay is kept and subscribed; later calls just log, so the view keeps
        // following the relay it was first given.
        if (currentAvatar == null) {
            Timber.v("setCurrentAvatar set")
            currentAvatar = avatar
            currentAvatar?.let {
                // A BehaviorRelay replays its latest value on subscribe, so the selection is
                // applied at once if a value already exists.
                it.subscribe({ model ->
                    setSelectedViaAvatar(model)
                }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
            }
        } else {
            Timber.v("setCurrentAvatar NOT set")
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        configView()

        // The image view and click listener are only set up when attrs is non-null, so setImageUrl
        // and populate need a view built with attributes.
        attrs?.let {
            avatarImageView = binding.avatarImageView

            setOnClickListener { onImageSelected() }

            setAvatarSelected(false)
        }

    }

    private fun configView() {

    }

    private fun onImageSelected() {
        didSelectImageHandler?.invoke(data)
    }

    fun populate(item: AvatarModel) {
        data = item
        setImageUrl(item.avatar_image_url)
        // Gets null when no relay is set or the relay holds no value; for example, a relay holding
        // id 5 with an item of id 5 gives the accent border.
        setSelectedViaAvatar(currentAvatar?.value)
    }

    fun setSelectedViaAvatar(value: AvatarModel?) {
        setAvatarSelected(value?.avatar_id == data?.avatar_id)
    }

    fun setAvatarSelected(value: Boolean) {
        var border = ContextCompat.getColor(context, R.color.border)
        if (value) {
            border = ContextCompat.getColor(context, R.color.accent)
        }
        binding.cardView.borderColor = border
    }

    fun setImageUrl(imageUrl: String?) {
        avatarImageView.setImageURI(imageUrl)
    }

    companion object {
        const val defaultIndex = 0
    }

}
