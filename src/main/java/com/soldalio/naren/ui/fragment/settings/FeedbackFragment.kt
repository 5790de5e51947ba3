/*
 * Feedback form screen that sends the body and title fields to the server through the injected
 * network service. inflateView must run before initView, because the click handler and submit path
 * read the lateinit binding. A save tap hides the keyboard and rejects an empty body with a toast.
 * Otherwise it sends the request with a loading indicator. A success that carries data clears the
 * input and shows a delayed thanks toast; a failure is only logged.
 */
package com.soldalio.naren.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.ToastManager
import com.soldalio.naren.databinding.FragmentFeedbackBinding
import app.network.Network
import com.soldalio.naren.ui.activity.common.CommonFragmentActivity

import app.extension.hideKeyboard
import app.extension.runAfter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    companion object {
        /**
         * Sent as the last argument of createFeedbackBoard on every submission.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in inflateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFeedbackBinding

    @Inject
    lateinit var network: Network

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun initData(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
    }

    override fun initEvent() {
    }

    override fun initView(activity: CommonFragmentActivity, view: View, savedInstanceState: Bundle?) {
        // This is the only path to submission; each tap runs one full validate-and-send pass.
        binding.saveButton.onClick {
            doSubmitFeedback()
        }
    }

    private fun doSubmitFeedback() {
        hideKeyboard()
        // If the body row has no EditText, nothing is validated or sent. Otherwise that EditText
        // becomes the implicit receiver that the setText call below can resolve against.
        binding.bodyInfoRowView.getEditText()?.run {
            // body
            val body = binding.bodyInfoRowView.getEditTextValue() ?: ""
            // title
            val title = binding.titleInfoRowView.getEditTextValue() ?: ""
            // validate
            if (body.isEmpty()) {
                // empty
                ToastManager.show("请输入点什么吧")
            } else {
                // call api
                val call = network.narenService.createFeedbackBoard(
                    body,
                    title,
                    2,
                    DEFAULT_VALUE
                )
                // The failure callback only logs, so the entered text stays in place and the user
                // sees no message.
                network.requestSimpleWithDefaults(
                    observable = call,
                    isShowLoading = true,
                    success = { networkResponse ->
                        Timber.d("Success! -> %s", networkResponse)
                        networkResponse.body?.run {
                            data?.run {
                                Timber.d("data: $this")

                                // Runs only when both the response body and its data are non-null,
                                // so an empty success leaves the input untouched.
                                setText("")
                                // after 0.6 seconds
                                runAfter(0.6) {
                                    ToastManager.show("感谢你的宝贵建议！")
                                }
                            }
                        }
                    },
                    failure = { error ->
                        Timber.d("Error! -> %s", error)
                    },
                )
            }
        }
    }


}
