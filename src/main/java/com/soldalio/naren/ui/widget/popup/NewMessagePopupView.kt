/*
 * Shows a popup with an avatar, a body text and one button. The init block inflates the layout
 * into this view, then configView takes the child views from the binding and wires the button;
 * setup and the setters rely on that having run.
 */
package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.soldalio.naren.databinding.WidgetPopupNewMessageViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.AvatarView
import com.soldalio.naren.ui.widget.button.BigButton
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

open class NewMessagePopupView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetPopupNewMessageViewBinding
    private lateinit var avatarView: AvatarView

    lateinit var backgroundImageView: ImageView
    lateinit var contentView: RelativeLayout
    private lateinit var titleTextView: TextView
    private lateinit var nextButton: BigButton
    var didTapButtonHandler: (() -> Unit)? = null

    init {
        binding = WidgetPopupNewMessageViewBinding.inflate(layoutInflater, this, true)
        Timber.d("NewMessagePopupView")

        // Runs during construction, before any subclass property initializers; an override must
        // still assign the lateinit fields or later setters throw.
        configView()

    }

    /* config */

    data class ViewConfig(
            val data: UserModel?,
            val bodyText: String = "...",
            val buttonText: String = "去回复"
    )

    fun setup(config: ViewConfig) {
        /**
         * A null user leaves the avatar unchanged, while both texts are always set.
         */
        config.data?.let { avatarView.populate(it) }
        this.setTitle(config.bodyText)
        this.setButton(config.buttonText)
    }

    /* subviews */

    open fun configView() {
        avatarView = binding.avatarView
        backgroundImageView = binding.imageView
        contentView = binding.contentView
        titleTextView = binding.titleTextView
        nextButton = binding.nextButton

        // The handler is read at tap time, so it can be assigned after construction; while it is
        // null, a tap does nothing.
        nextButton.onClick {
            didTapButtonHandler?.invoke()
        }

    }

    fun setButton(text: String) {
        nextButton.setButtonTitle(text)
    }

    fun setTitle(text: String) {
        titleTextView.text = text
    }
}
