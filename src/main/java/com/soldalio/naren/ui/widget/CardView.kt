/*
 * Turns a QMUI linear layout into a rounded card that has either a border or a shadow, driven by
 * XML attributes. The constructor overwrites each default field with the styled attribute when one
 * is present, then configView applies background, border, shadow and radius once. Int.MIN_VALUE
 * marks a colour left unset, so configView falls back to a colour resource.
 */
package com.soldalio.naren.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.soldalio.naren.R
import timber.log.Timber

class CardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : QMUILinearLayout(context, attrs, defStyleAttr) {
	/**
	 * The default corner radius is 15 dp in pixels, for example 45 px at density 3.
	 */
	private var cardCornerRadius = (15 * context.resources.displayMetrics.density).toInt()
	private var cardShadowColor = Int.MIN_VALUE
	private var cardShadowDistance = context.resources.getDimensionPixelSize(R.dimen.card_view_shadow_distance)
	private var cardShadowAlpha = 0.8f
	private var cardBackgroundColor = Int.MIN_VALUE
	private var cardEnableShadow = true
	private var cardBorderColor = Int.MIN_VALUE
	/**
	 * The default border width is 0.5 dp kept as a float. configView truncates it, so at density 3
	 * it becomes 1 px, and below density 2 it becomes 0.
	 */
	private var cardBorderWidth = context.resources.displayMetrics.density * 0.5F
	private var cardEnableBorder = false

	init {
		Timber.d("CardView")
		Timber.d("cardShadowDistance: $cardShadowDistance")
		// Attributes are read by their index in R.styleable.CardView
		context.obtainStyledAttributes(attrs, R.styleable.CardView, 0, 0).let {
			cardCornerRadius = it.getDimension(5, cardCornerRadius.toFloat()).toInt()
			cardShadowColor = it.getColor(12, cardShadowColor)
			cardShadowDistance = it.getDimension(13, cardShadowDistance.toFloat()).toInt()
			cardShadowAlpha = it.getFloat(11, cardShadowAlpha)
			cardBackgroundColor = it.getColor(2, cardBackgroundColor)
			cardEnableShadow = it.getBoolean(8, cardEnableShadow)
			cardEnableBorder = it.getBoolean(7, cardEnableBorder)
			cardBorderColor = it.getColor(3, cardBorderColor)
			cardBorderWidth = it.getDimension(4, cardBorderWidth)
			it.recycle()
		}
		configView()
	}

	private fun configView() {
		Timber.d("CardView.configView")
		val attrBgColor = if (cardBackgroundColor != Int.MIN_VALUE) cardBackgroundColor else getColorRes(R.color.cardBackground)
		val attrBorderColor = if (cardBorderColor != Int.MIN_VALUE) cardBorderColor else getColorRes(R.color.border)

		setBackgroundColor(attrBgColor)
		Timber.d("borderColor: $attrBorderColor")
		// Border takes precedence. When the border is enabled, no shadow is set even if
		// cardEnableShadow is true, and every branch still applies the corner radius.
		if (cardEnableBorder) {
			super.setBorderWidth(cardBorderWidth.toInt())
			super.setBorderColor(attrBorderColor)
			super.setRadius(cardCornerRadius)
		} else if (cardEnableShadow) {
			super.setShadowColor(if (cardShadowColor != Int.MIN_VALUE) cardShadowColor else getColorRes(R.color.shadow))
			super.setRadiusAndShadow(cardCornerRadius, cardShadowDistance, cardShadowAlpha)
		} else {
			super.setRadius(cardCornerRadius)
		}
	}

	/**
	 * Resolves a colour resource through this view's context; configView uses it only for the
	 * unset-colour fallbacks.
	 */
	fun getColorRes(id: Int): Int = ContextCompat.getColor(context, id)
}
