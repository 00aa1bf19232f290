/*
 * Checks the pan-waybill pre-registration form opened from the personal tab, and the pickers it
 * starts for units, materials, contracts and plate keys. pick() opens a picker from a form field,
 * taps a row, saves where needed, and hands the picker's result back to the form with
 * returnResult. plate() taps keys in the plate popup one by one. After submitting and confirming,
 * tests read the first panWaybills record from the backend. The refusal test checks that the size
 * of that collection is unchanged.
 */
package com.ralrezo.driverapp.client.personal.panRegister;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.personal.ScreenTest;
import com.ralrezo.driverapp.client.personal.panRegister.chooseComName.ChooseComActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M5 pre-registration with M6 material, M7 unit and M8 contract pickers. */
public class PanRegisterTest extends ScreenTest {

    /** Opens the picker behind the field, taps the row, saves if the picker needs it, and returns to the form. */
    private static void pick(Activity form, int field, String row, boolean save) {
        // open() drops earlier started screens, so the screen returned is the picker this field
        // starts.
        Activity picker = open(form, field);
        tap(picker, row);
        // In this file only the contract pick is made without saving; the unit and material
        // pickers are saved after the row tap.
        if (save) {
            click(picker, R.id.btn_save);
        }
        // The result is copied back to the form only after the picker is finishing.
        returnResult(form, picker);
    }

    /** Types a plate in the plate popup, one key at a time. */
    private static void plate(Activity form, String... keys) {
        click(form, R.id.text_car_number);
        // The keys are read from the latest popup window, so it has to be the plate popup the
        // click just showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String key : keys) {
            // Keys are found by exact text and tapped in order, so they spell the plate from left
            // to right.
            tap(popup.getContentView(), key);
        }
    }

    private static Activity form() {
        return open(personal(), R.id.btn_register);
    }

    @Test
    public void preRegistrationShowsAmongPanWaybills() {
        Activity main = personal();
        Activity form = open(main, R.id.btn_register);
        pick(form, R.id.text_send_com, "临沂矿业/U002", true);
        pick(form, R.id.text_receipt_com, "金属制品厂/U001", true);
        pick(form, R.id.text_goods_name, "铁矿石/T01", true);
        plate(form, "鲁", "A", "1", "2", "3", "4", "5");
        assertEquals("鲁A12345", text(form, R.id.text_car_number));
        // Submitting asks for confirmation first; only the dialog's confirm button posts the bill.
        click(form, R.id.btn_sure);
        tapDialog("确定");
        waitForToast("预登记成功");
        assertTrue(form.isFinishing());

        JsonObject bill = backend.records("panWaybills").get(0);
        assertEquals("铁矿石", bill.get("materialName").getAsString());
        assertEquals("T01", bill.get("proCode").getAsString());
        assertEquals("临沂矿业", bill.get("forwardingUnit").getAsString());
        assertEquals("金属制品厂", bill.get("receivingUnit").getAsString());
        assertEquals("鲁A12345", bill.get("carNum").getAsString());
        assertEquals(1, bill.get("driverId").getAsInt());
        // Without a contract the bill goes with measurement type 1; the contract test below
        // expects 7.
        assertEquals(1, bill.get("measurementType").getAsInt());

        click(main, R.id.view2);
        // The waybill tab opened by itself after login, so its list is pulled down to show the new bill.
        pullToRefresh(main.findViewById(R.id.freshLayout));
        // The bill's code from the backend record identifies the new bill in the refreshed waybill
        // list.
        waitFor(() -> withText(main.getWindow().getDecorView(), bill.get("forBillCode").getAsString()) != null);
    }

    /** M8: a contract fills material and units; the bill goes as contract transport. */
    @Test
    public void contractFillsTheForm() {
        Activity form = form();
        // Choosing the contract option disables the material field, so material and units are
        // expected to come from the contract.
        click(form, R.id.rl_item16);
        assertFalse(form.findViewById(R.id.text_goods_name).isEnabled());
        pick(form, R.id.text_agreement, "HT2024002", false);
        assertEquals("焦炭", text(form, R.id.text_goods_name));
        assertEquals("潍坊焦化", text(form, R.id.text_send_com));
        assertEquals("金属制品厂", text(form, R.id.text_receipt_com));
        plate(form, "鲁", "A", "1", "2", "3", "4", "5");
        click(form, R.id.btn_sure);
        tapDialog("确定");
        waitForToast("预登记成功");
        JsonObject bill = backend.records("panWaybills").get(0);
        // Measurement type 7 and the contract number mark the bill as contract transport.
        assertEquals(7, bill.get("measurementType").getAsInt());
        assertEquals("HT2024002", bill.get("mtrlOrderNo").getAsString());
        assertEquals("焦炭", bill.get("materialName").getAsString());
    }

    /** M6: a material weighed with a standard tare offers the third weighing mode for transport type 14 only. */
    @Test
    public void outOfSkinMaterialOffersTareWeighing() {
        Activity form = form();
        // Transport option 14 is chosen first; the third weighing row stays hidden until a
        // material weighed with a standard tare is picked.
        click(form, R.id.rl_item14);
        assertFalse(form.findViewById(R.id.rl_item3).isShown());
        pick(form, R.id.text_goods_name, "石灰石/S03", true);
        assertTrue(form.findViewById(R.id.rl_item3).isShown());
        assertEquals("标证除皮", text(form, R.id.text_label3));
        // A material without that tare hides the row again and leaves the first weighing option
        // selected.
        pick(form, R.id.text_goods_name, "废钢/F04", true);
        assertFalse(form.findViewById(R.id.rl_item3).isShown());
        assertTrue(form.findViewById(R.id.rl_item1).isSelected());
    }

    /** M5 form checks in the order the form runs them; nothing is posted. */
    @Test
    public void emptyFieldsAreRefused() {
        Activity form = form();
        // The count taken before submitting lets the end check that no bill was posted.
        int bills = backend.records("panWaybills").size();
        click(form, R.id.btn_sure);
        waitForToast("请输入或选择发货单位");
        ((TextView) form.findViewById(R.id.text_send_com)).setText("临沂矿业");
        click(form, R.id.btn_sure);
        waitForToast("请输入或选择收货货单位");
        ((TextView) form.findViewById(R.id.text_receipt_com)).setText("金属制品厂");
        click(form, R.id.btn_sure);
        waitForToast("请输入或选择物资名称");
        ((TextView) form.findViewById(R.id.text_goods_name)).setText("铁矿石");
        click(form, R.id.btn_sure);
        waitForToast("请选择车牌号码");
        assertFalse(form.isFinishing());
        assertEquals(bills, backend.records("panWaybills").size());
    }

    /** M7: where the form allows only searched units, typed text is refused; elsewhere it is returned. */
    @Test
    public void unitPickerTakesTypedTextOnlyWhereAllowed() {
        login();
        // A picker built with type 3 and canInput false refuses typed text with a toast and stays
        // open.
        Intent searchOnly = new Intent(RuntimeEnvironment.getApplication(), ChooseComActivity.class)
                .putExtra("type", 3).putExtra("canInput", false);
        Activity picker = Robolectric.buildActivity(ChooseComActivity.class, searchOnly).setup().get();
        ((EditText) picker.findViewById(R.id.edit_input)).setText("新单位");
        click(picker, R.id.btn_save);
        waitForToast("只能搜索收货单位，不能输入");
        assertFalse(picker.isFinishing());

        Intent typed = new Intent(RuntimeEnvironment.getApplication(), ChooseComActivity.class)
                .putExtra("type", 2).putExtra("canInput", true);
        picker = Robolectric.buildActivity(ChooseComActivity.class, typed).setup().get();
        ((EditText) picker.findViewById(R.id.edit_input)).setText("新单位");
        click(picker, R.id.btn_save);
        assertTrue(picker.isFinishing());
        // With input allowed, the typed text comes back under the "string" extra and the picker
        // finishes.
        assertEquals("新单位", shadowOf(picker).getResultIntent().getStringExtra("string"));
    }
}
