/*
 * Exercises the profile screen and the screens it opens for the avatar, nickname, sex, birthday,
 * introduction and identity number, all against canned answers under token-1. openProfile
 * registers the profile answer and waits until the username shows before a test acts. A change
 * either updates the profile in place or triggers a second profile request, whose answer the test
 * registers before saving. Each edit goes to my/other with other naming the field. Blank or
 * malformed input is refused client-side with a toast and no request, and a refusal from the
 * server keeps the screen open.
 */
package com.lc.cardspace.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.lc.cardspace.AppTest;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.IdentityActivity;
import com.lc.cardspace.activity.IntroductionActivity;
import com.lc.cardspace.activity.LoginActivity;
import com.lc.cardspace.activity.NickNameActivity;
import com.lc.cardspace.activity.PersonalInfoActivity;
import com.module.selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal details and the screens that edit them. */
public class PersonalInfoTest extends AppTest {

    /**
     * Sex 1 shows as 男. The empty card_id, desc and area fields show the no-data placeholder.
     */
    static final String PROFILE = "{\"code\":0,\"message\":\"ok\",\"result\":{\"username\":\"u1001\",\"avatar\":\"\","
            + "\"nickname\":\"小明\",\"sex\":\"1\",\"birthday\":\"1990-05-20\",\"card_id\":\"\",\"desc\":\"\",\"area\":\"\"}}";
    static final String OK = "{\"code\":0,\"message\":\"修改成功\"}";

    @Test
    public void aPickedAvatarIsCroppedAndUploadedThenTheProfileReloads() throws Exception {
        PersonalInfoActivity info = openProfile();
        assertTrue(shown(info).contains("u1001|"));
        assertTrue(shown(info).contains("小明|"));
        assertTrue(shown(info).contains("男|"));
        assertTrue(shown(info).contains("暂无数据|"));

        tap(info.findViewById(R.id.personal_rl_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.head_album));
        Intent picker = started(MultiImageSelectorActivity.class);
        // The fallback values 9 and 1 differ from the expected ones, so the assertions fail if the
        // picker extras are missing.
        assertEquals(1, picker.getIntExtra("max_select_count", 9));
        assertEquals(0, picker.getIntExtra("select_count_mode", 1));

        // Both answers must be registered before the result is delivered, because the result
        // starts the upload straight away.
        server.answer("my/avatar", OK);
        server.answer("my/info", PROFILE.replace("\"avatar\":\"\"", "\"avatar\":\"http://img.example/a.jpg\""));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo().getAbsolutePath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // The initial load is the first profile request, so a second one means the reload after
        // the upload has been sent.
        until("the profile reloaded", () -> server.requests("my/info").size() == 2);
        String sent = server.last("my/avatar").fileName("image");
        assertTrue(sent, sent.endsWith(".jpg"));
        assertEquals("token-1", server.last("my/avatar").header("token"));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The stored avatar comes from the reloaded profile, which is why the second profile
        // answer carries the new URL.
        until("the new avatar stored", () -> "http://img.example/a.jpg".equals(BaseApplication.BasePreferences.readAvatar()));
    }

    @Test
    public void aCancelledPickUploadsNothing() throws Exception {
        PersonalInfoActivity info = openProfile();
        tap(info.findViewById(R.id.personal_rl_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.head_album));
        Intent picker = started(MultiImageSelectorActivity.class);
        // A cancelled pick comes back with no data, and no upload may follow.
        shadowOf(info).receiveResult(picker, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(server.last("my/avatar"));
    }

    @Test
    public void aNewNicknameIsSavedAndShownOnTheProfile() throws Exception {
        PersonalInfoActivity info = openProfile();
        tap(info.findViewById(R.id.personal_rl_nickname));
        Intent intent = started(NickNameActivity.class);
        assertEquals("小明", intent.getStringExtra("nickname"));
        NickNameActivity nickname = start(NickNameActivity.class, intent);

        server.answer("my/other", OK);
        ((EditText) nickname.findViewById(R.id.edit_nickname_name)).setText(" 小红_2 ");
        tap(nickname.findViewById(R.id.edit_nickname_save));
        until("the nickname screen closed", nickname::isFinishing);

        assertEquals("nickname", server.last("my/other").param("other"));
        assertEquals("小红_2", server.last("my/other").param("nickname"));
        assertEquals("小红_2", BaseApplication.BasePreferences.readNickname());
        assertTrue(shown(info).contains("小红_2|"));
    }

    @Test
    public void aBlankOrOddNicknameIsRefusedWithoutARequest() throws Exception {
        loggedIn("token-1");
        NickNameActivity nickname = start(NickNameActivity.class,
                new Intent(app(), NickNameActivity.class).putExtra("nickname", "小明"));
        EditText field = nickname.findViewById(R.id.edit_nickname_name);

        // The clear button empties the field, so saving meets the blank check first.
        tap(nickname.findViewById(R.id.edit_nickname_clear));
        tap(nickname.findViewById(R.id.edit_nickname_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // The exclamation mark fails the character check, which allows Chinese, Latin letters,
        // digits and underscore.
        field.setText("小明!");
        tap(nickname.findViewById(R.id.edit_nickname_save));
        assertEquals("昵称只能由中英文、数字和下划线组成", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("my/other"));
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void aRefusedNicknameKeepsTheScreenAndTheOldName() throws Exception {
        loggedIn("token-1");
        BaseApplication.BasePreferences.saveNickname("小明");
        NickNameActivity nickname = start(NickNameActivity.class,
                new Intent(app(), NickNameActivity.class).putExtra("nickname", "小明"));
        server.answer("my/other", "{\"code\":1,\"message\":\"昵称已被使用\"}");
        ((EditText) nickname.findViewById(R.id.edit_nickname_name)).setText("小红");
        tap(nickname.findViewById(R.id.edit_nickname_save));
        until("the answer", () -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nickname.isFinishing());
        // The stored nickname changes only after an accepted answer.
        assertEquals("小明", BaseApplication.BasePreferences.readNickname());
    }

    @Test
    public void theSexIsPickedInTheDialog() throws Exception {
        PersonalInfoActivity info = openProfile();
        server.answer("my/other", OK);
        tap(info.findViewById(R.id.personal_rl_sex));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.sex_woman));
        until("the sex changed", () -> "性别更换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals("sex", server.last("my/other").param("other"));
        // Choosing woman sends sex 0, the counterpart of the profile's 1 for man, and the row then
        // shows 女 without a reload.
        assertEquals("0", server.last("my/other").param("sex"));
        assertTrue(shown(info).contains("性别|女|"));
    }

    @Test
    public void theBirthdayPickerOpensAtTheShownDateAndSendsTheDateOnly() throws Exception {
        PersonalInfoActivity info = openProfile();
        server.answer("my/other", OK);
        tap(info.findViewById(R.id.personal_rl_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling sends the date the picker opened at. That is the profile's
        // birthday, sent as the date only.
        tap(picker.findViewById(R.id.date_picker_confirm));
        until("the birthday changed", () -> "出生日期更换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("birthday", server.last("my/other").param("other"));
        assertEquals("1990-05-20", server.last("my/other").param("birthday"));
    }

    @Test
    public void withoutABirthdayThePickerStartsAtItsFirstDay() throws Exception {
        PersonalInfoActivity info = openProfile(PROFILE.replace("1990-05-20", ""));
        server.answer("my/other", OK);
        tap(info.findViewById(R.id.personal_rl_birthday));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.date_picker_confirm));
        until("the birthday changed", () -> "出生日期更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // With an empty birthday the picker opens at its first day, 1960-12-31, which is then sent
        // and shown.
        assertEquals("1960-12-31", server.last("my/other").param("birthday"));
        assertTrue(shown(info).contains("出生日期|1960-12-31|"));
    }

    @Test
    public void theIntroductionStartsEmptyForThePlaceholderAndReloadsTheProfile() throws Exception {
        PersonalInfoActivity info = openProfile();
        tap(info.findViewById(R.id.personal_rl_introduction));
        Intent intent = started(IntroductionActivity.class);
        // The profile passes its no-data placeholder as desc, but the introduction field starts
        // empty instead of showing it.
        assertEquals("暂无数据", intent.getStringExtra("desc"));
        IntroductionActivity introduction = start(IntroductionActivity.class, intent);
        EditText text = introduction.findViewById(R.id.introduction_edit_text);
        assertEquals("", text.getText().toString());

        server.answer("my/other", OK);
        server.answer("my/info", PROFILE.replace("\"desc\":\"\"", "\"desc\":\"爱好读书\""));
        text.setText("爱好读书");
        tap(introduction.findViewById(R.id.introduction_save));
        until("the introduction screen closed", introduction::isFinishing);
        assertEquals("desc", server.last("my/other").param("other"));
        assertEquals("爱好读书", server.last("my/other").param("desc"));
        until("the profile shows it", () -> shown(info).contains("个人简介|爱好读书|"));
    }

    @Test
    public void aBlankIntroductionIsRefused() throws Exception {
        loggedIn("token-1");
        IntroductionActivity introduction = start(IntroductionActivity.class,
                new Intent(app(), IntroductionActivity.class).putExtra("desc", "旧简介"));
        ((EditText) introduction.findViewById(R.id.introduction_edit_text)).setText("   ");
        tap(introduction.findViewById(R.id.introduction_save));
        assertEquals("请输入个人简介", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("my/other"));
    }

    @Test
    public void theIdentityNumberIsSentInCapitalsAndReloadsTheProfile() throws Exception {
        PersonalInfoActivity info = openProfile();
        tap(info.findViewById(R.id.personal_rl_credentials));
        IdentityActivity identity = follow(IdentityActivity.class);
        EditText card = identity.findViewById(R.id.identity_card);
        assertEquals("", card.getText().toString());

        server.answer("my/other", OK);
        server.answer("my/info", PROFILE.replace("\"card_id\":\"\"", "\"card_id\":\"11010519900520123X\""));
        // A lower-case check letter is sent as a capital, so the 18-character number ends in X.
        card.setText("11010519900520123x");
        tap(identity.findViewById(R.id.identity_save));
        until("the identity screen closed", identity::isFinishing);
        assertEquals("card_id", server.last("my/other").param("other"));
        assertEquals("11010519900520123X", server.last("my/other").param("card_id"));
        until("the profile shows it", () -> shown(info).contains("身份证号|11010519900520123X|"));
    }

    @Test
    public void aMalformedIdentityNumberIsRefused() throws Exception {
        loggedIn("token-1");
        IdentityActivity identity = start(IdentityActivity.class,
                new Intent(app(), IdentityActivity.class).putExtra("card_id", "暂无数据"));
        ((EditText) identity.findViewById(R.id.identity_card)).setText("1101051990052012");
        tap(identity.findViewById(R.id.identity_save));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(server.last("my/other"));
    }

    @Test
    public void anExpiredLoginSendsTheMemberToLogin() throws Exception {
        loggedIn("token-1");
        // Code -201 on the profile request logs the member out, clearing the token to an empty
        // string, and starts the login screen with status 1.
        server.answer("my/info", "{\"code\":-201,\"message\":\"请重新登录\"}");
        start(PersonalInfoActivity.class);
        Intent login = started(LoginActivity.class);
        assertEquals(1, login.getIntExtra("status", 0));
        assertEquals("", BaseApplication.BasePreferences.getToken());
    }

    private PersonalInfoActivity openProfile() throws Exception {
        return openProfile(PROFILE);
    }

    private PersonalInfoActivity openProfile(String profile) throws Exception {
        loggedIn("token-1");
        server.answer("my/info", profile);
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // The username is the first thing the loaded profile shows, so waiting for it means the
        // answer has been applied.
        until("the profile", () -> shown(info).contains("u1001|"));
        return info;
    }

    /** A small JPEG in the app's cache, as the picker hands back. */
    private static File photo() throws Exception {
        File file = new File(app().getCacheDir(), "picked.jpg");
        // TYPE_INT_RGB has no alpha channel, which the JPEG writer of ImageIO needs. The 40 by 30
        // size only has to give a real file for cropping and upload.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
