/*
 * Builds a composite button: the constructor inflates its layout into this view, reads the
 * SmartButton title and color attributes from XML, and applies them to the inner Button. Clicks,
 * enabled state and the press animation all go to that inner Button rather than to the outer
 * layout. Callers use this widget, and the inner view does the work. setColorType chooses the
 * color, setButtonTitle sets the text, and onClick attaches the listener with an optional
 * press-down scale effect.
 */
package com.soldalio.naren.ui.widget.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Button
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetBigButtonViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import com.thekhaeng.pushdownanim.PushDownAnim
import hugo.weaving.DebugLog
import timber.log.Timber

/**
 * 蓝色圆角扁平按钮
 */
class BigButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetBigButtonViewBinding
    lateinit var button: Button
    private var clickListener: OnClickListener? = null

    private var titleText: String? = null
    private var colorType: String? = null

    init {
        binding = WidgetBigButtonViewBinding.inflate(layoutInflater, this, true)

        Timber.d("BigButton")
        isClickable = true;
        isFocusable = true;

        button = binding.button
        // Attributes are read only when the view is inflated from XML. The title is applied only
        // if present, but setColorType runs even for a null color, which gives the blue default.
        attrs?.let {
            val ai: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmartButton, 0, 0)
            titleText = ai.getString(R.styleable.SmartButton_buttonTitle)
            colorType = ai.getString(R.styleable.SmartButton_buttonColor)
            ai.recycle()

            titleText?.let(::setButtonTitle)
            setColorType(colorType)
        }
    }

    @DebugLog
    fun setButtonTitle(text: String) {
        button.text = text
    }

    @DebugLog
    fun setColorType(type: String?) {
        colorType = type
        // Only the exact string "red" selects red; null or any other value, such as "green", falls
        // back to blue.
        if (type == "red") {
            button.setBackgroundResource(R.drawable.selector_button_red)
        } else {
            button.setBackgroundResource(R.drawable.selector_button_blue)
        }
    }

    // Forwards to the inner Button, so a listener given to this widget fires when the inner button
    // is tapped.
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
    }

    // With pushDownAnim true, the inner button shrinks by a fixed 2 dp over 50 ms on press and
    // recovers over 125 ms on release.
    fun onClick(pushDownAnim: Boolean = true, block: OnClickListener) {
        clickListener = block
        setOnClickListener(clickListener)

        if (pushDownAnim) {
            PushDownAnim.setPushDownAnimTo(binding.button).apply {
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
