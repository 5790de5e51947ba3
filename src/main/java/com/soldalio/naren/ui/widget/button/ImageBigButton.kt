/*
 * Composite image button that inflates its layout into this view. When built from XML, it sets the
 * inner ImageButton's icon and its red or blue background from the SmartButton attributes. Click
 * listeners and enabled state are forwarded to the inner ImageButton, and onClick adds an optional
 * press-down animation to it.
 */
package com.soldalio.naren.ui.widget.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageButton
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetImageBigButtonViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import com.thekhaeng.pushdownanim.PushDownAnim
import timber.log.Timber

/**
 * 蓝色圆角扁平按钮
 */
class ImageBigButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetImageBigButtonViewBinding
    lateinit var imageButton: ImageButton
    private var clickListener: OnClickListener? = null

    // colorType and imageSrc are applied only during construction; assigning them later does not
    // change the displayed background or icon.
    var colorType: String? = null
    var imageSrc: Int? = null


    init {
        binding = WidgetImageBigButtonViewBinding.inflate(layoutInflater, this, true)

        Timber.d("ImageBigButton")
        isClickable = true;
        isFocusable = true;

        imageButton = binding.imageButton
        attrs?.let {
            val ai: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmartButton, 0, 0)
            ai.getString(R.styleable.SmartButton_buttonTitle)
            colorType = ai.getString(R.styleable.SmartButton_buttonColor)
            // getResourceId returns the icon_check drawable when the attribute is missing, so
            // imageSrc is never null after this line.
            imageSrc = ai.getResourceId(R.styleable.SmartButton_buttonIcon, R.drawable.icon_check)
            ai.recycle()

            imageSrc?.let{
                imageButton.setImageResource(it)
            }
            // Only the exact value "red" gives the red selector; null or anything else uses blue.
            if (colorType == "red") {
                imageButton.setBackgroundResource(R.drawable.selector_button_red)
            } else {
                imageButton.setBackgroundResource(R.drawable.selector_button_blue)
            }

        }
    }



    override fun setOnClickListener(l: OnClickListener?) {
        binding.imageButton.setOnClickListener(l)
    }

    // Keeps the inner ImageButton's enabled state in step with this layout, so disabling the
    // widget also disables the view that receives the clicks.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.imageButton.isEnabled = enabled
    }

    // Stores the listener and sets it on the inner ImageButton. If pushDownAnim is true, it also
    // registers the listener through PushDownAnim with a 2 dp scale, a 50 ms press and a 125 ms
    // release.
    fun onClick(pushDownAnim: Boolean = true, block: OnClickListener) {
        clickListener = block
        setOnClickListener(clickListener)

        if (pushDownAnim) {
            PushDownAnim.setPushDownAnimTo(binding.imageButton).apply {
                setScale(PushDownAnim.MODE_STATIC_DP, 2f)
                setDurationPush(50L)
                setDurationRelease(125L)
                setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                setOnClickListener(clickListener);
            }
        }
    }
}
