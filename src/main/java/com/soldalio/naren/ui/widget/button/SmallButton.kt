/*
 * Small titled button built from a container and a text view inflated into this layout; a title
 * given in XML is copied into the text view during construction. useBlueColor switches to the blue
 * background with white text, and onClick sets the listener and, optionally, a press-down
 * animation on the inflated root.
 */
package com.soldalio.naren.ui.widget.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetSmallButtonViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import com.thekhaeng.pushdownanim.PushDownAnim
import hugo.weaving.DebugLog
import timber.log.Timber

class SmallButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetSmallButtonViewBinding
    private var clickListener: OnClickListener? = null

    // Holds the title read from XML; assigning it later does not update the text view, which only
    // setButtonTitleText changes.
    var titleText: String? = null

    init {
        binding = WidgetSmallButtonViewBinding.inflate(layoutInflater, this, true)

        Timber.d("SmallButton")
        isClickable = true;
        isFocusable = true;

        attrs?.let {
            val ai: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmartButton, 0, 0)
            titleText = ai.getString(R.styleable.SmartButton_buttonTitle)
            ai.recycle()

            titleText?.let(::setButtonTitleText)
        }
    }

    @DebugLog
    fun setButtonTitleText(title: String) {
        binding.titleTextView.text = title
    }

    @DebugLog
    fun useBlueColor() {
        // Nothing in this class restores the previous look, so the blue style stays until the
        // drawables are set again.
        binding.buttonContainer.background = context.getDrawable(R.drawable.selector_small_button_view_blue)
        binding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    // Unlike the other two button widgets, this class does not override setOnClickListener itself,
    // so the listener goes to this view. The animation targets binding.root with a 2 dp scale, a
    // 50 ms press and a 125 ms release.
    fun onClick(pushDownAnim: Boolean = true, block: OnClickListener) {
        clickListener = block
        setOnClickListener(clickListener)

        if (pushDownAnim) {
            PushDownAnim.setPushDownAnimTo(binding.root).apply {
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
