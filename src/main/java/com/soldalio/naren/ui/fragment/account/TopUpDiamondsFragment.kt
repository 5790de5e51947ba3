/*
 * Shows diamond top-up products as tappable rows and a two-option payment selector, and starts a
 * purchase when a row is tapped. initData fetches the product list and stores it in diamondsList,
 * then calls populate. initEvent also calls populate each time the current user becomes non-null.
 * The isPopulated flag means the rows are built only once, and only after the list has arrived.
 * initView sets the default payment choice in selectedItemData, and doTopUp reads it when a row is
 * tapped.
 */
package com.soldalio.naren.ui.fragment.account

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.core.content.ContextCompat

import com.soldalio.naren.R
import app.common.AuthManager2 as AuthManager
import app.common.DiamondManager
import app.common.PaymentMethod as PaymentMethodType
import app.common.StoreManager
import app.common.fetchStoreDiamondsList
import app.common.ToastManager
import com.soldalio.naren.databinding.FragmentTopUpDiamondsBinding
import com.soldalio.naren.model.DiamondProductModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.widget.InfoRowView
import com.soldalio.naren.ui.widget.group.SelectableItemData

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

@AndroidEntryPoint
class TopUpDiamondsFragment : Hilt_TopUpDiamondsFragment() {

    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var storeManager: StoreManager
    @Inject
    lateinit var diamondManager: DiamondManager

    lateinit var binding: FragmentTopUpDiamondsBinding

    /**
     * Stays null until the fetch succeeds, and populate does nothing while it is null.
     */
    private var diamondsList: List<DiamondProductModel>? = null

    /**
     * initView sets this to the first payment option, and the group's select handler replaces it
     * later.
     */
    private var selectedItemData: SelectableItemData? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopUpDiamondsBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        diamondManager.fetchStoreDiamondsList(success = { list ->
            diamondsList = list
            populate()
        })
    }

    /**
     * populate can be reached from both the fetch callback and the user observer. Once this flag
     * is set, every later call skips the loop, so rows are never added twice.
     */
    private var isPopulated = false
    fun populate() {
        // to avoid populate products multiple times
        diamondsList?.let { list ->
            if (!isPopulated) {
                isPopulated = true
                for ((index, item) in list.withIndex()) {
                    logd { "item: $item" }
                    val rootView = binding.root.context
                    val view = InfoRowView(rootView).apply {
                        clipChildren = false
                        clipToPadding = false
                    }
                    binding.diamondsButtonContainer.addView(view, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { weight = 1f })

                    // Spacers go only between rows. For three products, spacers follow the rows at
                    // index 0 and 1, so the container gets five children.
                    if (index < (list.size - 1)) {
                        binding.diamondsButtonContainer.addView(Space(context), LinearLayout.LayoutParams(
                            15.dpToPixels(binding.root.context).toInt(), 15.dpToPixels(binding.root.context).toInt()
                        ))
                    }

                    view.setIconImageViewResource(R.drawable.popup_icon_diamond)
                    view.setTitleText(item.diamonds.toString())
                    view.setSubtitleText(item.gift_text)
                    view.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    // Highlighted products get a light blue subtitle, and all others get the
                    // regular light color.
                    view.subtitleTextView.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            if (item.is_highlight) R.color.textLightBlue else R.color.textLight
                        )
                    )
                    view.setDetailText(item.price_text)

                    // Each listener captures its own item, so a tap buys the product on that row.
                    view.onClick(View.OnClickListener {
                        doTopUp(item)
                    })
                }
            }
        }
    }

    private fun doTopUp(product: DiamondProductModel) {
        // Nothing happens when the selected value is not a PaymentMethodType or when the product
        // has no product_id.
        requireCommonActivity().also { activity ->
            when (val payment = selectedItemData?.value) {
                is PaymentMethodType -> {
                    product.product_id?.also { productId ->
                        logd { "doTopUp: $productId, payment: $payment" }
                        ToastManager.show("${payment} -> $productId")
                        // The toast shows the payment method and product id just before the order
                        // call.
                        storeManager.autoBuyDiamondsOrder(activity, productId, payment)
                    }
                }
            }
        }
    }

    override fun initEvent() {
        // observe user
        autoSubscribe(authManager.currentUser) { user ->
            user?.also {
                logi { "currentUser changed: $it" }
                populate()
            }
        }
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        val selectableItems = ArrayList<SelectableItemData>().apply {
            // The also block makes the first option the default selection before the group
            // receives its items.
            add(SelectableItemData("微信支付", PaymentMethodType.WECHAT_APP).also { selectedItemData = it })
            add(SelectableItemData("支付宝", PaymentMethodType.ALIPAY_APP))
        }
        binding.selectableGroupView.apply {
            orientation = LinearLayout.HORIZONTAL
            setItems(selectableItems, selectedItemData?.value as PaymentMethodType?, false)
            // Selecting an option replaces the stored choice. Unselecting only logs, so
            // selectedItemData keeps the last chosen option.
            didSelectHandler = { data ->
                logd { "select data: $data" }
                selectedItemData = data
            }
            didUnselectHandler = { data ->
                logi { "unselect data: $data" }
            }
        }

    }
}
