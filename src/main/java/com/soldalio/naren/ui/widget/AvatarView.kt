/*
 * Shows a user's avatar as stacked layers: a base image, an optional decorative frame, a gender
 * badge and a number badge. The constructor inflates the layout and reads three on/off flags from
 * XML. populate then fills the layers from a UserModel, choosing the frame variant and badge
 * padding from avatarSizeDp, which is derived from the layout width.
 */
package com.soldalio.naren.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.soldalio.naren.R
import app.common.BadgeManager
import com.soldalio.naren.databinding.WidgetAvatarViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import q.rorbin.badgeview.QBadgeView
import timber.log.Timber

class AvatarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
	private val binding: WidgetAvatarViewBinding
	private val imageView: SimpleDraweeView
	private val frameImageView: SimpleDraweeView

	private var isEnableFrameAnimation: Boolean = true
	private var isShowAvatarFrame: Boolean = true
	private var isShowGenderIcon: Boolean = true

	init {
		// The inflated root is added to this view before binding, so every bound child lives
		// inside this layout.
		binding = layoutInflater.inflate(R.layout.widget_avatar_view, this, false).let {
			addView(it)
			WidgetAvatarViewBinding.bind(it)
		}
		Timber.d("AvatarView")
		Timber.d("AvatarView.configView")
		// Without XML attributes all three flags stay true, and the frame and gender views keep
		// whatever visibility the layout gives them.
		attrs?.let {
			// Attributes are read by their index in R.styleable.AvatarView
			val a = context.obtainStyledAttributes(it, R.styleable.AvatarView, 0, 0)
			isEnableFrameAnimation = a.getBoolean(0, isEnableFrameAnimation)
			isShowAvatarFrame = a.getBoolean(1, isShowAvatarFrame)
			isShowGenderIcon = a.getBoolean(2, isShowGenderIcon)
			a.recycle()

			// INVISIBLE rather than GONE keeps the frame's space in the layout, while the gender
			// badge below is removed from layout when hidden.
			binding.avatarFrameImageView.visibility = if (isShowAvatarFrame) View.VISIBLE else View.INVISIBLE
			binding.avatarBadgeGenderLayoutView.isVisible = isShowGenderIcon
		}
		imageView = binding.avatarImageView
		frameImageView = binding.avatarFrameImageView
	}

	/**
	 * Created on the first setBadgeNumber call, even when that call only hides the badge.
	 */
	private val badgeView: QBadgeView by lazy {
		BadgeManager.INSTANCE.createBadgeView(context, binding.avatarBadgeFrameLayoutView, false)
	}

	fun populate(user: UserModel) {
		user.also {
			/* Background image */
			setImageUrl(user.avatar_image_url)

			Timber.d("avatarSizeDp=%d, %d, %s", avatarSizeDp, (layoutParams.width / context.resources.displayMetrics.density).toInt(), layoutParams.width)
			/* Frame image */
			if (isShowAvatarFrame) {
				// For example, a width of 450 px at density 3 gives avatarSizeDp 100, so the large
				// frame URL is used.
				val url = if (avatarSizeDp >= 100) {
					user.avatar_frame_large_image_url
				} else {
					user.avatar_frame_image_url
				}
				setFrameImageUrl(url)
			} else {
				setFrameImageUrl(null)
			}

			/* Gender icon image */
			user.isFemale.let {
				binding.avatarBadgeGenderLayoutView.isVisible = isShowGenderIcon

				if (isShowGenderIcon) {
					val size = avatarSizeDp
					// Padding grows with avatar size: 60 dp or less gives none, 100 dp or more
					// gives 14 dp, and anything between gives 2 dp. At size 80 and density 2, that
					// is 4 px on each side.
					val padding = when {
						size <= 60 -> (0 * context.resources.displayMetrics.density).toInt()
						size >= 100 -> (14 * context.resources.displayMetrics.density).toInt()
						else -> (2 * context.resources.displayMetrics.density).toInt()
					}
					binding.avatarBadgeGenderLayoutView.setPadding(padding, padding, padding, padding)

					binding.genderIconImageView.setImageResource(if (it) {
						R.drawable.icon_gender_badge_female
					} else {
						R.drawable.icon_gender_badge_male
					})
				}
			}
		}
	}

	fun setBadgeNumber(badgeNumber: Int) {
		// Zero and negative counts hide the badge instead of showing a number.
		if (badgeNumber > 0) {
			badgeView.setBadgeNumber(badgeNumber)
		} else {
			badgeView.hide(false)
		}
	}

	/**
	 * Width in pixels is divided by 1.5 and then by density. layoutParams must already be set. A
	 * MATCH_PARENT width of -1 yields 0, which selects the small frame and no badge padding.
	 */
	val avatarSizeDp: Int
		get() = (layoutParams.width / 1.5f / context.resources.displayMetrics.density).toInt()

	fun setFrameImageUrl(imageUrl: String?) {
		// A null URL hides the frame; otherwise the image is loaded and the frame is made visible.
		imageUrl?.let {
			if (isEnableFrameAnimation) {
				// Auto-play makes an animated image start playing once Fresco has loaded it; the
				// setImageURI branch loads it without that setting.
				val controller =
						Fresco.newDraweeControllerBuilder()
								.setUri(it)
								.setAutoPlayAnimations(true)
								.build()
				frameImageView.controller = controller
			} else {
				frameImageView.setImageURI(it)
			}

			frameImageView.visibility = View.VISIBLE
		} ?: run {
			frameImageView.visibility = View.INVISIBLE
		}
	}

	fun setImageUrl(imageUrl: String?) {
		imageView.setImageURI(imageUrl)
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
