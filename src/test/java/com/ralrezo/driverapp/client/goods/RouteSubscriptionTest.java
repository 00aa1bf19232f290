package com.ralrezo.driverapp.client.goods;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralrezo.driverapp.AppTest;
import com.ralrezo.driverapp.R;
import com.ralrezo.driverapp.client.goods.route.RouteActivity;
import com.ralrezo.driverapp.client.start.StartActivity;
import com.ralrezo.driverapp.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G16-G18: a subscribed route added with its car fields left open, its matching sources, and its deletion. */
public class RouteSubscriptionTest extends AppTest {

    @Test
    public void routeIsAddedListedAndDeleted() {
        // The splash caches the address tree the city pickers read.
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> SharedPreferencesUtils.get("Address") != null);
        nextActivity(splash);
        login();
        Activity routes = Robolectric.buildActivity(RouteActivity.class).setup().get();
        routes.findViewById(R.id.rl_add).performClick();
        Activity add = nextActivity(routes);
        // 河北省, 唐山市, its first borough: the city itself.
        GoodsMatchTest.pickCity(add, R.id.ll_2, 2, 1, 0);
        add.findViewById(R.id.btn).performClick();
        waitForToast("添加成功！");
        assertEquals(2, backend.records("routes").size());
        // Its open start may also come back as an empty id.
        backend.records("routes").get(0).addProperty("startAddress", "");

        Activity list = Robolectric.buildActivity(RouteActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.listview);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        GoodsMatchTest.layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_route_list).performClick();
        Activity detail = nextActivity(list);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("河北省唐山市路南区"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("出发地不限", "车型不限", "车长不限")));
        detail.findViewById(R.id.tv_route_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        waitForToast("已删除");
        assertEquals(1, backend.records("routes").size());
    }
}
