/*
 * Compound view that shows one image and one title. When inflated from XML, both values are read
 * from the SmartButton styleable attributes. Afterwards the two setters change them by writing
 * into the inflated binding.
 */
package com.soldalio.naren.ui.widget.common

import android.content.Context
import android.util.AttributeSet

import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetCommonSingleActionViewBinding

class CommonSingleActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the binding
     * exists before initView runs. The titleText and imageSrc defaults are also set before
     * initView overwrites them.
     */
    private val binding: WidgetCommonSingleActionViewBinding =
        WidgetCommonSingleActionViewBinding.inflate(layoutInflater, this, true)
    private var imageSrc = 0

    private var titleText: String? = null

    init {
        timber.log.Timber.d("CommonSingleActionView")
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // A view built in code without attributes applies nothing and keeps the layout's own
        // defaults.
        if (attrs != null) {
            // Attribute indices of R.styleable.SmartButton: 2 = title text, 1 = image resource
            context.obtainStyledAttributes(attrs, R.styleable.SmartButton, 0, 0).apply {
                titleText = getString(2)
                imageSrc = getResourceId(1, 0)
                recycle()
            }
            setTitleText(titleText)
            setImageResource(imageSrc)
        }
    }

    fun setImageResource(resId: Int) {
        // Resource id 0 is the default for a missing attribute, so the current image is left as it
        // is.
        if (resId != 0) {
            binding.imageView.setImageResource(resId)
        }
    }

    fun setTitleText(text: String?) {
        binding.titleTextView.text = text
    }
}
