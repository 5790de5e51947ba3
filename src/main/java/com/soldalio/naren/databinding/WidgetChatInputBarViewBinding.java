package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.CardView;

import app.util.text.LogFormatter;

/**
 * Binding for the chat input bar: six image buttons and an edit text under a LinearLayout.
 */
public final class ChatInputBarViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton fifthButton;

    public final ImageButton firstButton;

    public final ImageButton fourthButton;

    public final AppCompatEditText inputText;

    public final ImageButton secondButton;

    public final ImageButton sixthButton;

    public final ImageButton thirdButton;

    /**
     * Fields are named by position, not by parameter: camera is first, voice call second, emoji
     * third, diamond fourth, exchangeWechat fifth, video call sixth.
     */
    public ChatInputBarViewBinding(LinearLayout rootView,
            ImageButton cameraButton,
            ImageButton emojiButton,
            ImageButton exchangeWechatButton,
            ImageButton voiceCallButton,
            ImageButton videoCallButton,
            ImageButton diamondButton,
            CardView inputArea,
            AppCompatEditText inputText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        // Mapping is not in parameter order; swapping any two lines here silently rewires which
        // button a caller gets. inputArea is not stored.
        this.fifthButton = exchangeWechatButton;
        this.firstButton = cameraButton;
        this.fourthButton = diamondButton;
        this.inputText = inputText;
        this.secondButton = voiceCallButton;
        this.sixthButton = videoCallButton;
        this.thirdButton = emojiButton;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Paired timestamps reported under one label.
        long l2 = System.currentTimeMillis();
        LinearLayout linearLayout = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.getRoot", l1, "com.soldalio.naren.databinding.WidgetChatInputBarViewBinding.getRoot");
        return linearLayout;
    }
}
