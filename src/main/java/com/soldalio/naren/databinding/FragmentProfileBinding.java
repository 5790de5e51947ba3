package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.account.AvatarUploadCardView;
import com.soldalio.naren.ui.widget.cover.CoverImageCardView;

/**
 * Binds the profile layout: avatar card, three cover cards, three relative-layout rows and four
 * info rows.
 */
public final class FragmentProfileBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final AvatarUploadCardView avatarCard;
    public final CoverImageCardView coverOne;
    public final CoverImageCardView coverThree;
    public final CoverImageCardView coverTwo;
    public final InfoRowView emailRow;
    public final InfoRowView nameRow;
    public final InfoRowView bioRow;
    public final InfoRowView phoneRow;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    /**
     * Info rows are spread across the argument list: the second argument is the name row, the
     * seventh is the bio row, and the eleventh and twelfth are the phone and email rows. The last
     * argument, the title bar, is not stored.
     */
    public FragmentProfileBinding(LinearLayout linearLayout, AvatarUploadCardView avatarUploadCardView, InfoRowView infoRowView, CoverImageCardView coverImageCardView, CoverImageCardView coverImageCardView2, CoverImageCardView coverImageCardView3, InfoRowView infoRowView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, InfoRowView infoRowView3, InfoRowView infoRowView4, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.avatarCard = avatarUploadCardView;
        this.nameRow = infoRowView;
        // Cover cards and the relative-layout rows are kept in order, one to three, in the same
        // order they are passed.
        this.coverOne = coverImageCardView;
        this.coverTwo = coverImageCardView2;
        this.coverThree = coverImageCardView3;
        this.bioRow = infoRowView2;
        this.rowOne = relativeLayout;
        this.rowTwo = relativeLayout2;
        this.rowThree = relativeLayout3;
        this.phoneRow = infoRowView3;
        this.emailRow = infoRowView4;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentProfileBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentProfileBinding.getRoot");
        return root;
    }
}
