package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;

import app.util.text.LogFormatter;

/**
 * Binding for the phone login screen with a ScrollView root.
 */
public final class LoginPhoneActivityBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageButton backButton;

    public final EditText phoneInput;

    public final ImageBigButton nextButton;

    /**
     * Parameter order differs from field order; logoImageView and descTextView are accepted but
     * not stored.
     */
    public LoginPhoneActivityBinding(ScrollView rootView,
            ImageButton backButton,
            ImageBigButton nextButton,
            EditText phoneInput,
            ImageView logoImageView,
            TextView descTextView) {
        long l1 = System.currentTimeMillis();
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        LogFormatter.reportElapsed(l1, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.<init>");
    }

    @Override
    public View getRoot() {
        long l1 = System.currentTimeMillis();
        // Both timestamps are reported under the same getRoot label.
        long l2 = System.currentTimeMillis();
        ScrollView scrollView = this.rootView;
        LogFormatter.reportTwoElapsed(l2, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.getRoot", l1, "com.soldalio.naren.databinding.ActivityLoginPhoneBinding.getRoot");
        return scrollView;
    }
}
