package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.soldalio.naren.databinding.WidgetPopupUnlockViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

/**
 * Popup content that offers to unlock something for diamonds: an icon, a title, a description,
 * the diamonds it costs in a badge, and the unlock button with a line of info under it.
 */
class UnlockPopupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    var didTapButtonHandler: (() -> Unit)? = null

    val binding: WidgetPopupUnlockViewBinding = WidgetPopupUnlockViewBinding.inflate(layoutInflater, this, true)

    init {
        Timber.d("UnlockPopupView")
        // The handler is read on each tap, so it may be assigned after construction.
        binding.nextButton.onClick {
            // A tap does nothing while no handler is set.
            didTapButtonHandler?.invoke()
        }
    }

    /**
     * Example for the mask constructor: mask 48 sets bits 16 and 32, so diamondTitle and
     * buttonTitle become null while isButtonDanger and buttonInfo keep the passed values.
     */
    data class ViewConfig @JvmOverloads constructor(
            val imageRes: Int,
            val title: String,
            val description: String,
            val isButtonDanger: Boolean = false,
            var diamondTitle: String? = null,
            var buttonTitle: String? = null,
            var buttonInfo: String? = null) {
        /** Kotlin's default-argument form, as Java callers call it: bit i of mask keeps parameter i's default. */
        constructor(imageRes: Int, title: String, description: String, isButtonDanger: Boolean,
                    diamondTitle: String?, buttonTitle: String?, buttonInfo: String?, mask: Int) : this(
            imageRes, title, description, isButtonDanger && mask and 8 == 0, diamondTitle.takeIf { mask and 16 == 0 },
            buttonTitle.takeIf { mask and 32 == 0 }, buttonInfo.takeIf { mask and 64 == 0 })
    }

    fun setup(config: ViewConfig) {
        setImageRes(config.imageRes)
        binding.titleTextView.text = config.title
        binding.descriptionTextView.text = config.description
        binding.diamondAccountBadgeView.setTitle(config.diamondTitle ?: "")
        // A null or empty diamondTitle hides the badge.
        binding.diamondAccountBadgeView.isVisible = !config.diamondTitle.isNullOrEmpty()
        // Only null falls back to the default title; an empty string gives an empty button title.
        binding.nextButton.setButtonTitle(config.buttonTitle ?: "解锁一次")
        binding.infoTextView.text = config.buttonInfo ?: ""
        // The info line shows only for a non-empty buttonInfo.
        binding.infoTextView.isVisible = !config.buttonInfo.isNullOrEmpty()
        binding.nextButton.setColorType(if (config.isButtonDanger) "red" else "blue")
    }

    fun setImageRes(@DrawableRes resId: Int) {
        binding.imageView.setImageResource(resId)
    }
}
