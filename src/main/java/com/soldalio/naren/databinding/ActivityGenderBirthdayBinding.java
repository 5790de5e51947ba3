package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.soldalio.naren.ui.widget.button.ImageBigButton;
import com.soldalio.naren.ui.widget.group.SelectableGroupView;
import app.util.text.LogFormatter;

/**
 * Binding for the gender and birthday step, with three text inputs and a gender choice group.
 */
public final class ActivityGenderBirthdayBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageButton backButton;
    public final ImageBigButton nextButton;
    public final EditText genderInput;
    public final EditText birthdayInput;
    public final EditText locationInput;
    public final SelectableGroupView genderGroup;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Returns the ScrollView root that holds the whole form.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.getRoot"); }
    }
    
    /**
     * Three EditText arguments sit next to each other; their order maps gender, birthday and
     * location, and a swap still compiles. The title and description are not kept.
     */
    public ActivityGenderBirthdayBinding(ScrollView rootView, ImageButton backButton, ImageBigButton nextButton, EditText genderInput, EditText birthdayInput, EditText locationInput, SelectableGroupView genderGroup, TextView title, TextView description) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.backButton = backButton;
            this.nextButton = nextButton;
            this.genderInput = genderInput;
            this.birthdayInput = birthdayInput;
            this.locationInput = locationInput;
            this.genderGroup = genderGroup;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.ActivityGenderBirthdayBinding.<init>"); }
    }
}
