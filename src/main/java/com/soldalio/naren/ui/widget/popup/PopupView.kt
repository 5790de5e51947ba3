/*
 * Inflates the popup layout during construction, keeps references to its content and card
 * containers, and wires the close button to dismiss whatever dialog was passed to setup. Callers
 * give a ViewConfig to setup to toggle the close button, background and card, then call
 * addContentView, which places the child in the card or the plain content layout according to the
 * stored config. Call setup(config) before addContentView, or the card path is taken.
 */
package com.soldalio.naren.ui.widget.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetPopupViewBinding
import com.soldalio.naren.ui.widget.CardView
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * Popup container that shows its content either inside a card or directly in a plain layout.
 */
class PopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    data class ViewConfig(
        var withCloseButton: Boolean = true,
        var withBackground: Boolean = true,   // false makes the card background transparent
        var withoutCardView: Boolean = false, // remove card view class and just use a basic LinearLayout
        var closeButtonTopMarginDp: Int = 20
    ) {
        /** Kotlin's default-argument form, as Java callers call it: bit i of mask keeps parameter i's default. */
        constructor(withCloseButton: Boolean, withBackground: Boolean, withoutCardView: Boolean, closeButtonTopMarginDp: Int, mask: Int) : this(
            withCloseButton || mask and 1 != 0, withBackground || mask and 2 != 0,
            withoutCardView && mask and 4 == 0, if (mask and 8 != 0) 20 else closeButtonTopMarginDp)
    }

    /**
     * Stays null until setup(config) runs; addContentView treats null the same as withoutCardView
     * being false.
     */
    private var config: ViewConfig? = null

    /**
     * Initializers run in declaration order, so this is inflated before the init block, where
     * configView reads it.
     */
    private val binding: WidgetPopupViewBinding = WidgetPopupViewBinding.inflate(layoutInflater, this, true)

    private var dialog: CustomDialog? = null

    /**
     * Set by every accepted call, including ones that pass false, so a later default call is still
     * skipped.
     */
    private var isAddedContentViewOnce = false

    lateinit var contentView: LinearLayout
        private set

    lateinit var cardView: CardView
        private set

    init {
        timber.log.Timber.d("PopupView")

        // Init view
        initView()
    }

    fun addContentView(view: View, isAllowOnceOnly: Boolean = true) {
        scxLog("addContentView", "view" to view, "isAllowOnceOnly" to isAllowOnceOnly)
        // Example: the first default call adds the view; a second default call only logs the
        // error.
        if (isAllowOnceOnly && isAddedContentViewOnce) {
            timber.log.Timber.e("Already added content view once, skipped.")
        } else {
            isAddedContentViewOnce = true

            var parent = contentView
            // Replaces any layout params the caller had set.
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            if (config?.withoutCardView == true) {
                // without card view
                cardView.visibility = View.GONE
            } else {
                // with card view
                cardView.visibility = View.VISIBLE
                parent = cardView
            }
            parent.addView(view)
        }
    }

    fun setup(dialog: CustomDialog?) {
        scxLog("setup")
        this.dialog = dialog
    }

    fun setup(config: ViewConfig) {
        scxLog("setup", "config" to config)
        this.config = config

        // set close button visibility
        binding.closeButton.visibility =
            if (config.withCloseButton) View.VISIBLE else View.GONE

        // Only ever makes the card transparent; passing true later does not restore its color.
        if (!config.withBackground) {
            cardView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
        }

        if (config.withoutCardView) {
            cardView.visibility = View.GONE
        }

    }

    private fun initView() {
        // Config view
        configView()
    }

    private fun configView() {
        // content view
        contentView = binding.contentView
        cardView = binding.cardView

        // clicks
        binding.closeButton.setOnClickListener {
            scxLog("doClose")
            // Before setup(dialog) runs, dialog is null and the button does nothing.
            dialog?.dismiss()
        }

    }

    private fun scxLog(name: String, vararg args: Pair<String, Any?>) {
        // Example: "config" to c logs "PopupView.setup config=…", with pairs joined by ", ".
        timber.log.Timber.d("PopupView.$name ${args.joinToString { "${it.first}=${it.second}" }}")
    }
}
