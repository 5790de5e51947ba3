/*
 * Checks that the signed-in user's profile edits reach the replacement and come back on screen.
 * Each test onboards a fresh user, opens a row of the account tab, works the edit screen and saves
 * it. It then checks both the toast left behind and the user record the replacement stores. save
 * and pickPhoto are shared by every edit screen. pickPhoto answers the photo picker by calling its
 * result listener directly, just as a gallery pick would.
 */
package naren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.soldalio.naren.MainActivity;
import com.soldalio.naren.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The signed-in user edits the own profile from the account tab, against the API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends AppJobTest {
    /** Onboards a new user, opens the account tab and taps one of its rows; returns the screen it opens. */
    static Activity open(String phone, int row) throws Exception {
        // Each test passes its own phone number, so every test edits a different, newly onboarded
        // user.
        MainActivity main = LoginOnboardingTest.onboarded(phone);
        main.bottomNavigation.setSelectedItemId(R.id.tab_5);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(main, row);
        return AppDriver.nextScreen(5000);
    }

    /** Taps a screen's button and waits for the screen to close; returns the toast it left. */
    static String save(Activity screen) {
        AppDriver.tap(screen, R.id.button2);
        // A save counts only once the screen closes within 15 seconds; the toast is read after
        // that, so it is the one the save left.
        assertTrue(AppDriver.waitFor(screen::isFinishing, 15000));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the photo picker through the card and answers it, as the gallery does, with a photo. */
    static void pickPhoto(Activity screen, int card) throws Exception {
        AppDriver.tap(screen, card);
        // The temp file holds only the eight-byte PNG file signature and no image data after it.
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = LocalMedia.generateLocalMedia(png.getPath(), "image/png");
        // The real path is set to the temp file, so the upload reads from that file.
        media.setRealPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The listener is the one set up when the card was tapped above, so the tap must come
        // first.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    @Test
    public void avatarNicknameAndCoverAreSavedFromTheProfileScreen() throws Exception {
        String phone = "13700000108";
        Activity profile = open(phone, R.id.accountInfoRowView);
        AppDriver.tap(profile, R.id.avatarView);
        Activity avatar = AppDriver.nextScreen(5000);
        RecyclerView grid = avatar.findViewById(R.id.rv);
        // The avatar grid must first fill with 8 choices from the replacement.
        assertTrue(AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == 8, 15000));
        AppDriver.tap(avatar, R.id.refreshButton);
        // A condition that is never true makes this a plain half-second wait while the refresh is
        // served.
        AppDriver.waitFor(() -> false, 500);
        grid.measure(0, 0);
        // Measuring and laying out the grid by hand makes it create its child views, so child 1
        // exists and, with no scrolling, matches adapter position 1.
        grid.layout(0, 0, 1000, 2000);
        LoginOnboardingTest.choose(grid.getChildAt(1));
        com.soldalio.naren.model.AvatarModel chosen =
                ((com.chad.library.adapter.base.BaseQuickAdapter<com.soldalio.naren.model.AvatarModel, ?>) grid.getAdapter()).getItem(1);
        assertEquals("头像上传成功", save(avatar));
        // The stored avatar must be the exact URL of the chosen grid item.
        assertEquals(chosen.getAvatar_image_url(), AppDriver.server().userByPhone(phone).get("avatar_image_url"));

        AppDriver.tap(profile, R.id.avatarView);
        Activity avatar2 = AppDriver.nextScreen(5000);
        pickPhoto(avatar2, R.id.avatarUploadCardView);
        assertEquals("头像上传成功", save(avatar2));
        // An uploaded photo is stored under the replacement's upload path, not one of the grid's
        // URLs.
        assertTrue(((String) AppDriver.server().userByPhone(phone).get("avatar_image_url")).contains("/files/uploads/avatar-"));

        AppDriver.tap(profile, R.id.nicknameButton);
        Activity nickname = AppDriver.nextScreen(5000);
        AppDriver.tap(nickname, R.id.randomButton);
        String first = ((TextView) nickname.findViewById(R.id.editText)).getText().toString();
        AppDriver.tap(nickname, R.id.randomButton);
        String second = ((TextView) nickname.findViewById(R.id.editText)).getText().toString();
        // Two random names in a row must differ, and the second, still in the field, is the one
        // saved.
        assertNotEquals(first, second);
        assertEquals("昵称更新成功", save(nickname));
        assertEquals(second, AppDriver.server().userByPhone(phone).get("name"));
        // The profile screen shows the new name within 2 seconds, without being reopened.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(profile).contains(second), 2000));

        AppDriver.tap(profile, R.id.coverUploadButton);
        Activity cover = AppDriver.nextScreen(5000);
        pickPhoto(cover, R.id.coverUploadCardView);
        assertEquals("封面图上传成功", save(cover));
        assertTrue(((String) AppDriver.server().userByPhone(phone).get("cover_preview_url")).contains("/files/uploads/cover-"));
    }

    @Test
    public void wechatAndQqAreSavedAndShownBackInTheAccountSettings() throws Exception {
        Activity settings = open("13700000110", R.id.settingsButton);
        AppDriver.tap(settings, R.id.contactWechatInfoRowView);
        Activity wechat = AppDriver.nextScreen(5000);
        AppDriver.type(wechat, R.id.editText, "naren_wx10");
        assertEquals("微信号更新成功", save(wechat));
        AppDriver.tap(settings, R.id.contactQQInfoRowView);
        Activity qq = AppDriver.nextScreen(5000);
        AppDriver.type(qq, R.id.editText, "10086123");
        assertEquals("QQ号更新成功", save(qq));
        // Both contacts must appear back on the settings screen, which stayed open under the two
        // edit screens.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(settings).containsAll(java.util.List.of("naren_wx10", "10086123")), 15000));
        Map<String, Object> stored = AppDriver.server().userByPhone("13700000110");
        // The replacement keeps a notice text for each contact field as well as the value.
        assertEquals("已填写微信", stored.get("contact_wechat_notice_text"));
        assertEquals("已填写QQ", stored.get("contact_qq_notice_text"));
        // the replacement answers the contacts themselves only to the user, as the app's user holds them
        com.soldalio.naren.model.UserModel me = com.soldalio.naren.core.CoreApplication.instance.getAuthManager().loadAuthUserModel();
        assertEquals("naren_wx10", me.getContact_wechat());
        assertEquals("10086123", me.getContact_qq());
    }
}
