/*
 * Tests bidding and grabbing from BiddingDetailActivity, which is opened with the same extras the
 * bidding lists pass. pagetype picks a bid (0) or a grab (1), and biddingState 1 marks a
 * co-carrier invitation. The vehicle screen the detail opens hands the chosen car back to the
 * detail. Each submission is then confirmed in a dialog and checked against the backend's
 * bidRecords or the won-bid screen.
 */
package com.ralrezo.driverapp.client.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.DataModel;
import com.ralrezo.driverapp.client.goods.bidrecordpage.BidRecordActivity;
import com.ralrezo.driverapp.client.goods.detailspage.BiddingDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * G8 with G11, G7 and G9: bids and grabs placed from a source's detail screen (opened with the
 * extras the bidding lists pass), the bid form's checks, and a co-carrier invitation accepted.
 */
public class BiddingDetailTest extends AppTest {

    /** Logs in, then opens the source's detail as the bidding lists do. */
    private static Activity openSource(int id, int pagetype, int biddingState) {
        login();
        // The detail is opened only once login has filled DataModel's car state and driver bean.
        waitFor(() -> DataModel.getInstance().getCarState() != null && DataModel.getInstance().getDriverBean() != null);
        // loadCount and sponsorId are passed as fixed values; only the source id, page type and
        // bidding state change between tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiddingDetailActivity.class)
                .putExtra("pagetype", pagetype).putExtra("biddingState", biddingState).putExtra("loadCount", "一装一卸")
                .putExtra("id", id).putExtra("sponsorId", 0);
        Activity detail = Robolectric.buildActivity(BiddingDetailActivity.class, intent).setup().get();
        // Sources 71 and 72 show different weights, so the helper waits for either text and serves
        // both.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("64.000吨")
                || texts(detail.getWindow().getDecorView()).contains("30.000吨"));
        return detail;
    }

    /** Picks the driver's certified car on the vehicle screen that the detail opened. */
    private static void chooseCar(Activity detail) {
        Activity cars = nextActivity(detail);
        RecyclerView rv = (RecyclerView) cars.findViewById(R.id.rv_vehicle_carrier);
        // Exactly one selectable car is expected, the driver's certified car.
        waitFor(() -> ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount() == 1);
        // The list is laid out first so that position 0 has a view holder to click.
        GoodsMatchTest.layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_vehicle).performClick();
        cars.findViewById(R.id.tv_vehicle_ensure).performClick();
        // The detail shows the chosen plate only after the vehicle screen has handed it back.
        waitFor(() -> "鲁A12345".equals(((TextView) detail.findViewById(R.id.tv_choose_car)).getText().toString()));
    }

    private static void submit(Activity detail, String price) {
        ((EditText) detail.findViewById(R.id.et_price)).setText(price);
        detail.findViewById(R.id.bt_detail_submit).performClick();
    }

    private static void confirmAndWaitFor(String text) {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ensure_invited).performClick();
        // Confirming opens a second dialog with the result, so the test polls the newest dialog
        // for the outcome text.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    @Test
    public void bidFormChecksPriceAndVehicle() {
        Activity detail = openSource(71, 0, 0);
        // The price is checked before the car. An empty price, a lone dot and 0 fail the price
        // checks; 88.5 passes them and stops at the missing car.
        submit(detail, "");
        waitForToast("请输入报价！");
        submit(detail, ".");
        waitForToast("请输入大于0的报价！");
        submit(detail, "88.5");
        waitForToast("请选择承运车辆！");
        submit(detail, "0");
        waitForToast("请输入大于0的报价！");
    }

    @Test
    public void bidIsPlacedWithTheChosenCar() {
        Activity detail = openSource(71, 0, 0);
        detail.findViewById(R.id.rl_carry_car).performClick();
        chooseCar(detail);
        submit(detail, "88.5");
        confirmAndWaitFor("竞价成功");
        // get(0) is read as the new bid, so the test relies on bidRecords holding no records
        // before it.
        JsonObject bid = backend.records("bidRecords").get(0);
        assertEquals(71, bid.get("bidId").getAsInt());
        assertEquals(88.5, bid.get("driverPrice").getAsDouble(), 0);
        assertEquals("鲁A12345", bid.get("carNumber").getAsString());
    }

    /** A grab whose places are given as twelve-digit town codes is listed among won bids. */
    @Test
    public void grabAtTheFixedPriceIsListedAmongWonBids() {
        // The source's place codes are set before the detail opens, so the detail and the won-bid
        // list read the twelve-digit codes.
        JsonObject source = record("bids", 72);
        source.getAsJsonObject("sendOut").addProperty("addressId", 200401010021L);
        source.getAsJsonObject("receipt").addProperty("addressId", 120401000111L);
        Activity detail = openSource(72, 1, 0);
        // A grab takes the source's fixed price; the field is prefilled, so submit is tapped
        // without typing a price.
        assertEquals("3600.0", ((EditText) detail.findViewById(R.id.et_price)).getText().toString());
        detail.findViewById(R.id.rl_carry_car).performClick();
        chooseCar(detail);
        detail.findViewById(R.id.bt_detail_submit).performClick();
        confirmAndWaitFor("抢单成功");
        // A fresh BidRecordActivity lists the won bids and shows the grab's price per truck.
        Activity won = Robolectric.buildActivity(BidRecordActivity.class).setup().get();
        waitFor(() -> texts(won.getWindow().getDecorView()).contains("3600.0元/车"));
    }

    @Test
    public void coCarrierAcceptsAnInvitationWithACar() {
        // The added group bid is sponsored by driver 2 and lists driver 1 as an invited member;
        // the test then accepts as that member.
        backend.records("bidRecords").add(JsonParser.parseString("{id:900,bidId:71,driverId:2,driverPrice:120,rowVersion:'7',"
                + "isGroup:true,bidRecordGroup:[{driverId:1,driverName:'张师傅',sponsorName:'李师傅'}]}").getAsJsonObject());
        Activity detail = openSource(71, 0, 1);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("内确认是否同意邀请,超时未同意则默认为拒绝！"));
        // With no car chosen yet, accepting first shows a dialog, whose positive button opens the
        // vehicle screen.
        detail.findViewById(R.id.tv_invited_ensure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        chooseCar(detail);
        // Once a car is chosen, the same button opens the confirm dialog instead.
        detail.findViewById(R.id.tv_invited_ensure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ensure_invited).performClick();
        waitForToast("已接受！");
        JsonObject me = backend.records("bidRecords").get(0).getAsJsonArray("bidRecordGroup").get(0).getAsJsonObject();
        assertTrue(me.get("accepted").getAsBoolean());
        // The member entry records the acceptance and the chosen car's id, 21.
        assertEquals(21, me.get("carId").getAsInt());
    }
}
