/*
 * Shows one chat thread between the signed-in user and a related user. It gets a RelationModel, or
 * only its id, from the launching intent, loads the thread's messages, turns each MessageModel
 * into a cell entity and renders the cells with one item binder per cell class. Outgoing messages
 * appear at once as loading cells. They are filed in localMessageGroupMap under the id of the last
 * server message at send time, and stay in sendingQueue until chatManager reports success or
 * failure. New messages are polled through fetchNewData, using lastMessageId from response meta as
 * the cursor, while the isFetching* flags stop overlapping requests of the same kind.
 */
package com.soldalio.naren.ui.fragment.chat

import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.github.ybq.android.spinkit.SpinKitView
import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.R
import app.common.AppManager
import app.common.CallType
import app.common.ChanceManager
import app.common.ChatManager
import app.common.CommonMessage
import app.common.JsonManager
import app.common.ToastManager
import app.common.sendMessageToServer
import app.common.showChance
import app.common.TrtcManager
import com.soldalio.naren.databinding.FragmentChatConversationBinding
import com.soldalio.naren.model.ChanceModel
import com.soldalio.naren.model.ChanceType
import com.soldalio.naren.model.DataModel
import com.soldalio.naren.model.GiftModel
import com.soldalio.naren.model.MessageModel
import com.soldalio.naren.model.MessageModelType
import com.soldalio.naren.model.MessageThreadModel
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.model.UserModel
import app.network.Network
import com.soldalio.naren.network.NetworkDataArrayResponse
import com.soldalio.naren.network.NetworkDataResponse
import com.soldalio.naren.network.NetworkError
import app.network.NetworkResponse
import recycler.entity.AnnouncementMessageCellEntity
import recycler.entity.LeftGiftMessageCellEntity
import recycler.entity.LeftIconMessageCellEntity
import recycler.entity.LeftImageMessageCellEntity
import recycler.entity.LeftStatusMessageCellEntity
import recycler.entity.LeftTextMessageCellEntity
import recycler.entity.MessageCellEntity
import recycler.entity.RightGiftMessageCellEntity
import recycler.entity.RightIconMessageCellEntity
import recycler.entity.RightImageMessageCellEntity
import recycler.entity.RightStatusMessageCellEntity
import recycler.entity.RightTextMessageCellEntity
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import com.soldalio.naren.ui.widget.AvatarView
import com.soldalio.naren.ui.widget.chat.ChatMessageIconItemCardView
import app.util.JsonAccess
import app.model.TimeUtils
import app.extension.hideKeyboard
import app.extension.uri
import com.soywiz.klock.DateTimeTz as DateTime
import com.soywiz.klock.DateTimeRange
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ChatConversationFragment : Hilt_ChatConversationFragment() {

    /**
     * Single adapter for the whole list. Its binders are registered in initRecyclerViewAdapter and
     * its rows are rebuilt by populateMessages or appended by populateNewMessages.
     */
    val mAdapter = CommonAdapter()

    lateinit var binding: FragmentChatConversationBinding

    /**
     * Relation being chatted in. It stays null until initFromIntent parses it or onResume loads it
     * by id, and most methods below return early while it is null.
     */
    var data: RelationModel? = null
    /**
     * Relation id from the intent, kept only when positive. onResume prefers it over
     * data.relation_id.
     */
    var dataId: Int? = null
    /**
     * Both users are set by populate from the relation and handed to toCellEntity. While they are
     * still null, cells are built without them.
     */
    var user: UserModel? = null
    var related_user: UserModel? = null

    /**
     * Server messages, oldest first, so the last element is the newest. fetchData replaces the
     * list, fetchNewData appends to it, and getCurrentLastMessageId reads its end.
     */
    var messages: List<MessageModel> = ArrayList()

    /**
     * Each flag guards one request kind: the relation reload in onResume, the full thread load in
     * fetchData and the incremental poll in fetchNewData. Each is reset in both the success and
     * the failure callback.
     */
    var isFetchingRelationData = false
    var isFetchingHistoryData = false
    var isFetchingData = false
    private var isFetchingNewData = false

    var isUpFetchAndLoadMoreReady = false

    /**
     * Cursors taken from response meta by handleResponseMeta, which only ever lowers
     * firstMessageId and raises lastMessageId. While lastMessageId is null, fetchNewData falls
     * back to a full fetchData.
     */
    var firstMessageId: Int? = null
    var lastMessageId: Int? = null

    @Inject
    lateinit var network: Network

    @Inject
    lateinit var trtcManager: TrtcManager

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var chanceManager: ChanceManager

    @Inject
    lateinit var appManager: AppManager

    /**
     * Local cells waiting for server confirmation: every type except gift, exchangeContact,
     * voiceCall and videoCall. While this is non-empty, fetchNewData does nothing, so a poll
     * cannot interleave with a pending send.
     */
    var sendingQueue: MutableList<MessageCellEntity> = ArrayList()
    /**
     * Pending and failed local cells, keyed by the message_id of the last server message at send
     * time. Key 0 holds sends made while messages was empty (see getTopSendingQueue).
     * toMessageCellEntities places each group directly after its anchor message.
     */
    var localMessageGroupMap: MutableMap<Int, MutableList<MessageCellEntity>> = HashMap()
    /**
     * Server ids of messages this screen sent and already shows as local cells. fetchNewData drops
     * them from poll results so they are not shown twice; the list is reset when the key-0 group
     * is flushed.
     */
    var sentMessageModelIds: MutableList<Int> = ArrayList()

    /**
     * Binder adapter with load-more and up-fetch support. Row views are chosen by the exact class
     * of each data item.
     */
    class CommonAdapter : BaseBinderAdapter(), LoadMoreModule, UpFetchModule {
        // Message cells get an id derived from their identifier's hash, and any other item falls
        // back to its position. Two cells with the same identifier therefore report the same id.
        override fun getItemId(position: Int): Long {
            val item = data[position]
            if (item is MessageCellEntity) {
                return item.identifier.hashCode().toLong()
            }
            return position.toLong()
        }
    }

    /**
     * Load-more footer whose loading, complete, end and fail states all return the same emptyView
     * from empty_load_more_view, so the footer looks the same whatever state it is in.
     */
    class EmptyLoadMoreView : BaseLoadMoreView() {
        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.empty_load_more_view, parent, false)
        }
        override fun getLoadingView(holder: BaseViewHolder): View {
            return holder.getView(R.id.emptyView)
        }
        override fun getLoadComplete(holder: BaseViewHolder): View {
            return holder.getView(R.id.emptyView)
        }
        override fun getLoadEndView(holder: BaseViewHolder): View {
            return holder.getView(R.id.emptyView)
        }
        override fun getLoadFailView(holder: BaseViewHolder): View {
            return holder.getView(R.id.emptyView)
        }
    }

    /**
     * Two cells are the same row when their identifiers match, and unchanged when equals holds. A
     * cell that keeps its identifier but changes fields is therefore rebound in place rather than
     * replaced.
     */
    abstract class MessageCellDiffer<T : MessageCellEntity> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.identifier == newItem.identifier

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    /**
     * Base binder for all message rows. It inflates the outer container layout and, when
     * contentResourceId is given, inflates the content layout into that container's
     * R.id.contentContainer. convert then binds whichever known views the result contains.
     */
    abstract class CommonItemBinder<T : MessageCellEntity, VH : BaseViewHolder>(val layoutResourceId: Int, val contentResourceId: Int?) : BaseItemBinder<T, BaseViewHolder>() {

        /**
         * Weak reference back to the fragment, so binders held by the adapter do not keep it
         * alive. getDelegate returns null before setDelegate or after collection, and the taps and
         * card callbacks that go through it then do nothing.
         */
        var _delegate: WeakReference<ChatConversationFragment>? = null

        fun getDelegate(): ChatConversationFragment? {
            return _delegate?.get()
        }

        fun setDelegate(value: ChatConversationFragment) {
            _delegate = WeakReference(value)
        }

        /**
         * A fresh Differ on every call. addBinder calls it once per binder at registration.
         */
        fun getDiffer(): Differ<T> {
            return Differ()
        }

        /**
         * attachToRoot is true, so the content view becomes a child of the container FrameLayout
         * and the holder wraps the outer view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(layoutResourceId, parent, false)
            if (contentResourceId != null) {
                val containerView = view.findViewById<FrameLayout>(R.id.contentContainer)
                inflater.inflate(contentResourceId, containerView, true)
            }
            return BaseViewHolder(view)
        }

        /**
         * Every lookup uses getViewOrNull, so one method serves all container and content layouts,
         * and views a layout lacks are skipped. Each field is re-set on every bind because holders
         * are recycled between cells.
         */
        override fun convert(holder: BaseViewHolder, data: T) {
            val messageCellEntity: MessageCellEntity = data
            // Visibility follows isShowAlertIcon. The empty listener makes the icon take the tap
            // without doing anything.
            holder.getViewOrNull<ImageView>(R.id.alertIconButton)?.let {
                it.visibility = if (messageCellEntity.isShowAlertIcon) View.VISIBLE else View.GONE
                it.setOnClickListener {}
            }
            // Visibility follows isShowDangerIcon, and a tap is passed to the fragment's
            // messageCellDidTapDangerIconButton.
            holder.getViewOrNull<ImageView>(R.id.dangerIconButton)?.let {
                it.visibility = if (messageCellEntity.isShowDangerIcon) View.VISIBLE else View.GONE
                it.setOnClickListener {
                    getDelegate()?.messageCellDidTapDangerIconButton(holder, messageCellEntity)
                }
            }

            // The spinner tracks isLoading, which doSendingMessage sets and onMessageSentToServer
            // or onMessageSendFailed clears.
            holder.getViewOrNull<SpinKitView>(R.id.loadingView)?.let {
                val isShow = messageCellEntity.isLoading
                it.visibility = if (isShow) View.VISIBLE else View.GONE
                it.setOnClickListener {}
            }

            holder.getViewOrNull<FrameLayout>(R.id.contentContainer)?.setOnClickListener {}

            holder.getViewOrNull<AvatarView>(R.id.avatarView)?.let {
                it.setOnClickListener {}
                // The avatar is repopulated only when the cell carries a user; otherwise the view
                // is left as it is.
                val u = messageCellEntity.user
                if (u != null) {
                    it.populate(u)
                }
            }

            holder.getViewOrNull<TextView>(R.id.messageText)?.text = messageCellEntity.text

            // Gift rows show gift_message_text, or the fixed fallback text when it is null. The
            // icon is the guarding badge when isGuardingGift() holds and the gift badge otherwise.
            val messageModel = messageCellEntity.message
            if (messageModel != null) {
                messageModel.gift?.data?.let { gift ->
                    holder.getViewOrNull<TextView>(R.id.giftInfoTextView)?.text = gift.gift_message_text ?: "礼物"
                    holder.getViewOrNull<ImageView>(R.id.iconImageView)?.let {
                        it.setImageResource(if (gift.isGuardingGift()) R.drawable.icon_chat_badge_message_guarding else R.drawable.icon_chat_badge_message_gift)
                    }
                }
            }

            // For image rows the source is imageUrl with the message's image_width and
            // image_height. Without a URL, the size and uri come from message.image. If neither
            // exists, both sizes stay 0.
            holder.getViewOrNull<SimpleDraweeView>(R.id.imageView)?.let {
                when (messageCellEntity.type) {
                    MessageModelType.image -> {
                        val imageUrl = messageCellEntity.imageUrl
                        var width = 0f
                        var height = 0f
                        if (imageUrl != null) {
                            it.setImageURI(imageUrl)
                            width = messageCellEntity.message?.image_width ?: 0f
                            height = messageCellEntity.message?.image_height ?: 0f
                        } else {
                            messageCellEntity.message?.image?.let { image ->
                                width = image.width.toFloat()
                                height = image.height.toFloat()
                                it.setImageURI(image.uri())
                            }
                        }
                        Timber.v("originImageSize($width, $height)")

                        // Fit the image into 150x200 dp, keeping its aspect ratio
                        var displayWidth = width
                        var displayHeight = height
                        // Worked cases, with ratio = height/width. 120x180 fits within 150x200 and
                        // keeps its own size. 600x400 gives ratio 0.667 and displayHeight 100 ≤
                        // 200, so it shows at 150x100. 300x900 gives ratio 3, so displayHeight is
                        // 450 > 200 and displayWidth is 66.7, which lands in the last branch as
                        // 66.7x200.
                        if (width > 0 && height > 0) {
                            val heightToWidthRatio = height / width
                            displayHeight = 150f * heightToWidthRatio
                            displayWidth = 200f / heightToWidthRatio
                            Timber.v("imageSize(w$width, h$height), heightToWidthRatio=$heightToWidthRatio, expectImageSize(w$displayWidth, h$displayHeight)")
                            if (width <= 150f && height <= 200f) {
                                displayWidth = width
                                displayHeight = height
                            } else if (displayHeight <= 200f) {
                                displayWidth = 150f
                            } else if (displayWidth > 150f && width >= 150f && height >= 200f) {
                                displayWidth = 150f
                                displayHeight = 200f
                            } else {
                                displayHeight = 200f
                            }
                        }
                        Timber.v("imageSize: ($width, $height) -> ($displayWidth, $displayHeight)")

                        // Each side is at least 30 dp, and the dp value is truncated to an Int
                        // before it is scaled. For example, 66.7 dp at density 3 becomes 66 * 3 =
                        // 198 px, and an unknown 0x0 image becomes 30x30 dp.
                        val density = it.context.resources.displayMetrics.density
                        it.layoutParams.width = (Math.max(30f, displayWidth).toInt() * density).toInt()
                        it.layoutParams.height = (Math.max(30f, displayHeight).toInt() * density).toInt()
                        it.requestLayout()
                    }
                    // Gift rows load giftImageUrl into the same image view. If it is null, the
                    // view keeps whatever it showed before.
                    MessageModelType.gift -> {
                        messageCellEntity.giftImageUrl?.let { url ->
                            it.setImageURI(url)
                        }
                    }
                    else -> {}
                }
            }

            // The icon card gets fresh callbacks bound to the fragment on every bind. Chance
            // actions are forwarded only when a chance is present, call taps start a voice or
            // video call, and a successful exchange triggers fetchNewData(true).
            holder.getViewOrNull<ChatMessageIconItemCardView>(R.id.iconItemCardView)?.let { vv ->
                getDelegate()?.let { delegate ->
                    vv.chanceActionHandler = { action, block, chance -> chance?.let { delegate.chanceActionHandler?.invoke(action, block, it) } }
                    vv.activity = WeakReference(delegate.requireCommonActivity())
                    vv.relation = delegate.data
                    vv.didTapVoiceCallHandler = { delegate.makeCall(CallType.VOICE) }
                    vv.didTapVideoCallHandler = { delegate.makeCall(CallType.VIDEO) }
                    vv.onExchangeSuccessHandler = { delegate.fetchNewData(true) }
                }
                messageCellEntity.message?.let { model ->
                    vv.populate(model)
                }
            }

        }

        class Differ<T : MessageCellEntity> : MessageCellDiffer<T>()
    }

    /**
     * Uses the fragment's own layoutInflater. Everything below that reads binding relies on this
     * having run first.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatConversationBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A JsonDataException while parsing is only logged and leaves data unset, while other
     * IOExceptions from Moshi propagate to the caller. The id extra defaults to 0, and only
     * positive ids are kept. For example, an intent with only EXTRA_FRAGMENT_DATA_ID=42 leaves
     * data null and dataId 42 for onResume.
     */
    @Throws(IOException::class)
    override fun initFromIntent(intent: Intent) {
        super.initFromIntent(intent)
        val stringExtra = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", stringExtra ?: "<Null>")
        if (stringExtra != null) {
            val relationModel = try {
                JsonManager.getMoshi().adapter(RelationModel::class.java).fromJson(stringExtra)
            } catch (e: com.squareup.moshi.JsonDataException) {
                e.printStackTrace()
                null
            }
            Timber.d("relationModel: %s", relationModel)
            if (relationModel != null) {
                Timber.d("relationModel: %s", relationModel.relation_id)
                data = relationModel
            }
        }
        val intExtra = intent.getIntExtra("EXTRA_FRAGMENT_DATA_ID", 0)
        Timber.d("EXTRA_FRAGMENT_DATA_ID -> %s", intExtra)
        if (intExtra > 0) {
            dataId = intExtra
        }
    }

    /**
     * populate and fetchData both return early when the relation or its thread is missing. In that
     * case onResume's getRelation call fills data, populates the screen and starts the first
     * fetch.
     */
    override fun initData(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.initData(activity, view, savedInstanceState)
        setTitle("聊天")
        populate()
        fetchData()
    }

    /**
     * Polls for new messages on two triggers. A notification signal triggers a poll only while
     * this screen is visible. The shared timer triggers one on every count divisible by 12 (0, 12,
     * 24, …), whether or not the screen is visible.
     */
    override fun initEvent() {
        autoSubscribe(appGlobalState.newNotificationSignal) {
            Timber.d("newNotificationSignal")
            if (isViewControllerAppear()) {
                fetchNewData()
            }
        }
        autoSubscribe(appGlobalState.runningTimer) { count: Int ->
            Timber.d("timer ticked: $count")
            if (count % 12 == 0) {
                Timber.d("fetching new data every 12 secs, $count")
                fetchNewData()
            }
        }
    }

    /**
     * Each binder pairs a side-specific container with a content layout. Text, image, gift and
     * icon rows use the containers with an avatar, and status rows use the containers without one.
     */
    class LeftTextMessageItemBinder : CommonItemBinder<LeftTextMessageCellEntity, BaseViewHolder>(R.layout.message_cell_left_container_avatar, R.layout.message_cell_content_text_left) {
    }
    class RightTextMessageItemBinder : CommonItemBinder<RightTextMessageCellEntity, BaseViewHolder>(R.layout.message_cell_right_container_avatar, R.layout.message_cell_content_text_right) {
    }
    class LeftImageMessageItemBinder : CommonItemBinder<LeftImageMessageCellEntity, BaseViewHolder>(R.layout.message_cell_left_container_avatar, R.layout.message_cell_content_image) {
    }
    class RightImageMessageItemBinder : CommonItemBinder<RightImageMessageCellEntity, BaseViewHolder>(R.layout.message_cell_right_container_avatar, R.layout.message_cell_content_image) {
    }
    class LeftGiftMessageItemBinder : CommonItemBinder<LeftGiftMessageCellEntity, BaseViewHolder>(R.layout.message_cell_left_container_avatar, R.layout.message_cell_content_gift) {
    }
    class RightGiftMessageItemBinder : CommonItemBinder<RightGiftMessageCellEntity, BaseViewHolder>(R.layout.message_cell_right_container_avatar, R.layout.message_cell_content_gift) {
    }
    class LeftIconMessageItemBinder : CommonItemBinder<LeftIconMessageCellEntity, BaseViewHolder>(R.layout.message_cell_left_container_avatar, R.layout.message_cell_content_icon) {
    }
    class RightIconMessageItemBinder : CommonItemBinder<RightIconMessageCellEntity, BaseViewHolder>(R.layout.message_cell_right_container_avatar, R.layout.message_cell_content_icon) {
    }
    class LeftStatusMessageItemBinder : CommonItemBinder<LeftStatusMessageCellEntity, BaseViewHolder>(R.layout.message_cell_left_container, R.layout.message_cell_content_status) {
    }
    class RightStatusMessageItemBinder : CommonItemBinder<RightStatusMessageCellEntity, BaseViewHolder>(R.layout.message_cell_right_container, R.layout.message_cell_content_status) {
    }
    /**
     * Announcement rows use a single layout with no content container, so onCreateViewHolder skips
     * the nested inflate.
     */
    class AnnouncementMessageItemBinder : CommonItemBinder<AnnouncementMessageCellEntity, BaseViewHolder>(R.layout.message_cell_announcement, null) {
    }

    /**
     * The type parameter ties binder and entity class together, so a binder can only be registered
     * for the cell class it binds. The delegate is set before registration so the first bind can
     * already reach the fragment.
     */
    private fun <T : MessageCellEntity> addBinder(binder: CommonItemBinder<T, *>, type: Class<T>) {
        binder.setDelegate(this)
        mAdapter.addItemBinder(type, binder, binder.getDiffer())
    }

    override fun initRecyclerViewAdapter(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        addBinder(LeftTextMessageItemBinder(), LeftTextMessageCellEntity::class.java)
        addBinder(RightTextMessageItemBinder(), RightTextMessageCellEntity::class.java)
        // The adapter matches binders by the exact entity class, so each Left*/Right* cell class
        // that MessageModel.toCellEntity creates has its own binder.
        addBinder(LeftImageMessageItemBinder(), LeftImageMessageCellEntity::class.java)
        addBinder(RightImageMessageItemBinder(), RightImageMessageCellEntity::class.java)
        addBinder(LeftGiftMessageItemBinder(), LeftGiftMessageCellEntity::class.java)
        addBinder(RightGiftMessageItemBinder(), RightGiftMessageCellEntity::class.java)
        addBinder(LeftIconMessageItemBinder(), LeftIconMessageCellEntity::class.java)
        addBinder(RightIconMessageItemBinder(), RightIconMessageCellEntity::class.java)
        addBinder(LeftStatusMessageItemBinder(), LeftStatusMessageCellEntity::class.java)
        addBinder(RightStatusMessageItemBinder(), RightStatusMessageCellEntity::class.java)
        addBinder(AnnouncementMessageItemBinder(), AnnouncementMessageCellEntity::class.java)

        val headView: View = layoutInflater.inflate(R.layout.head_view, null, false)
        headView.findViewById<View>(R.id.iv)?.visibility = View.GONE
        headView.setOnClickListener {
        }

        // The safe call attaches nothing while mRecyclerView is still null, so the adapter appears
        // only once initRecyclerView has set it.
        mRecyclerView?.adapter = mAdapter

    }

    /**
     * Load-more is enabled but not automatic, its listener is empty, and it is not triggered on a
     * list shorter than the screen. The footer state is driven only by fetchNewData calling
     * loadMoreComplete or loadMoreFail.
     */
    override fun initRecyclerView(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val context = requireContext()
        mRecyclerView = binding.rvList
        mRecyclerView?.layoutManager = LinearLayoutManager(context)

        mAdapter.loadMoreModule.loadMoreView = EmptyLoadMoreView()
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
        }
        mAdapter.loadMoreModule.isAutoLoadMore = false
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * Called by icon-card cells through the binder's delegate. Set in initViews, the handler only
     * reacts to the "show_gift" action, which opens the input bar's gift panel.
     */
    var chanceActionHandler: ((String, ((Activity) -> Unit)?, ChanceModel) -> Unit)? = null

    /**
     * Each input-bar send path builds a MessageModel with id 0 and passes it to doSendingMessage.
     * Calls go straight to makeCall, and the plus button hides the keyboard first.
     */
    override fun initViews(
        activity: CommonFragmentActivity,
        view: View,
        savedInstanceState: Bundle?
    ) {
        setTitleBarRightButton(R.drawable.icon_user)

        chanceActionHandler = { action, activityHandler, chance ->
            Timber.v("action: $action")
            if (action == "show_gift") {
                binding.chatInputBarView.doHandlePlusAction("gift")
            }
        }

        // The profile card sits over the list at 0.9 alpha; onKeyboardChanged dims it to 0.2 while
        // the keyboard is shown and restores 0.9 afterwards.
        binding.chatProfileCardViewContainer.alpha = 0.9f
        binding.chatProfileCardViewContainer.setOnClickListener {
            Timber.v("chatProfileCardViewContainer.click")
            showInteractionFragment()
        }

        binding.chatInputBarView.relation = data
        binding.chatInputBarView.setActivity(requireCommonActivity())

        binding.chatInputBarView.didTapPlusButtonHandler = {
            hideKeyboard()
        }
        binding.chatInputBarView.chanceActionHandler = { action, completion, chance ->
            Timber.v("chanceActionHandler")
            this@ChatConversationFragment.runMainAfter(0.4) {

            }

        }
        binding.chatInputBarView.onSendMessageHandler = { message ->
            doSendingMessage(MessageModel(0, type = MessageModelType.text, body = message))
        }
        binding.chatInputBarView.didSelectImageForSend = { localMedia: LocalMedia ->
            doSendingMessage(MessageModel(0, type = MessageModelType.image, image = localMedia))
        }
        // A gift is sent only when is_available holds. Otherwise a warning card shows
        // unavailable_title, or the fixed fallback title, together with unavailable_description,
        // and nothing is sent.
        binding.chatInputBarView.didSelectGiftForSend = { giftModel: GiftModel ->
            if (giftModel.is_available) {
                val actionText = "送出礼物: ${giftModel.giftName}"
                CommonMessage.showTopCardSuccess(requireCommonActivity(), actionText)
                doSendingMessage(MessageModel(0, type = MessageModelType.gift, gift = DataModel(giftModel)))
            } else {
                val title = giftModel.unavailable_title ?: "当前无法操作"
                val message = giftModel.unavailable_description
                CommonMessage.showTopCardWarning(requireCommonActivity(), title, message)
            }
        }
        binding.chatInputBarView.didSelectExchangeContactForSend = { contactType ->
            doSendingMessage(MessageModel(0, type = MessageModelType.exchangeContact, contact_type = contactType))
        }

        binding.chatInputBarView.didIntendVoiceCallHandler = {
            makeCall(CallType.VOICE)
        }
        binding.chatInputBarView.didIntendVideoCallHandler = {
            makeCall(CallType.VIDEO)
        }

    }

    /**
     * Needs the relation and both its users, and silently does nothing if any is missing. The call
     * targets related_user, with user passed as the second argument.
     */
    private fun makeCall(type: CallType) {
        val r: RelationModel = data ?: return
        val user: UserModel = r.user?.data ?: return
        val related_user: UserModel = r.related_user?.data ?: return

        trtcManager.startCall(type, related_user, user, true)

    }

    /**
     * When the keyboard opens, the list scrolls to the bottom now and again 0.3 s later, so the
     * newest message is still in view if the list changes size in between.
     */
    override fun onKeyboardChanged(isPopup: Boolean, keyboardHeight: Int) {

        if (isPopup) {
            binding.chatProfileCardViewContainer.alpha = 0.2f

            val self = this
            self.scrollToBottom()

            runMainAfter(0.3) {
                self.scrollToBottom()
            }
        } else {
            binding.chatProfileCardViewContainer.alpha = 0.9f
        }

    }

    /**
     * Reloads the relation on every resume, preferring dataId, unless a reload is already running.
     * When data was null at the start of this call, the first thread load happens here after the
     * relation arrives. The delayed fetchNewData(true) falls back to fetchData while lastMessageId
     * is unknown.
     */
    override fun onResume() {
        super.onResume()

        val relationModelData = data
        val isDataEmpty = relationModelData == null
        val relationId = dataId ?: relationModelData?.relation_id
        if (relationId != null && relationId > 0) {
            Timber.d("dataId: $relationId")

            if (isFetchingRelationData) {
                Timber.d("fetching relation data in progress, stopped fetch again")
            } else {
                isFetchingRelationData = true
                network.request(
                    scopeProvider,
                    network.narenService.getRelation(relationId),
                    false,
                    success = { result: NetworkResponse<NetworkDataResponse<RelationModel>> ->
                        result.body?.data?.let {
                            data = it
                            populate()
                            if (isDataEmpty) {
                                fetchData()
                            }
                        }
                        isFetchingRelationData = false
                    },
                    failure = { _: NetworkError ->
                        isFetchingRelationData = false
                    }
                )
            }
        }

        runMainAfter(1.5) {
            fetchNewData(true)
        }

    }

    /**
     * Needs the relation, both users and the thread, and returns before changing anything if one
     * is missing. The list's top padding leaves room for the profile card: 135 dp with extra info,
     * 100 dp without. For example, 135 at density 2.75 gives 371 px.
     */
    fun populate() {
        val r: RelationModel = data ?: return
        val user: UserModel = r.user?.data ?: return
        val related_user: UserModel = r.related_user?.data ?: return
        val thread: MessageThreadModel = r.thread?.data ?: return

        binding.chatInputBarView.relation = r

        this.user = user
        this.related_user = related_user
        related_user.name?.let {
            setTitle(it)
        }

        (if (r.is_show_extra_info) 135 else 100).let {
            val scale = binding.rvList.context.resources.displayMetrics.density
            val pixels = (it * scale).toInt()
            binding.rvList.setPadding(
                binding.rvList.paddingLeft,
                pixels,
                binding.rvList.paddingRight,
                binding.rvList.paddingBottom
            )
        }

        binding.chatProfileCardView.populate(r)

        Timber.d("user: %s", user)
        Timber.d("related_user: %s", related_user)
        Timber.d("thread: %s", thread)

    }

    /** Puts the cells of older messages (the history up-fetch) above the ones shown. */
    fun populateHistoryMessages(historyMessages: List<MessageModel>) {
        val historyCells = ArrayList<MessageCellEntity>()
        // The time-gap tracking starts from null, so the first history message that has a time
        // always gets a time cell. The built cells are inserted at index 0, ahead of the current
        // rows.
        var previousMessageTime: DateTime? = null
        historyMessages.forEach { messageModel ->
            previousMessageTime = generateMessageEntities(historyCells, messageModel.toCellEntity(user, related_user), previousMessageTime)
        }
        mAdapter.addData(0, historyCells)
    }

    /**
     * Rebuilds every row from messages plus all local pending and failed cells, then scrolls to
     * the newest row and marks the chat read. It is used after a full fetch, after queuing a send
     * and after removing a cell.
     */
    fun populateMessages() {
        val messageCells: List<MessageCellEntity> = toMessageCellEntities(messages, lastMessageModel = null)
        mAdapter.setList(messageCells)
        scrollToBottom()

        updateLastRead()
    }

    /**
     * lastMessageModel lets the five-minute time-cell check carry on from the message already
     * shown last. The insert start is measured after addAll. For example, 10 existing rows plus 3
     * new rows without a header gives a size of 13 and a start of 10. If the list was empty
     * before, a full refresh follows instead.
     */
    private fun populateNewMessages(messages: List<MessageModel>, lastMessageModel: MessageModel?, isScrollToBottom: Boolean) {
        val newMessageCells: List<MessageCellEntity> = toMessageCellEntities(messages, lastMessageModel = lastMessageModel)
        mAdapter.data.addAll(newMessageCells)

        val oldSize = mAdapter.data.size
        val start = oldSize - newMessageCells.size + if (mAdapter.hasHeaderLayout()) 1 else 0
        mAdapter.notifyItemRangeInserted(start, newMessageCells.size)
        if (mAdapter.data.size == newMessageCells.size) {
            mAdapter.notifyDataSetChanged()
        }

        if (isScrollToBottom) {
            scrollToBottom()
        }
        updateLastRead()
    }

    /**
     * The target index adds one for a header layout, so it always points at the last data row.
     */
    private fun scrollToBottom() {
        val positionStart = if (mAdapter.hasHeaderLayout()) 1 else 0
        val index = positionStart + mAdapter.data.size - 1
        (mRecyclerView?.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            index, 0
        )
    }

    /**
     * Opens CommonFragmentActivity hosting InteractionFragment and passes the relation as JSON
     * under the same extra key that initFromIntent reads. If serialization throws
     * JsonDataException, the extra is put as null.
     */
    fun showInteractionFragment() {
        val d = data ?: return

        val context = requireCommonActivity()
        val intent = Intent(context, CommonFragmentActivity::class.java)
        intent.putExtra("FRAGMENT_CLASS", InteractionFragment::class.java.name)
        val modelJson = try {
            JsonManager.getMoshi().adapter(RelationModel::class.java).toJson(d)
        } catch (e: com.squareup.moshi.JsonDataException) {
            e.printStackTrace()
            null
        }
        intent.putExtra("EXTRA_FRAGMENT_DATA", modelJson)
        context.startActivity(intent)
    }

    /**
     * Returns the key-0 group, or a new unsaved list when there is none, so adding to the returned
     * list does not store anything.
     */
    fun getTopSendingQueue(): MutableList<MessageCellEntity> {
        return localMessageGroupMap[0] ?: ArrayList()
    }

    /**
     * Appends an optional time cell, the cell itself and an optional notice cell. A cell without a
     * message is not added at all. A time cell is added when there is no previous time, when this
     * message is not later than it, or when the gap is at least 5 minutes. The returned time
     * advances only when a time cell is added, so gaps are measured from the last time cell. For
     * example, cells start at 10:00, 10:03 gets none (3 min), and 10:06 gets one (6 min after
     * 10:00).
     */
    fun generateMessageEntities(
        messageData: MutableList<MessageCellEntity>,
        messageCellEntity: MessageCellEntity,
        previousMessageTime: DateTime?
    ): DateTime? {
        var lastMessageTime: DateTime? = previousMessageTime
        val messageModelData = messageCellEntity.message
        messageModelData ?: return lastMessageTime

        val messageTime = messageModelData.getMessageTime()
        var needAddTimeCell = true
        if (messageTime != null && previousMessageTime != null && messageTime > previousMessageTime) {
            val diffMinutes = (messageTime - previousMessageTime).minutes
            Timber.d("diffMinutes: $diffMinutes, previousMessageTime: $previousMessageTime, messageTime: $messageTime")
            val needInsertMinutes = 5
            needAddTimeCell = diffMinutes >= needInsertMinutes
        }
        if (needAddTimeCell && messageModelData.getMessageTime() != null) {
            lastMessageTime = messageModelData.getMessageTime()
            val timeCell = messageModelData.toTimeCellEntity()
            if (timeCell != null) {
                Timber.e("Add time cell: ${messageModelData.getMessageTimeTextForHuman()}")
                messageData.add(timeCell)
            }
        }

        messageData.add(messageCellEntity)

        val noticeCell = messageModelData.toNoticeCellEntity()
        if (noticeCell != null) {
            Timber.e("Add notice cell: ${messageModelData.message_notice_text}")
            messageData.add(noticeCell)
        }

        return lastMessageTime
    }

    /**
     * Builds rows in this order: each server message, then the local cells anchored to that
     * message's id, then the key-0 group at the very end. For example, messages [101, 102] with A
     * sent after 102 give rows 101, 102, A. Groups whose anchor id is not in messages are not
     * emitted.
     */
    fun toMessageCellEntities(messages: List<MessageModel>, lastMessageModel: MessageModel? = null): MutableList<MessageCellEntity> {
        val messageData = ArrayList<MessageCellEntity>()

        var previousMessageTime: DateTime? = lastMessageModel?.getMessageTime()
        messages.forEach { messageModelData ->
            previousMessageTime = generateMessageEntities(
                messageCellEntity = messageModelData.toCellEntity(user, related_user),
                previousMessageTime = previousMessageTime,
                messageData = messageData
            )

            val messageId = messageModelData.message_id
            if (messageId > 0) {
                localMessageGroupMap[messageId]?.let { list ->
                    Timber.e("Found sending list for id=$messageId, count=${list.size}")
                    list.forEach { messageCellEntity ->
                        Timber.e("For sending cell: $messageCellEntity")
                        previousMessageTime = generateMessageEntities(
                            messageCellEntity = messageCellEntity,
                            previousMessageTime = previousMessageTime,
                            messageData = messageData
                        )
                    }
                }
            }
        }

        val tempSendingQueue = getTopSendingQueue()
        if (tempSendingQueue.isNotEmpty()) {
            Timber.e("Found top sending list for id=0, count=${tempSendingQueue.size}")
            tempSendingQueue.forEach { messageCellEntity ->
                Timber.e("For top sending cell: $messageCellEntity")
                previousMessageTime = generateMessageEntities(
                    messageCellEntity = messageCellEntity,
                    previousMessageTime = previousMessageTime,
                    messageData = messageData
                )
            }
        }

        return messageData
    }

    /**
     * Full load of the thread. It replaces messages, redraws every row, updates the id cursors
     * from meta and schedules the one-time up-fetch setup. The in-flight flag is cleared after
     * success even when the body is null, and also on failure.
     */
    fun fetchData() {
        val relationModelData: RelationModel = data ?: return
        val threadModelData: MessageThreadModel = relationModelData.thread?.data ?: return

        if (isFetchingData) {
            Timber.d("fetching data in progress, stopped fetch again")
            return
        }

        isFetchingData = true

        network.request(
            scopeProvider,
            network.narenService.getThreadMessages(threadModelData.soldalio_message_thread_id),
            false,
            success = { result: NetworkResponse<NetworkDataArrayResponse<MessageModel>> ->
                Timber.d("Success! -> %s", result)
                result.body?.let { response ->

                    val models = ArrayList<MessageModel>()
                    val body = response.data
                    Timber.d("data: $body")
                    models.addAll(body)
                    Timber.d("meta: ${response.meta}")

                    handleResponseMeta(result.responseData.get("meta"))

                    this@ChatConversationFragment.messages = models
                    this@ChatConversationFragment.populateMessages()

                    // Up-fetch (older messages) and load-more are set up 0.8 s after the first
                    // render, once per screen.
                    this@ChatConversationFragment.runMainAfter(0.8, InitUpFetchAction(this@ChatConversationFragment, result))

                }

                this@ChatConversationFragment.isFetchingData = false
            },
            failure = { e: NetworkError ->
                Timber.d("Error! -> %s", e)
                this@ChatConversationFragment.isFetchingData = false
            }
        )


    }

    /**
     * Marks this relation's chat as read via appManager. It is called after every render of server
     * messages.
     */
    fun updateLastRead() {
        val relationModelData = data ?: return
        appManager.updateLastRead("chat", relationModelData.relation_id)
    }

    /**
     * Incremental poll for messages after lastMessageId. It is skipped while any send is pending
     * or another poll is running. Inside the success callback, data is the response list, which
     * shadows the relation field.
     */
    fun fetchNewData(isScrollToBottom: Boolean = false) {
        Timber.d("lastMessageId: $lastMessageId")
        val relationModelData: RelationModel = data ?: return
        val threadModelData: MessageThreadModel = relationModelData.thread?.data ?: return
        val lastMessageId = this@ChatConversationFragment.lastMessageId
        if (lastMessageId == null) {
            Timber.v("no last message, fetch new data")
            fetchData()
            return
        }

        Timber.d("sendingQueue.size=${sendingQueue.size}")
        if (sendingQueue.count() > 0) {
            Timber.d("sending messages in progress, stopped fetch new message")
            return
        } else if (isFetchingNewData) {
            Timber.d("fetching new data in progress, stopped fetch again")
            return
        }
        isFetchingNewData = true

        network.request(
            scopeProvider,
            network.narenService.getThreadMessages(threadModelData.soldalio_message_thread_id, null, lastMessageId),
            false,
            success = { result: NetworkResponse<NetworkDataArrayResponse<MessageModel>> ->
                Timber.d("Success! -> %s", result)
                result.body?.let { response ->

                    val data: List<MessageModel> = response.data
                    Timber.d("data: $data")
                    Timber.d("sentMessageModelIds: $sentMessageModelIds")

                    // Drops messages this screen already shows as local cells. For example, if the
                    // local cell for 205 is shown and the poll returns [204, 205, 206], only 204
                    // and 206 are appended.
                    val newMessages = data.filter { messageModel ->
                        !sentMessageModelIds.contains(messageModel.message_id)
                    }
                    if (newMessages.isNotEmpty()) {
                        val models = ArrayList<MessageModel>()
                        var lastMessageModel: MessageModel? = null
                        // With an empty messages list the index is -1, the lookup throws and is
                        // swallowed, and lastMessageModel stays null, so the first new message
                        // always gets a time cell when it has a time.
                        try {
                            lastMessageModel = messages[messages.size - 1]
                        } catch (t: Throwable) {
                        }
                        models.addAll(messages)
                        models.addAll(newMessages)
                        this@ChatConversationFragment.messages = models
                        this@ChatConversationFragment.populateNewMessages(newMessages, lastMessageModel, isScrollToBottom)
                    }

                    Timber.d("meta: ${response.meta}")
                    handleResponseMeta(result.responseData.get("meta"))
                }

                this@ChatConversationFragment.isFetchingNewData = false
                this@ChatConversationFragment.mAdapter.loadMoreModule.loadMoreComplete()
            },

            failure = { e: NetworkError ->
                Timber.d("Error! -> %s", e)
                this@ChatConversationFragment.isFetchingNewData = false
                this@ChatConversationFragment.mAdapter.loadMoreModule.loadMoreFail()
            }
        )

    }


    /**
     * Stamps the local time and marks the message as owned, records the current newest server id
     * as its anchor, and starts the request at once. Gift, exchangeContact and call types get no
     * local row and appear only once a later fetch returns them. Every other type is queued, filed
     * under its anchor and shown immediately through a full rebuild.
     */
    fun doSendingMessage(messageModel: MessageModel) {
        messageModel.message_time = TimeUtils.toDateTimeString(TimeUtils.now(), "yyyy-MM-dd HH:mm:ss")
        messageModel.is_owner = true
        val lastMessageId: Int = getCurrentLastMessageId()

        val messageCellEntity = messageModel.toCellEntity(user)
        messageCellEntity.afterMessageId = lastMessageId
        if (messageCellEntity.message != null) {
            sendMessageToServer(messageCellEntity)
        }

        messageCellEntity.isLoading = true
        messageCellEntity.isAlert = false
        messageCellEntity.isDanger = false

        when (messageCellEntity.type) {
            MessageModelType.gift, MessageModelType.exchangeContact, MessageModelType.voiceCall, MessageModelType.videoCall -> {
            }
            else -> {
                sendingQueue.add(messageCellEntity)
                Timber.v("add message to group after message id: $lastMessageId")
                localMessageGroupMap.getOrPut(lastMessageId) { ArrayList() }.add(messageCellEntity)

                populateMessages()
            }
        }

    }

    /**
     * Returns 0 when no server messages are loaded, which files the send in the key-0 group.
     */
    private fun getCurrentLastMessageId(): Int {
        return if (messages.isNotEmpty()) {
            messages[messages.count() - 1].message_id
        } else {
            0
        }
    }

    /**
     * Reads thread_info.first_message_id and last_message_id from meta. firstMessageId only moves
     * down and lastMessageId only moves up. For example, with lastMessageId 120, a meta value of
     * 118 leaves it at 120 while 125 raises it to 125.
     */
    fun handleResponseMeta(meta: JsonAccess) {
        Timber.v("thread-meta: %s, %d, %d", meta, firstMessageId, lastMessageId)

        meta.get("thread_info").asObject()?.let { threadInfo ->
            JsonAccess.getInt(threadInfo.get("first_message_id"))?.let { f ->
                val firstMessageId = f.toInt()
                Timber.d("first_message_id: $firstMessageId")
                this.firstMessageId?.let { v ->
                    if (firstMessageId < v) {
                        Timber.d("set->firstMessageId: $firstMessageId")
                        this.firstMessageId = firstMessageId
                    }
                } ?: run {
                    Timber.d("set->firstMessageId: $firstMessageId")
                    this.firstMessageId = firstMessageId
                }
            }

            JsonAccess.getInt(threadInfo.get("last_message_id"))?.let { f ->
                val lastMessageId = f.toInt()
                Timber.d("last_message_id: $lastMessageId")
                this.lastMessageId?.let { v ->
                    if (lastMessageId > v) {
                        Timber.d("set->lastMessageId: $lastMessageId")
                        this.lastMessageId = lastMessageId
                    }
                } ?: run {
                    Timber.d("set->lastMessageId: $lastMessageId")
                    this.lastMessageId = lastMessageId
                }
            }
        }

    }

    /**
     * If the success meta holds a chance that chanceManager shows, the send is handled as failed:
     * the keyboard is hidden and the cell gets its alert state. Otherwise the returned message
     * goes to onMessageSentToServer. With a null body, neither path runs and the cell stays
     * loading in the queue.
     */
    fun sendMessageToServer(messageCellEntity: MessageCellEntity, isShowLoading: Boolean = false) {
        Timber.d("sendMessageToServer")

        val relationModelData: RelationModel = data ?: return
        val threadModelData: MessageThreadModel = relationModelData.thread?.data ?: return
        val messageModel = messageCellEntity.message ?: return

        chatManager.sendMessageToServer(
            relationModelData,
            threadModelData,
            messageModel,
            isShowLoading,
            success = success@{ result: NetworkResponse<NetworkDataResponse<MessageModel>> ->
                Timber.d("sendMessageToServer.Success! -> %s", result)
                val messageResponse = result.body ?: return@success
                Timber.d("meta: ${messageResponse.meta}")
                result.responseData.get("meta").asObject()?.let { meta ->
                    val activity = requireCommonActivity()
                    val isFoundChance: Boolean = this@ChatConversationFragment.chanceManager.showChance(
                        activity,
                        meta,
                        ChanceType.any,
                        hasRelationInRecentOrChat = { false },
                        actionHandler = SendMessageActionHandler(activity, SendMessageToServerCallback(this@ChatConversationFragment, messageCellEntity, isShowLoading), result),
                        completion = {}
                    )
                    if (isFoundChance) {
                        Timber.v("found chance")
                        this@ChatConversationFragment.hideKeyboard()
                        this@ChatConversationFragment.onMessageSendFailed(messageCellEntity)
                        return@success
                    }
                }
                messageResponse.data?.let {
                    Timber.d("data: $it")
                    onMessageSentToServer(messageCellEntity, it)
                }
            },
            failure = { e: NetworkError ->
                Timber.d("Error! -> %s", e)
                onMessageSendFailed(messageCellEntity)
            },
        )
    }

    /**
     * For exchangeContact and call types, nothing changes and null is returned. Other cells stop
     * loading, get isAlert set and leave sendingQueue, which unblocks polling. They stay in
     * localMessageGroupMap, so later rebuilds keep showing them.
     */
    private fun onMessageSendFailed(messageCellEntity: MessageCellEntity): MessageCellEntity? {
        Timber.d("originMessageCell: $messageCellEntity")
        val messageModelData = messageCellEntity.message ?: return null
        when (messageModelData.type) {
            MessageModelType.exchangeContact, MessageModelType.voiceCall, MessageModelType.videoCall -> {
                return null
            }
            else -> {}
        }
        messageCellEntity.isLoading = false
        messageCellEntity.isAlert = true
        sendingQueue.remove(messageCellEntity)
        Timber.d("changed originMessageCell: $messageCellEntity")
        Timber.d("sendingQueue: $sendingQueue")
        Timber.d("localMessageGroupMap: ${messageCellEntity.afterMessageId?.let { localMessageGroupMap[it] }}")
        mAdapter.notifyDataSetChanged()
        return messageCellEntity
    }

    /**
     * Ignores non-positive server ids. The id is remembered so polls skip it, except for gift and
     * exchangeContact messages, which have no local row and must come back from the server to be
     * shown.
     */
    private fun onMessageSentToServer(messageCellEntity: MessageCellEntity, serverMessage: MessageModel) {
        if (serverMessage.message_id <= 0) {
            Timber.w("serverMessage.message_id is ${serverMessage.message_id} <= 0, stopped")
            return
        }

        messageCellEntity.isLoading = false
        mAdapter.notifyDataSetChanged()

        Timber.d("sendingQueue.size=${sendingQueue.size}")
        sendingQueue.remove(messageCellEntity)
        Timber.d("after removed. sendingQueue.size=${sendingQueue.size}")
        if (messageCellEntity.type != MessageModelType.exchangeContact && messageCellEntity.type != MessageModelType.gift) {
            sentMessageModelIds.add(serverMessage.message_id)
        }

        // Key-0 cells always render at the bottom. Once nothing is pending, the groups and
        // remembered ids are cleared and the thread is reloaded so server copies replace those
        // cells. Otherwise fetchNewData(true) runs, which itself returns early while other sends
        // are still queued.
        if (sendingQueue.isEmpty() && getTopSendingQueue().isNotEmpty()) {
            Timber.e("SendingQueue is empty.TopSendingQueue is not empty. Cleaning sendingQueueMap and fetch data")
            sentMessageModelIds = ArrayList()
            localMessageGroupMap = HashMap()
            fetchData()
        } else {
            Timber.e("start fetch new data")
            fetchNewData(true)
        }

    }

    /** Takes a pending cell out of the sending queue and its group, then redraws the list. */
    fun removeMessageToSendingQueue(messageCellEntity: MessageCellEntity) {
        sendingQueue.remove(messageCellEntity)
        // Checks every group, so the cell is removed whatever anchor it was filed under. The full
        // rebuild then drops its row.
        localMessageGroupMap.values.forEach { it.remove(messageCellEntity) }
        populateMessages()
    }

    /**
     * Shows the same fixed toast for any cell; the holder and cell are not read.
     */
    fun messageCellDidTapDangerIconButton(holder: BaseViewHolder, cell: MessageCellEntity) {
        ToastManager.show("该消息被禁止发送，请遵守聊天约定，保持健康、积极、乐观的互动状态。")
    }

    /**
     * The right button is the user icon set in initViews, and it opens the same interaction screen
     * as tapping the profile card.
     */
    override fun onTitleBarRightButtonClick() {
        showInteractionFragment()
    }

}
