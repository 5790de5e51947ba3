package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.button.BigButton;
import com.soldalio.naren.ui.widget.cover.CoverImageCardView;
import com.soldalio.naren.ui.widget.user.UserProfileCardView;
import app.util.text.LogFormatter;

/**
 * Binding for the user profile fragment, with one field per editable info row plus the cover
 * images and buttons.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final InfoRowView emailRow;
    public final CoverImageCardView coverImage;
    /**
     * Shares its type with coverImage; the two are told apart only by which constructor argument
     * fills them.
     */
    public final CoverImageCardView backgroundCover;
    public final InfoRowView genderRow;
    public final InfoRowView birthdayRow;
    public final InfoRowView locationRow;
    public final RelativeLayout regionLayout;
    public final RelativeLayout industryLayout;
    public final InfoRowView industryRow;
    public final InfoRowView schoolRow;
    public final BigButton saveButton;
    public final ImageButton closeButton;
    public final InfoRowView signatureRow;
    public final UserProfileCardView profileCard;
    
    @Override
    public View getRoot() {
        // outer and inner timings, reported in one call
        long _log_db_t = System.currentTimeMillis();
        long _log_db_t2 = System.currentTimeMillis();
        // Reports nested elapsed time under the same name for outer and inner, so both entries
        // appear under getRoot.
        try { return rootView; } finally { LogFormatter.reportNestedElapsed(_log_db_t2, "com.soldalio.naren.databinding.FragmentUserProfileBinding.getRoot", _log_db_t, "com.soldalio.naren.databinding.FragmentUserProfileBinding.getRoot"); }
    }
    
    /**
     * Argument order must match the field list by name; swapping two InfoRowView or
     * CoverImageCardView arguments still compiles but binds the wrong view. The title bar is taken
     * and dropped.
     */
    public FragmentUserProfileBinding(LinearLayout rootView, InfoRowView emailRow, CoverImageCardView coverImage, CoverImageCardView backgroundCover, InfoRowView genderRow, InfoRowView birthdayRow, InfoRowView locationRow, RelativeLayout regionLayout, RelativeLayout industryLayout, InfoRowView industryRow, InfoRowView schoolRow, BigButton saveButton, ImageButton closeButton, TitleBar title, InfoRowView signatureRow, UserProfileCardView profileCard) {
        long _log_db_t = System.currentTimeMillis();
        try {
            this.rootView = rootView;
            this.emailRow = emailRow;
            this.coverImage = coverImage;
            this.backgroundCover = backgroundCover;
            this.genderRow = genderRow;
            this.birthdayRow = birthdayRow;
            this.locationRow = locationRow;
            this.regionLayout = regionLayout;
            this.industryLayout = industryLayout;
            this.industryRow = industryRow;
            this.schoolRow = schoolRow;
            this.saveButton = saveButton;
            this.closeButton = closeButton;
            this.signatureRow = signatureRow;
            this.profileCard = profileCard;
        } finally { LogFormatter.reportElapsed(_log_db_t, "com.soldalio.naren.databinding.FragmentUserProfileBinding.<init>"); }
    }
}
