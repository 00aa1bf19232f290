/*
 * Checks the personal tab and the screens it opens: profile fields and the service call, the retry
 * banner after a failed load, and the certification form for each audit state. It also covers the
 * review-pending notice and the avatar upload. Tests first change the driver's backend record so
 * the centre shows the matching certification label. They then drive the forms with the ScreenTest
 * helpers, answering camera and picker intents with generated JPEG files. Where a test stops the
 * backend to force a failure, it starts a new one on port 18080 and stores it in backend.
 */
package com.ralrezo.driverapp.client.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.MainActivity;
import com.ralrezo.driverapp.client.personal.head.HeadAcitivty;
import com.ralrezo.driverapp.client.personal.personalinfo.ApproveingActivity;
import com.ralrezo.driverapp.client.personal.personalinfo.PesonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backendstub.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1 personal centre, M2 driver certification, M4 avatar, M9 the review-pending notice. */
public class PersonalCentreTest extends ScreenTest {

    /**
     * Sets the text directly, with no key events, which is all the form reads on submit.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void showsProfileAndCallsService() {
        Activity main = personal();
        View centre = centre(main);
        assertEquals("张师傅", text(centre, R.id.text_name));
        assertEquals("13800000000", text(centre, R.id.text_phone));
        // Car and transport counts are shown with their unit suffixes, so the checks compare the
        // whole text.
        assertEquals("1辆", text(centre, R.id.text_car_number));
        assertEquals("3次", text(centre, R.id.text_yunshu_number));
        assertEquals("已认证", text(centre, R.id.text_renzheng));
        centre.findViewById(R.id.relley_call_phone).performClick();
        // The service line goes through the same call dialog as the other call buttons.
        assertEquals("4000000000", call(main));
    }

    /** M1: a failed load shows the retry banner; tapping it loads the profile again. */
    @Test
    public void failedLoadOffersRetry() {
        Activity main = login();
        // Stopping the backend before the tab opens makes the profile request fail, so the centre
        // shows the retry banner instead.
        backend.stop();
        click(main, R.id.view5);
        waitFor(() -> centre(main) != null && centre(main).findViewById(R.id.text_fail).isShown());
        View fail = centre(main).findViewById(R.id.text_fail);
        assertEquals("数据获取失败：点击刷新", ((TextView) fail).getText().toString());
        // A new server is started on the same port and the test logs in again before tapping the
        // banner, which must reload the profile and hide the banner.
        backend = BackendServer.start(18080);
        drain(main);
        login();
        fail.performClick();
        waitFor(() -> "张师傅".equals(text(centre(main), R.id.text_name)));
        assertFalse(fail.isShown());
    }

    /** M2 then M1 and M9: a posted certification shows as in review, and the profile opens the notice. */
    @Test
    public void postedCertificationShowsInReview() {
        // Audit state 0 shows as not certified and leaves the form open for input and posting.
        record("drivers", 1).addProperty("auditState", 0);
        Activity main = personal();
        assertEquals("未认证", text(centre(main), R.id.text_renzheng));
        Activity form = open(main, R.id.rellay_personalInfo);
        assertEquals(PesonalInfoActivity.class, form.getClass());

        // The OCR stand-in reads no words, so the driver types them.
        click(form, R.id.ib_pic_card);
        // Each picture button starts a camera intent carrying an output path; takePhoto writes a
        // JPEG there and answers RESULT_OK.
        takePhoto(form);
        click(form, R.id.ib_pic_card2);
        takePhoto(form);
        click(form, R.id.ib_pic_drive_main);
        takePhoto(form);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_code, "370102199001011234");
        type(form, R.id.et_code_num, "370102199001011234");
        // The sex is typed as text; the record check below expects it stored as the number 2.
        type(form, R.id.et_sex, "女");
        click(form, R.id.tv_sure);
        waitForToast("上传成功，请等待客服认证");
        assertTrue(form.isFinishing());

        JsonObject me = record("drivers", 1);
        // Posting moves the audit state to 1, which the centre later shows as in review; a licence
        // picture id above 5 is taken as a newly stored picture.
        assertEquals(1, me.get("auditState").getAsInt());
        assertEquals("张三", me.get("name").getAsString());
        assertEquals(2, me.get("sex").getAsInt());
        assertTrue(me.get("driverLicensePicId").getAsInt() > 5);

        // A new main screen is built so that the centre loads the posted record again.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        showPersonal(again);
        assertEquals("认证中", text(centre(again), R.id.text_renzheng));
        Activity notice = open(again, R.id.rellay_personalInfo);
        assertEquals(ApproveingActivity.class, notice.getClass());
        assertEquals("个人信息审核中", text(notice, R.id.text_describe));
        notice.findViewById(R.id.back).performClick();
        // The notice's back button starts the main screen.
        assertEquals(MainActivity.class, nextActivity(notice).getClass());
    }

    /** M2 form checks, in the order the form runs them. */
    @Test
    public void certificationFormChecks() {
        record("drivers", 1).addProperty("auditState", 0);
        Activity main = personal();
        Activity form = open(main, R.id.rellay_personalInfo);

        click(form, R.id.tv_sure);
        waitForToast("请输入姓名或者重新选择图片进行上传识别");
        type(form, R.id.et_name, "张三");
        click(form, R.id.tv_sure);
        waitForToast("请输入身份证号或者重新选择图片进行上传识别");
        type(form, R.id.et_code, "370102199001011234");
        click(form, R.id.tv_sure);
        waitForToast("请输入驾驶证号或者重新选择图片进行上传识别");
        type(form, R.id.et_code_num, "370102199001011234");
        click(form, R.id.tv_sure);
        // Pictures are checked only after the three text fields, in the order ID front, ID back,
        // licence; with any missing nothing is posted and the audit state stays 0.
        waitForToast("请上传身份证正面");
        click(form, R.id.ib_pic_card);
        takePhoto(form);
        click(form, R.id.tv_sure);
        waitForToast("请上传身份证反面");
        click(form, R.id.ib_pic_card2);
        takePhoto(form);
        click(form, R.id.tv_sure);
        waitForToast("请上传驾驶证");
        assertFalse(form.isFinishing());
        assertEquals(0, record("drivers", 1).get("auditState").getAsInt());
    }

    /** M2 for a refused certification: the stored record is shown with the reason and sent again as fixed. */
    @Test
    public void refusedCertificationIsFixedAndSentAgain() {
        JsonObject me = record("drivers", 1);
        // Audit state 3 with a remark shows as failed, and the form is expected to load the stored
        // record with the remark as its warning.
        me.addProperty("auditState", 3);
        me.addProperty("auditRemark", "身份证照片不清晰");
        Activity main = personal();
        assertEquals("认证失败", text(centre(main), R.id.text_renzheng));
        Activity form = open(main, R.id.rellay_personalInfo);
        waitFor(() -> "张师傅".equals(text(form, R.id.et_name)));
        assertEquals("身份证照片不清晰", text(form, R.id.tv_warring));
        type(form, R.id.et_name, "张大山");
        // Only the name is changed; the stored head photo id 5 is expected to be sent back
        // unchanged with the new name.
        tap(form, "确认修改");
        waitForToast("上传成功，请等待客服认证");
        assertEquals(1, me.get("auditState").getAsInt());
        assertEquals("张大山", me.get("name").getAsString());
        assertEquals(5, me.get("personalHeadPhtoId").getAsInt());
    }

    /** M4: a picked picture is uploaded and becomes the avatar; without the server the upload fails. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes the picked file
    public void avatarIsChanged() {
        Activity main = personal();
        Activity head = open(main, R.id.image_icon);
        assertEquals(HeadAcitivty.class, head.getClass());
        tap(head, "更换");
        // The change button starts a chooser for a result; the JPEG written below is handed back
        // to it as a file URI.
        Intent picker = startedForResult(head, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        File picked = photo(new File(head.getCacheDir(), "picked.jpg"));
        shadowOf(head).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForToast("头像上传成功！");
        assertTrue(head.isFinishing());
        // A successful upload closes the screen and gives the record a head portrait id above 5.
        assertTrue(record("drivers", 1).get("headPortraitId").getAsInt() > 5);

        Activity second = open(main, R.id.image_icon);
        tap(second, "更换");
        picker = startedForResult(second, i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        // The server is stopped after the chooser started, so the upload fails, the screen stays
        // open, and a new server is started at the end.
        backend.stop();
        shadowOf(second).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForToast("头像上传失败，请稍后重试！");
        assertFalse(second.isFinishing());
        backend = BackendServer.start(18080);
    }

    /** M2 for a certified driver: the stored record is shown and cannot be sent again. */
    @Test
    public void certifiedDriverSeesStoredRecordOnly() {
        Activity main = personal();
        Activity form = open(main, R.id.rellay_personalInfo);
        waitFor(() -> "张师傅".equals(text(form, R.id.et_name)));
        assertEquals("370102198503120011", text(form, R.id.et_code));
        assertEquals("A2", text(form, R.id.et_car_type));
        // For a certified driver the fields are not focusable and the submit button is not shown.
        assertFalse(form.findViewById(R.id.et_name).isFocusable());
        assertFalse(form.findViewById(R.id.tv_sure).isShown());
    }
}
