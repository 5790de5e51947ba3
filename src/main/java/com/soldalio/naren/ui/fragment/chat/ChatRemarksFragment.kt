/*
 * Shows the remarks of one relation, passed in as JSON through the launching intent, and saves
 * edits over the network. initFromIntent parses the extra into the data field, initData copies its
 * remarks into the edit field, and the save button wired in initView calls doSubmitFeedback. On
 * success the relation returned by the server replaces data and the field is refilled. If parsing
 * fails, data stays null and both populate and saving do nothing.
 */
package com.soldalio.naren.ui.fragment.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldalio.naren.model.RelationModel
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity
import app.common.LoadingHud
import app.common.JsonManager
import com.soldalio.naren.databinding.FragmentChatRemarksBinding
import app.network.Network
import app.extension.KeyboardUtils
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class ChatRemarksFragment: Hilt_ChatRemarksFragment() {

    @Inject lateinit var network: Network

    lateinit var binding: FragmentChatRemarksBinding

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatRemarksBinding.inflate(inflater, null, false)
        return binding.root
    }

    private var data: RelationModel? = null

    override fun initFromIntent(intent: Intent) {
        super.initFromIntent(intent)
        // The key must match the one the launching screen uses to put the serialized
        // RelationModel.
        val data = intent.getStringExtra("EXTRA_FRAGMENT_DATA")
        Timber.d("EXTRA_FRAGMENT_DATA -> %s", data ?: "<Null>")
        if (data != null) {
            val adapter = JsonManager.moshi.adapter(RelationModel::class.java)
            // A JsonDataException, such as a missing or mistyped field, gives null, so data keeps
            // its previous value.
            val model = try {
                adapter.fromJson(data)
            } catch (e: JsonDataException) {
                e.printStackTrace()
                null
            }
            Timber.d("model: %s", model)
            if (model != null) {
                Timber.d("model: %s", model.relation_id)
                this.data = model
            }
        }
    }

    fun populate() {
        if (data != null) {
            // A null remarks value shows as an empty field, not the text "null".
            binding.bodyInfoRowView.getEditText()?.setText(data!!.remarks ?: "")
        }
    }

    // Public

    override fun getTitleBarTitleText(): String {
        return "互动备注"
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        populate()
    }

    override fun initEvent() {
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        binding.saveButton.onClick {
            doSubmitFeedback()
        }
    }

    // Async

    private fun doSubmitFeedback() {
        // The keyboard is hidden on every tap, even when data is null or the text is rejected.
        KeyboardUtils.hideKeyboard(this)

        if (data != null) {
            if (binding.bodyInfoRowView.getEditText() != null) {
                val text = binding.bodyInfoRowView.getEditTextValue() ?: ""
                // Only a fully empty string is rejected; whitespace-only text is not trimmed, so
                // it is sent.
                if (text.isEmpty()) {
                    LoadingHud.instance.showError("请输入备注内容")
                } else {
                    val relationRemarks =
                        network.narenService.relationRemarks(data!!.relation_id, text)
                    // Inside this callback the local data is the response body's model, and
                    // this.data is the field it overwrites.
                    network.requestSimpleWithDefaults(relationRemarks, true, success = { it ->
                        Timber.d("Success! -> %s", it)
                        val data = it.body()?.data
                        if (data != null) {
                            Timber.d("data: $data")
                            this.data = data

                            populate()

                            // The success message is shown only after this runAfter delay, not at
                            // once.
                            KeyboardUtils.runAfter(0.6) {
                                LoadingHud.instance.showSuccess("保存成功！")
                            }

                        }
                    }, failure = {
                        Timber.d("Error! -> %s", it)
                    })
                }
            }
        }
    }

}
