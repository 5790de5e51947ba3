/*
 * A card that shows a four-column grid of gifts loaded for the related user of an attached chat
 * input bar. After construction, setChatInputBarView must be called: it stores the bar and, if the
 * bar has a relation, gives the bar to the adapter and requests the list, whose callback fills the
 * adapter. Every bound item view shares the currentGift relay. A tap pushes the gift into the
 * relay, and this view's subscription forwards it to the bar's didSelectGiftForSend. The title bar
 * buttons report "back" or "gift" to didTapActionHandler and then call into the bar.
 */
package com.soldalio.naren.ui.widget.gift

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldalio.naren.databinding.WidgetGiftListCardViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.jakewharton.rxrelay3.BehaviorRelay
import com.soldalio.naren.R
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.ui.widget.chat.ChatInputBarView
import com.soldalio.naren.ui.widget.common.BaseLinearLayout
import com.hjq.bar.OnTitleBarListener
import timber.log.Timber

class GuardingGiftListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    var didTapActionHandler: ((String) -> Unit)? = null

    var inputBarView: ChatInputBarView? = null

    val binding = WidgetGiftListCardViewBinding.inflate(layoutInflater, this, true)

    /**
     * The relay starts empty and replays its latest value to each new subscriber. The adapter and
     * every item view share this same instance, so the selected gift is held in one place.
     */
    val currentGift: BehaviorRelay<GiftModel?> = BehaviorRelay.create<GiftModel?>()

    // inputBarView is still null here; it is handed to the adapter again in fetchData
    val adapter = RecyclerListAdapter(null, inputBarView, currentGift)

    lateinit var mRecyclerView: RecyclerView

    init {
        Timber.d("GuardingGiftListCardView")
        initView()
    }

    private fun initView() {
        configView()
    }

    private fun configView() {
        initTitleBar()
        initRecyclerView()
        // Subscribed during init, before any item exists. Null values are skipped here, and the
        // item handler only ever pushes non-null gifts.
        currentGift.subscribe { gift ->
            if (gift != null) {
                didSelectGift(gift)
            }
        }
    }

    private fun initTitleBar() {
        val titleBar = binding.titleBar
        titleBar.titleView.text = "\u5b88\u62a4\u90a3\u4eba"
        titleBar.setRightIcon(R.drawable.navigation_icon_gift)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // The handler is told about each tap before the input bar is called, and the bar call
            // is skipped when no bar is set.
            override fun onLeftClick(v: View) {
                didTapAction("back")
                inputBarView?.onTapPlusButton()
            }

            override fun onRightClick(v: View) {
                didTapAction("gift")
                inputBarView?.doHandleChatActionViaActionBar("gift")
            }

            override fun onTitleClick(v: View) {
            }
        })
    }

    private fun initRecyclerView() {
        val rv = binding.rv
        mRecyclerView = rv
        rv.layoutManager = GridLayoutManager(binding.root.context, 4)
        // Dips are converted to pixels with truncation. At density 2.0, the outer edge is 36 px
        // and the gaps between cells are 20 px.
        val edge = (18 * context.resources.displayMetrics.density).toInt()
        val horizontal = (context.resources.displayMetrics.density * 10f).toInt()
        val vertical = (10f * context.resources.displayMetrics.density).toInt()
        val spacing = Spacing(horizontal, vertical, Rect(edge, edge, edge, edge))
        mRecyclerView.addItemDecoration(SpacingItemDecoration(spacing))
        mRecyclerView.adapter = adapter
    }

    fun setChatInputBarView(inputBarView: ChatInputBarView?) {
        this.inputBarView = inputBarView
        fetchData()
    }

    private fun fetchData() {
        Timber.v("inputBarView.relation: ${inputBarView?.relation}, $inputBarView")
        val relation = inputBarView?.relation
        // With no bar or no relation, nothing is requested and the grid keeps whatever list it
        // had.
        if (relation != null) {
            // Set before the fetch so that rows bound after populate can read the relation.
            adapter.inputBarView = inputBarView
            CoreApplication.instance.appManager.fetchGuardingGiftList(relation.related_user_id, { populate(it) })
        }
    }

    private fun populate(data: List<GiftModel>) {
        // setList replaces the whole list and rebinds the visible rows.
        adapter.setList(data)
    }

    private fun didSelectGift(gift: GiftModel) {
        inputBarView?.didSelectGiftForSend?.invoke(gift)
    }

    fun didTapAction(identifier: String) {
        didTapActionHandler?.invoke(identifier)
    }

    class RecyclerListAdapter(
        list: List<GiftModel>?,
        var inputBarView: ChatInputBarView?,
        val currentGift: BehaviorRelay<GiftModel?>
    ) : BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.recycler_gift_guarding_list_item_view, null) {

        override fun convert(holder: BaseViewHolder, item: GiftModel) {
            val view = holder.getView<GuardingGiftListItemView>(R.id.giftListItemView)
            // Holders are recycled, so each bind hands over the shared relay and overwrites the
            // previous handler. This keeps a tap tied to the item now shown.
            view.setCurrentGift(currentGift)
            view.populate(item, inputBarView?.relation)
            view.didSelectGiftHandler = { gift: GiftModel? ->
                Timber.v("didSelectGiftHandler $gift")
                if (gift != null) currentGift.accept(gift)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
