package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.CardView;
import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.button.SmallButton;
import com.soldalio.naren.ui.widget.chat.ChatGuideTipCardView;
import com.soldalio.naren.ui.widget.user.UserProfileCardView;

/**
 * Binds the interaction layout; of the eleven arguments, three TextViews other than textView2 and
 * the title bar are not stored.
 */
public final class FragmentInteractionBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final BigButton actionButton;
    public final UserProfileCardView card;
    public final CardView contentCard;
    public final ChatGuideTipCardView guideTipCard;
    public final ImageView image;
    public final TextView line2;
    public final SmallButton smallButton;
    /**
     * Position matters: textView2, the eighth argument, becomes line2, while textView and
     * textView3 are dropped. Reordering the parameters silently rebinds fields.
     */
    public FragmentInteractionBinding(LinearLayout linearLayout, ChatGuideTipCardView chatGuideTipCardView, ImageView imageView, TextView textView, BigButton bigButton, SmallButton smallButton, CardView cardView, TextView textView2, TitleBar titleBar, TextView textView3, UserProfileCardView userProfileCardView) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.guideTipCard = chatGuideTipCardView;
        this.image = imageView;
        this.actionButton = bigButton;
        this.smallButton  = smallButton;
        this.contentCard = cardView;
        this.line2 = textView2;
        this.card = userProfileCardView;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentInteractionBinding.getRoot");
        return root;
    }
}
