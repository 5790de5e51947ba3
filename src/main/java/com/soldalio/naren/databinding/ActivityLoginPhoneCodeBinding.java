package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Binding for the code entry step of phone login; cardView is the androidx CardView, not the app's
 * own widget.
 */
public final class LoginPhoneCodeActivityBinding implements ViewBinding {
    public final ScrollView rootView;

    public final androidx.cardview.widget.CardView cardView;

    public final EditText codeInput;

    public final ImageButton backButton;

    public final ImageBigButton nextButton;

    public final TextView hintText;

    public final EditText phoneInput;

    /**
     * Parameter order differs from field order, so positional callers must follow this sequence.
     */
    public LoginPhoneCodeActivityBinding(ScrollView rootView,
            ImageButton backButton,
            ImageBigButton nextButton,
            androidx.cardview.widget.CardView cardView,
            EditText phoneInput,
            EditText codeInput,
            TextView phoneText,
            TextView phoneEditText) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.cardView = cardView;
        this.codeInput = codeInput;
        this.backButton = backButton;
        this.nextButton = nextButton;
        // hintText holds the phoneText parameter; phoneEditText is accepted but dropped.
        this.hintText = phoneText;
        this.phoneInput = phoneInput;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps go to reportTwoElapsed with identical labels.
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLoginPhoneCodeBinding.getRoot");
        return scrollView;
    }
}
