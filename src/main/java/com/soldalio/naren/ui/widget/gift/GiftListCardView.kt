/*
 * Shows a titled card with a four-column grid of gifts and passes the user's choices to a chat
 * input bar. Gifts load only after setChatInputBarView attaches a bar whose relation is known, and
 * they are then fetched for that relation's related_user_id. A tap on a grid item pushes the gift
 * into the currentGift relay. The card's subscription to that relay hands each non-null gift to
 * the bar's didSelectGiftForSend callback. Title bar taps go both to didTapActionHandler and to
 * the attached bar.
 */
package com.soldalio.naren.ui.widget.gift

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.jakewharton.rxrelay3.BehaviorRelay
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.databinding.WidgetGiftListCardViewBinding
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.ui.widget.chat.ChatInputBarView
import com.soldalio.naren.ui.widget.common.BaseLinearLayout

class GiftListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): BaseLinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetGiftListCardViewBinding.inflate(layoutInflater, this, true)
    private lateinit var mRecyclerView: RecyclerView

    /**
     * The card and every item view share this relay, and it holds the last picked gift. It starts
     * empty, so the subscription made in init receives nothing until a tap. Relays do not filter
     * repeats, so tapping the same gift again emits it again and it is forwarded again.
     */
    private val currentGift: BehaviorRelay<GiftModel?> = BehaviorRelay.create<GiftModel?>()

    private val adapter: RecyclerListAdapter = RecyclerListAdapter(null, currentGift)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var didTapActionHandler: ((String) -> Unit)? = null

    var inputBarView: ChatInputBarView? = null

    init {
        timber.log.Timber.d("GiftListCardView")
        initView()
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        configView()
    }

    private fun initTitleBar() {
        val titleBar = binding.titleBar
        titleBar.titleView.text = "赠送礼物"
        titleBar.setRightIcon(R.drawable.navigation_icon_guarding)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onTitleClick(v: View) {
                // Title taps are ignored.
            }

            // Reports "back" to the handler first, then asks the input bar, if one is attached, to
            // react as it does to its plus button.
            override fun onLeftClick(v: View) {
                didTapAction("back")
                inputBarView?.onTapPlusButton()
            }

            // The "guarding" action goes both to the handler and to the input bar's action-bar
            // handling.
            override fun onRightClick(v: View) {
                didTapAction("guarding")
                inputBarView?.doHandleChatActionViaActionBar("guarding")
            }
        })
    }

    private fun initRecyclerView() {
        mRecyclerView = binding.rv
        val ctx = binding.root.context
        mRecyclerView.apply {
            layoutManager = GridLayoutManager(ctx, 4)

            // Converts dp to pixels by display density and truncates the result. At density 2.0
            // the grid's outer edges get 36 px and the gaps between cells get 20 px.
            val edgePadding =
                (18 * this@GiftListCardView.context.resources.displayMetrics.density).toInt()
            val itemSpacing =
                (10 * this@GiftListCardView.context.resources.displayMetrics.density).toInt()
            val itemDecoration = SpacingItemDecoration(
                Spacing(itemSpacing, itemSpacing,
                    Rect(edgePadding, edgePadding, edgePadding, edgePadding))
            )
            addItemDecoration(itemDecoration)

            adapter = this@GiftListCardView.adapter
        }
    }

    private fun configView() {
        // Every gift picked in the grid is forwarded for sending.
        currentGift.subscribe {
            if (it != null)
                didSelectGift(it)
        }
    }

    /**
     * Only this setter triggers a load; assigning inputBarView directly does not. Calling it again
     * refetches gifts for the new bar's relation.
     */
    fun setChatInputBarView(inputBarView: ChatInputBarView?) {
        this.inputBarView = inputBarView
        fetchData()
    }

    /**
     * Nothing is requested when no bar is attached or the bar has no relation, so the grid keeps
     * whatever list it already shows.
     */
    private fun fetchData() {
        val relation = inputBarView?.relation
        timber.log.Timber.v("inputBarView.relation: ${inputBarView?.relation}, ${inputBarView}")
        if (relation != null) {
            CoreApplication.instance().appManager().fetchGiftList(relation.related_user_id, {
                populate(it)
            })
        }
    }

    /**
     * Replaces the whole grid content with the fetched gifts rather than appending to it.
     */
    private fun populate(data: List<GiftModel>) {
        adapter.setList(data)
    }

    fun didTapAction(identifier: String) {
        didTapActionHandler?.invoke(identifier)
    }

    /**
     * Does nothing when no input bar or no send callback is set.
     */
    fun didSelectGift(gift: GiftModel) {
        inputBarView?.didSelectGiftForSend?.invoke(gift)
    }

    class RecyclerListAdapter(
        data: List<GiftModel>?,
        val currentGift: BehaviorRelay<GiftModel?>,
    ) : BaseQuickAdapter<GiftModel, BaseViewHolder>(
        R.layout.recycler_gift_list_item_view, null
    ) {

        /**
         * Runs on every bind, so the handler is set again each time a reused view shows a new row.
         * Null selections are dropped before they reach the relay.
         */
        override fun convert(holder: BaseViewHolder, item: GiftModel) {
            val giftListItemView: GiftListItemView =
                holder.getView<GiftListItemView>(R.id.giftListItemView)

            giftListItemView.setCurrentGift(currentGift)

            giftListItemView.populate(item)

            giftListItemView.didSelectGiftHandler = {
                timber.log.Timber.v("didSelectGiftHandler $it")
                if (it != null) currentGift.accept(it)
            }
        }
    }
    
}
