/*
 * Shows a star toggle for a user profile and keeps its icon in step with the user's star flag.
 * populate stores the user and draws the icon from has_star. A tap goes to didTapAction, which
 * asks the app's user manager to add or remove the star; its completion callback then updates both
 * the icon and the model.
 */
package com.soldalio.naren.ui.widget.user

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import com.soldalio.naren.R
import app.common.AlertManager
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.databinding.WidgetUserProfileStarViewBinding
import com.soldalio.naren.model.UserModel
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import timber.log.Timber

class UserProfileStarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    var data: UserModel? = null
    private var isStar: Boolean = false

    var currentUserId = 0

    /**
     * Declared above the init block so the binding already exists when configView reads its button
     * from it.
     */
    private val binding: WidgetUserProfileStarViewBinding = WidgetUserProfileStarViewBinding.inflate(layoutInflater, this, true)

    private lateinit var imageButton: ImageButton

    /**
     * isStar picks the branch a tap takes, so it must match the icon: true shows icon_star_active,
     * and the next tap asks to remove.
     */
    fun setIsStar(isStar: Boolean) {
        this.isStar = isStar
        setImageRes(if (isStar) R.drawable.icon_star_active else R.drawable.icon_star_inactive)
    }

    fun populate(user: UserModel) {
        data = user
        setIsStar(user.has_star)
    }

    fun setImageRes(res: Int) {
        imageButton.setImageResource(res)
    }

    init {
        Timber.d("UserProfileStarView")
        isClickable = true
        isFocusable = true
        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        Timber.d("UserProfileStarView.configView")
        imageButton = binding.imageButton
        imageButton.setOnClickListener {
            didTapAction()
        }
    }

    // Toggles the star: removing asks for confirmation first, adding happens at once.
    private fun didTapAction() {
        val user = data
        if (user != null) {
            if (isStar) {
                AlertManager.showConfirm("移除星标关注", "确认移除？", {
                    CoreApplication.instance.userManager.doRemoveStarUser(user) {
                        setIsStar(false)
                        // The icon and the model's flag change only inside the callback given to
                        // the user manager.
                        user.has_star = false
                    }
                })
            } else {
                val userManager = CoreApplication.instance.userManager
                userManager.doAddStarUser(user) {
                    setIsStar(true)
                    user.has_star = true
                }
            }
        }
    }

}
