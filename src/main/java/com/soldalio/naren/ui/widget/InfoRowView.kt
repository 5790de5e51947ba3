/*
 * Builds a clickable list row that shows a title, a subtitle, detail text, an optional detail
 * button, a left icon, a right indicator and a badge, and can swap in a single-line or multi-line
 * edit field. The constructor inflates the binding, and init then caches the child views, wires
 * the detail button to didTapDetailButtonHandler and wraps the row click listener. It then reads
 * the XML attributes and pushes them through the public setters. The rowType string is shared
 * state that later calls read. setRowType must run before setTitleText and setDetailTextColor for
 * the hint and color to reach the edit field.
 */
package com.soldalio.naren.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.soldalio.naren.R
import com.soldalio.naren.databinding.WidgetInfoRowViewBinding
import app.common.BadgeManager
import com.soldalio.naren.ui.widget.button.SmallButton
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import q.rorbin.badgeview.QBadgeView
import timber.log.Timber

/**
 * Rows with title and subtitle
 */
class InfoRowView @JvmOverloads constructor(
 context: Context,
 attrs: AttributeSet? = null,
 defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    // region Properties

    private val binding = WidgetInfoRowViewBinding.inflate(layoutInflater, this, true)

    /**
     * Compared against "editText" and "editTextMultiLine"; any other value, including null, leaves
     * the row in plain text mode.
     */
    private var rowType: String? = null
    /**
     * These hold values read from XML in initView only; the public setters take parameters and
     * never write them back.
     */
    private var titleText: String? = null
    private var subtitleText: String? = null
    private var detailText: String? = null
    private var detailButtonText: String? = null
    // Int.MIN_VALUE means "not set"
    private var imageSrc: Int = Int.MIN_VALUE
    /**
     * Defaults to true, so the right indicator shows unless XML turns it off.
     */
    private var showRightIndicator: Boolean = true
    /**
     * Int.MIN_VALUE is also the default passed to getColor, so a missing attribute leaves the
     * sentinel and initView skips that color setter.
     */
    private var titleTextColor: Int = Int.MIN_VALUE
    private var subtitleTextColor: Int = Int.MIN_VALUE
    private var detailTextColor: Int = Int.MIN_VALUE

    /**
     * Created on first access, and setBadgeNumber touches it in both branches, so even hiding the
     * badge creates it.
     */
    private val badgeView: QBadgeView by lazy {
        val badgeView = BadgeManager.INSTANCE.createBadgeView(context, binding.badgeFrameLayoutView, true)
        badgeView.setBadgeNumber(20)
        badgeView
    }

    /**
     * Assigned in initView during init; binding is ready by then because its initializer is
     * declared above the init block and runs first.
     */
    private lateinit var iconImageView: ImageView
    private lateinit var rightIconImageView: ImageView
    /**
     * Readable by callers but only assigned here, from the binding.
     */
    lateinit var titleTextView: TextView
        private set
    lateinit var subtitleTextView: TextView
        private set
    lateinit var detailTextView: TextView
        private set
    lateinit var detailButton: SmallButton
        private set
    private lateinit var extraContentArea: LinearLayout

    /**
     * Closure to handle Did Tap Detail Button actions
     */
    var didTapDetailButtonHandler: (() -> Unit)? = null

    // endregion

    // region Lifecycle

    init {
        Timber.d("InfoRowView")

        // Lets the whole row take taps and focus, which the wrapped click listener relies on.
        isClickable = true
        isFocusable = true

        initView(attrs)
    }

    /**
     * Returns the field that matches rowType, or null for any other row type.
     */
    fun getEditText(): AppCompatEditText? {
        var result: AppCompatEditText? = null

        if (rowType == "editText") {
            result = binding.editTextSingleLine
        } else if (rowType == "editTextMultiLine") {
            result = binding.editTextMultiLine
        }

        return result
    }

    /**
     * Reads the text of whichever edit field rowType selects; it is null when the type matches
     * neither field or the field has no text.
     */
    fun getEditTextValue(): String? {
        if (rowType == "editText") {
            val editText = binding.editTextSingleLine
            return if (editText.text != null) editText.text.toString() else null
        } else if (rowType == "editTextMultiLine") {
            val editText = binding.editTextMultiLine
            return if (editText.text != null) editText.text.toString() else null
        }

        return null
    }

    // region Badge

    fun setBadgeNumber(badgeNumber: Int) {
        // Zero and negative counts both take the hide path.
        if (badgeNumber > 0) {
            with(binding) {

                badgeFrameLayoutView.visibility = View.VISIBLE

                badgeView.setBadgeNumber(badgeNumber)

            }

        } else {
            badgeView.hide(false)
            binding.badgeFrameLayoutView.visibility = View.GONE
        }

    }

    // endregion

    // endregion

    // region Initialization

    private fun initView(attrs: AttributeSet?) {

        iconImageView = binding.iconImageView

        rightIconImageView = binding.rightIconImageView

        titleTextView = binding.titleTextView

        subtitleTextView = binding.subtitleTextView

        detailTextView = binding.detailTextView

        detailButton = binding.detailButton

        extraContentArea = binding.extraContentArea

        // The handler is read at tap time, so it can be assigned after construction.
        detailButton.onClick {
            didTapDetailButtonHandler?.invoke()
        }

        // Passing null still installs the wrapping listener, so a tap focuses the edit field even
        // when no caller listener is set.
        setOnClickListener(null)

        // Without attrs the setters never run, and every view keeps the state from the layout.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.InfoRowView, 0, 0)
            // indices into R.styleable.InfoRowView
            rowType = typedArray.getString(4)
            titleText = typedArray.getString(8)
            subtitleText = typedArray.getString(6)
            detailText = typedArray.getString(1)
            detailButtonText = typedArray.getString(0)

            imageSrc = typedArray.getResourceId(3, imageSrc)
            showRightIndicator = typedArray.getBoolean(5, showRightIndicator)

            titleTextColor = typedArray.getColor(9, titleTextColor)
            subtitleTextColor = typedArray.getColor(7, subtitleTextColor)
            detailTextColor = typedArray.getColor(2, detailTextColor)

            // All values are copied into fields before recycling, because the TypedArray must not
            // be used afterwards.
            typedArray.recycle()

            // The row type is applied first so that setTitleText can copy the title into the edit
            // field hint.
            setRowType(rowType)
            setTitleText(titleText)
            setSubtitleText(subtitleText)
            setDetailText(detailText)
            setDetailButtonText(detailButtonText)
            // An absent image leaves Int.MIN_VALUE, which hides the icon.
            setIconImageViewResource(imageSrc)
            setShowRightIndicator(showRightIndicator)

            // Colors are applied only when the attribute was present; otherwise the layout's
            // colors stay.
            if (titleTextColor != Int.MIN_VALUE) {
                setTitleTextColor(titleTextColor)
            }
            if (subtitleTextColor != Int.MIN_VALUE) {
                setSubtitleTextColor(subtitleTextColor)
            }
            if (detailTextColor != Int.MIN_VALUE) {
                setDetailTextColor(detailTextColor)
            }
        }

    }

    // endregion

    // region Public Functions

    /**
     * Add an optional extra content view
     */
    fun addExtraContentView(view: View) {

        (view.parent as? ViewGroup)?.removeView(view)  // detach the view from its current parent
        // The area becomes visible once a view is added, and nothing in this class hides it again.
        extraContentArea.addView(view)
        extraContentArea.visibility = View.VISIBLE

    }

    /**
     * This goes through the overridden setOnClickListener, so edit field focusing still happens
     * before block runs.
     */
    fun onClick(block: OnClickListener) {
        setOnClickListener(block)
    }

    // endregion

    // region Setters

    // region Text

    fun setTitleText(titleText: String?) {
        // Non-null text is set without changing visibility, so in editText mode the title view
        // stays GONE and the text serves as the hint.
        if (titleText != null) {
            titleTextView.text = titleText

            if (rowType == "editText") {
                binding.editTextSingleLine.hint = titleText
            } else if (rowType == "editTextMultiLine") {
                binding.editTextMultiLine.hint = titleText
            }

        } else {
            // INVISIBLE keeps the title's space in the layout, unlike the subtitle and detail
            // setters, which use GONE.
            titleTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Toggles both ways, so the button can be shown again after being hidden.
     */
    fun setDetailButtonText(buttonText: String?) {
        if (buttonText != null) {
            detailButton.visibility = View.VISIBLE
            detailButton.setButtonTitleText(buttonText)
        } else {
            detailButton.visibility = View.GONE
        }
    }

    fun setDetailText(detailText: String?) {
        if (detailText != null) {
            detailTextView.visibility = View.VISIBLE
            detailTextView.text = detailText
        } else {
            detailTextView.visibility = View.GONE
        }
    }

    /**
     * A null subtitle removes it from the layout with GONE.
     */
    fun setSubtitleText(subtitleText: String?) {
        if (subtitleText != null) {
            subtitleTextView.text = subtitleText
        } else {
            subtitleTextView.visibility = View.GONE
        }
    }

    // endregion

    // region Image

    fun setIconImageViewResource(imageResourceId: Int) {
        // Int.MIN_VALUE is the unset marker shared with the imageSrc default.
        if (imageResourceId != Int.MIN_VALUE) {
            iconImageView.setImageResource(imageResourceId)
        } else {
            iconImageView.visibility = View.GONE
        }
    }

    // endregion

    // region Others

    fun setRowType(rowType: String?) {
        // Stored before the checks, so getEditText, getEditTextValue and onClicked follow the new
        // value even when it matches neither type.
        this.rowType = rowType

        if (rowType != null) {
            // The single-line mode hides the title and subtitle; the multi-line mode only shows
            // its container and keeps both labels.
            if (rowType == "editText") {
                binding.editTextSingleLine.visibility = View.VISIBLE

                binding.titleTextView.visibility = View.GONE

                binding.subtitleTextView.visibility = View.GONE

            } else if (rowType == "editTextMultiLine") {
                binding.editTextMultiLineContainer.visibility = View.VISIBLE
            }
        }
    }

    fun setShowRightIndicator(isShow: Boolean) {
        // The when covers both Boolean values, so no else branch is needed.
        val visibility = when(isShow) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        rightIconImageView.visibility = visibility
    }

    fun setTitleTextColor(color: Int) {
        titleTextView.setTextColor(color)
    }

    fun setSubtitleTextColor(color: Int) {
        subtitleTextView.setTextColor(color)
    }

    /**
     * In edit modes the detail color is also applied as the edit field's text color.
     */
    fun setDetailTextColor(color: Int) {
        detailTextView.setTextColor(color)
        if (rowType == "editText") {
            binding.editTextSingleLine.setTextColor(color)
        } else if (rowType == "editTextMultiLine") {
            binding.editTextMultiLine.setTextColor(color)
        }
    }

    /**
     * Each listener, null included, is wrapped so that onClicked runs first and the caller's
     * listener l runs second.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onClicked()

                l?.onClick(v)
            }
        })
    }

    /**
     * Moves focus to the active edit field when the row is tapped; other row types do nothing
     * here.
     */
    private fun onClicked() {
        if (rowType == "editText") {
            binding.editTextSingleLine.requestFocus()
        } else if (rowType == "editTextMultiLine") {
            binding.editTextMultiLine.requestFocus()
        }
    }

    // endregion

    // endregion

}
