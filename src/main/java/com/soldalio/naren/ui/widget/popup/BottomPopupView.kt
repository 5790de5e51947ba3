/*
 * Hosts popup content: construction inflates the layout into this view and caches its card
 * container, then callers add content and apply a ViewConfig. Added views fill the card's width at
 * their own height, and by default only the first add succeeds. The config can clear the card's
 * background and hide the title bar.
 */
package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetPopupBottomPopupViewBinding
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import androidx.core.content.ContextCompat
import timber.log.Timber

class BottomPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    data class ViewConfig @JvmOverloads constructor(
        var withTitleBar: Boolean = true,
        var withBackground: Boolean = true
    )

    /**
     * Set on every successful add, even with isAllowOnceOnly false, so a later default call is
     * still skipped.
     */
    private var isAddedContentViewOnce = false
    val binding: WidgetPopupBottomPopupViewBinding
    lateinit var cardView: LinearLayout

    init {
        binding = WidgetPopupBottomPopupViewBinding.inflate(layoutInflater, /* parent = */this, /* attachToParent = */ true)
        Timber.d("PopupView")
        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        // Runs during init, so cardView is assigned before any public method can use it.
        cardView = binding.cardView
    }

    fun addContentView(view: View, isAllowOnceOnly: Boolean = true) {
        if (isAllowOnceOnly && isAddedContentViewOnce) {
            Timber.e("Already added content view once, skipped.")
            return
        }
        isAddedContentViewOnce = true
        // Full width and natural height, so each added view spans the card.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params
        cardView.addView(view)
    }

    fun setup(dialog: com.kongzue.dialogx.dialogs.CustomDialog?) {
        // Nothing to configure for the hosting dialog.
    }

    fun setup(config: ViewConfig) {
        // Only clears the background; a later call with true does not restore it.
        if (!config.withBackground) {
            cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        (config.withTitleBar).let { isVisible ->
            binding.titleBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
