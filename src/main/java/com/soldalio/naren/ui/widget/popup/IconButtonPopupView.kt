/*
 * Shows a popup with an image, title, description and one button, and reports button taps through
 * a settable callback. Construction inflates the binding, then the init block copies its child
 * views into the lateinit fields and wires the button, so setup and the setters work through those
 * fields. Callers pass a ViewConfig to setup to fill every part at once.
 */
package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.soldalio.naren.databinding.WidgetPopupIconButtonViewBinding
import com.soldalio.naren.ui.widget.button.BigButton
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

class IconButtonPopupView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * This is read at each tap rather than captured, so it can be set or replaced any time after
     * construction; while it is null, taps do nothing.
     */
    var didTapButtonHandler: (() -> Unit)? = null
    
    /**
     * This is declared above the init block so it is inflated before configView reads its views.
     */
    val binding: WidgetPopupIconButtonViewBinding = WidgetPopupIconButtonViewBinding.inflate(layoutInflater, this, true)
    
    lateinit var imageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var descriptionTextView: TextView
    lateinit var nextButton: BigButton
    
    init {
        timber.log.Timber.d("IconButtonPopupView")
        initView()
    }

    /**
     * Mask example: mask 24 sets bits 8 and 16, so isButtonDanger becomes false and buttonTitle
     * takes its default; with bit 16 clear, a null buttonTitle throws.
     */
    data class ViewConfig(
            val imageRes: Int,
            val title: String,
            val description: String,
            val isButtonDanger: Boolean = false,
            var buttonTitle: String = "好") {
        /** Kotlin's default-argument form, as Java callers call it: bit i of mask keeps parameter i's default. */
        constructor(imageRes: Int, title: String, description: String, isButtonDanger: Boolean, buttonTitle: String?, mask: Int) : this(
            imageRes, title, description, isButtonDanger && mask and 8 == 0, if (mask and 16 != 0) "好" else buttonTitle!!)
    }
    
    fun setup(config: ViewConfig) {
        setImageRes(config.imageRes)
        setTitle(config.title)
        setDescription(config.description)
        setButton(config.buttonTitle)
        
        // Only a danger config switches to red, and the default of false gives blue.
        val colorType = when {
            config.isButtonDanger -> "red"
            else -> "blue"
        }
        nextButton.setColorType(colorType)
        
    }

    fun setImageRes(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setTitle(text: String) {
        titleTextView.text = text
    }

    fun setDescription(text: String) {
        descriptionTextView.text = text
    }

    fun setButton(text: String) {
        nextButton.setButtonTitle(text)
    }
    
    private fun initView() {
        configView()
    }

    private fun configView() {
        imageView = binding.imageView
        titleTextView = binding.titleTextView
        descriptionTextView = binding.descriptionTextView
        nextButton = binding.nextButton
        
        nextButton.onClick {
            didTapButtonHandler?.invoke()
        }
    }
    
}
