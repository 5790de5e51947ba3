package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.util.text.LogFormatter;
import com.hjq.bar.TitleBar;
import com.soldalio.naren.ui.widget.InfoRowView;
import com.soldalio.naren.ui.widget.account.AccountInfoRowView;

/**
 * Binds the personal settings layout: one account row, six info rows and an unkept title bar.
 */
public final class FragmentPersonalBinding implements j.d0.a {
    public final LinearLayout rootView;

    public final AccountInfoRowView accountRow;
    public final InfoRowView addressRow;
    public final InfoRowView emailRow;
    public final InfoRowView logoutRow;
    public final InfoRowView nicknameRow;
    public final InfoRowView passwordRow;
    public final InfoRowView phoneRow;
    /**
     * The six InfoRowView arguments map by position to nickname, phone, email, address, password
     * and logout. Any change to the parameter order rebinds these rows.
     */
    public FragmentPersonalBinding(LinearLayout linearLayout, AccountInfoRowView accountInfoRowView, InfoRowView infoRowView, InfoRowView infoRowView2, InfoRowView infoRowView3, InfoRowView infoRowView4, InfoRowView infoRowView5, InfoRowView infoRowView6, TitleBar titleBar) {
        long startTime = System.currentTimeMillis();
        this.rootView = linearLayout;
        this.accountRow = accountInfoRowView;
        this.nicknameRow = infoRowView;
        this.phoneRow = infoRowView2;
        this.emailRow = infoRowView3;
        this.addressRow = infoRowView4;
        this.passwordRow = infoRowView5;
        this.logoutRow = infoRowView6;
        LogFormatter.logMethodTime(startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.<init>");
    }

    @Override
    public View b() {
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        LinearLayout root = this.rootView;
        LogFormatter.logMethodTimes(innerStartTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.getRoot",
                startTime, "com.soldalio.naren.databinding.FragmentPersonalBinding.getRoot");
        return root;
    }
}
