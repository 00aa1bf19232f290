/*
 * Part of the plain stand-in for the platform's backend: goods sources, bids, grabs, shippers.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backendstub.AccountApi.R;
import static backendstub.BackendServer.refuse;
import static backendstub.Store.b;
import static backendstub.Store.contains;
import static backendstub.Store.d;
import static backendstub.Store.i;
import static backendstub.Store.now;
import static backendstub.Store.obj;
import static backendstub.Store.page;
import static backendstub.Store.put;
import static backendstub.Store.s;

/**
 * Matchmaking goods sources, bidding and grab sources with the driver's bid records, shippers
 * and the co-carrier invitation search.
 */
final class GoodsApi {

    private static final JsonPrimitive TRUE = new JsonPrimitive(true);
    private static final JsonPrimitive FALSE = new JsonPrimitive(false);

    private GoodsApi() {
    }

    static void register(BackendServer s) {
        s.guest(R + "matchModel/AppGetMatchModelList", c -> page(c.db.where("matches", m -> !b(m, "isStop")
                && contains(m, c.str("startPlace"), "loading") && contains(m, c.str("endPlace"), "unloading")), c.body, m -> match(c.db, m)));
        s.guest(R + "matchModel/AppGetMatchModelById", c -> match(c.db, c.record("matches", "id", "货源")));

        s.guest(R + "externalWaybill/GetWaybill", c -> page(c.db.where("bids", r -> open(c.db, r)
                        && within(c.db, i(r.getAsJsonObject("sendOut"), "addressId"), c.num("startAddress"))
                        && within(c.db, i(r.getAsJsonObject("receipt"), "addressId"), c.num("endAddress"))
                        && (c.num("shipperId") == 0 || i(r, "shipperId") == c.num("shipperId"))
                        && (c.str("type") == null || c.str("type").isEmpty() || c.str("type").equals(s(r.getAsJsonObject("requirement"), "carType")))
                        && (c.dbl("length") == 0 || c.dbl("length") == d(r.getAsJsonObject("requirement"), "carLen"))),
                c.body, r -> bid(c, r)));
        s.quiet(R + "externalWaybill/GetBidding", c -> Store.all(c.db.where("bids",
                r -> open(c.db, r) && (record(c, i(r, "id")) != null || invitation(c, i(r, "id")) != null)
                        || i(r, "changeDriverId") == c.me()), r -> bid(c, r)));
        // The grab board's rows carry the grab's id; a grab stands for the bid source it names.
        s.on(R + "externalWaybill/GetDetail", c -> bid(c, c.db.find("grabs", c.num("id")) != null
                ? c.db.need("bids", i(c.db.find("grabs", c.num("id")), "bidId"), "货源") : c.record("bids", "id", "货源")));
        s.on(R + "extBid/Bid", c -> {
            JsonObject source = c.record("bids", "bidId", "货源");
            JsonObject car = c.mine("cars", "carId", "车辆");
            if (!CarApi.certified(car)) {
                throw refuse("车辆未通过认证");
            }
            boolean grab = i(source.getAsJsonObject("businessModel"), "bidType") == 0;
            double price = grab ? d(source.getAsJsonObject("businessModel"), "unitPrice") : c.dbl("driverPrice");
            if (price <= 0) {
                throw refuse("请输入大于0的报价！");
            }
            JsonObject mine = record(c, i(source, "id"));
            if (!open(c.db, source) || mine != null && !String.valueOf(s(mine, "rowVersion")).equals(c.str("rowVersion"))) {
                return FALSE;
            }
            if (mine == null) {
                mine = c.db.add("bidRecords", obj("bidId", i(source, "id"), "driverId", c.me(), "state", 0));
            }
            JsonArray group = new JsonArray();
            if (c.body.has("bidRecordGroup")) {
                for (JsonElement m : c.body.getAsJsonArray("bidRecordGroup")) {
                    JsonObject member = c.db.need("drivers", i(m.getAsJsonObject(), "driverId"), "承运人");
                    group.add(obj("driverId", i(member, "id"), "driverName", s(member, "name"),
                            "sponsorName", s(c.driver, "name"), "carId", 0, "carNumber", null, "accepted", null));
                }
            }
            put(mine, "carId", i(car, "id"), "carNumber", s(car, "carNumber"), "driverPrice", price,
                    "rowVersion", String.valueOf(c.db.nextId()), "isGroup", group.size() > 0, "bidRecordGroup", group,
                    "createTime", now());
            if (grab) {
                put(mine, "state", 2);
                put(source, "bidState", 2, "winnerId", c.me());
            }
            return TRUE;
        });
        s.on(R + "extBid/AfreshQuote", c -> {
            JsonObject source = c.record("bids", "waybillId", "货源");
            JsonObject mine = record(c, i(source, "id"));
            if (mine == null) {
                throw refuse("没有报价记录");
            }
            if (c.dbl("driverPrice") <= 0) {
                throw refuse("请输入大于0的报价！");
            }
            if (!open(c.db, source) || !String.valueOf(s(mine, "rowVersion")).equals(c.str("rowVersion"))) {
                return FALSE;
            }
            put(mine, "driverPrice", c.dbl("driverPrice"), "carId", c.num("carId"), "rowVersion", String.valueOf(c.db.nextId()));
            if (Store.has(mine, "bidRecordGroup")) {
                // The invited co-carriers confirm the new price (their detail shows bidState 4).
                mine.getAsJsonArray("bidRecordGroup").forEach(m -> put(m.getAsJsonObject(), "accepted", null, "requote", true));
            }
            return TRUE;
        });
        s.on(R + "extBid/AcceptGroup", c -> {
            JsonObject member = member(c);
            JsonObject car = c.mine("cars", "carId", "车辆");
            put(member, "accepted", true, "requote", false, "carId", i(car, "id"), "carNumber", s(car, "carNumber"));
            return TRUE;
        });
        s.on(R + "extBid/RefusalGroup", c -> {
            put(member(c), "accepted", false, "requote", false);
            return TRUE;
        });
        s.on(R + "externalWaybill/AcceptChangeCarrierPerson", c -> {
            JsonObject source = changed(c);
            put(source, "winnerId", c.me(), "winnerCarId", i(c.mine("cars", "carId", "车辆"), "id"), "changeDriverId", null);
            return TRUE;
        });
        s.on(R + "externalWaybill/RefusalChangeCarrierPerson", c -> {
            put(changed(c), "changeDriverId", null);
            return TRUE;
        });
        s.on(R + "externalWaybill/GetRecord", c -> page(records(c, false), c.body, r -> history(c, r)));
        s.on(R + "externalWaybill/GetWinBid", c -> page(records(c, true), c.body, r -> history(c, r)));
        s.guest(R + "bidding/DriverFindGrabs", c -> page(c.db.where("grabs", g -> within(c.db, i(g, "pickAreaId"), c.num("startArea"))
                && within(c.db, i(g, "takeAreaId"), c.num("endArea"))), c.body, g -> g));

        s.on(R + "shipper/GetExtShipper", c -> c.record("shippers", "id", "货主"));
        s.on(R + "shipper/GetTopLabel", c -> c.record("shippers", "id", "货主").get("labels"));
        s.on(R + "driver/ExtInvite", c -> {
            JsonObject paging = c.body.deepCopy();
            // This caller sends a page number as skipCount.
            paging.addProperty("skipCount", c.num("skipCount") * (c.num("maxResultCount") > 0 ? c.num("maxResultCount") : 10));
            return page(c.db.where("drivers", d -> i(d, "id") != c.me() && contains(d, c.str("key"), "name", "phone")), paging,
                    d -> obj("id", i(d, "id"), "name", s(d, "name"), "phone", s(d, "phone"), "userName", s(d, "phone"),
                            "state", AccountApi.driverState(d), "isActive", true, "createDate", s(d, "createTime")));
        });
    }

    /** MatchBean / MatchInfoBean. */
    private static JsonObject match(Store db, JsonObject m) {
        return put(m.deepCopy(), "goodsPhotoId", String.valueOf(i(m, "goodsPicId")), "goodsPic", db.fileDto(i(m, "goodsPicId")));
    }

    /** True when the place lies in the filter place (0 = no filter). */
    static boolean within(Store db, int placeId, int filterId) {
        if (filterId == 0) {
            return true;
        }
        JsonObject[] p = db.place(placeId);
        if (p == null) {
            return false;
        }
        for (JsonObject level : p) {
            if (level != null && i(level, "id") == filterId) {
                return true;
            }
        }
        return false;
    }

    private static long endMillis(Store db, JsonObject source) {
        return db.started + (long) (d(source, "endsInHours") * 3_600_000L);
    }

    private static boolean open(Store db, JsonObject source) {
        return i(source, "bidState") == 0 && endMillis(db, source) > System.currentTimeMillis();
    }

    private static JsonObject record(Call c, int sourceId) {
        return c.db.where("bidRecords", r -> i(r, "bidId") == sourceId && i(r, "driverId") == c.me())
                .stream().findFirst().orElse(null);
    }

    /** BidGrabBean / BidDetailsBean, with the caller's own bid record. */
    private static JsonObject bid(Call c, JsonObject r) {
        JsonObject shipper = c.db.find("shippers", i(r, "shipperId"));
        JsonObject mine = c.driver == null ? null : record(c, i(r, "id"));
        // A co-carrier sees the sponsor's record it was invited to: 5 invited, 4 new price to confirm, 7 agreed.
        JsonObject invited = c.driver == null || mine != null ? null : invitation(c, i(r, "id"));
        JsonObject rec = mine != null ? mine : invited;
        long end = endMillis(c.db, r);
        JsonObject winner = c.db.find("drivers", i(r, "winnerId"));
        JsonObject o = put(r.deepCopy(), "bidId", i(r, "id"), "sponsorId", i(r, "shipperId"),
                "endSeconds", Math.max(0, (end - System.currentTimeMillis()) / 1000),
                "endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)),
                "propic", c.db.fileDto(i(r, "propicId")), "shipperName", s(shipper, "name"),
                "shipperHeadPortrait", s(shipper, "headPortrait"), "shipperExtEvaluationScore", shipper == null ? 0 : d(shipper, "extEvaluationScore"),
                "driverPrice", rec != null ? d(rec, "driverPrice") : i(r.getAsJsonObject("businessModel"), "bidType") == 0
                        ? d(r.getAsJsonObject("businessModel"), "unitPrice") : 0,
                "carrierInfo", winner == null ? null : obj("driverName", s(winner, "name")));
        if (i(r, "changeDriverId") == c.me() && c.driver != null) {
            long changeEnd = Math.max(0, (c.db.started + 86_400_000L - System.currentTimeMillis()) / 1000);
            put(o, "bidState", 6, "changeDriverEndSeconds", changeEnd, "changeDriverEndTimeSeconds", changeEnd);
        }
        if (invited != null) {
            JsonObject me = entry(invited, c.me());
            put(o, "bidState", !Store.has(me, "accepted") ? b(me, "requote") ? 4 : 5 : 7);
        }
        if (rec != null) {
            put(o, "bidRecord", obj("id", i(rec, "id"), "carId", i(rec, "carId"), "carNumber", s(rec, "carNumber"),
                    "rowVersion", s(rec, "rowVersion"), "expirationTimeSeconds", Math.max(0, (end - System.currentTimeMillis()) / 1000),
                    "isGroup", b(rec, "isGroup"), "bidRecordGroup", rec.get("bidRecordGroup")));
        }
        return o;
    }

    private static List<JsonObject> records(Call c, boolean wonOnly) {
        return c.db.where("bidRecords", r -> i(r, "driverId") == c.me() && (!wonOnly || i(r, "state") == 2));
    }

    /** HistoryBidBean: bidState 1 failed (流标), 2 won, 3 not won, 0 still open. */
    private static JsonObject history(Call c, JsonObject rec) {
        JsonObject source = c.db.find("bids", i(rec, "bidId"));
        JsonObject o = bid(c, source);
        int state = i(rec, "state") == 2 ? 2 : open(c.db, source) ? 0 : Store.has(source, "winnerId") ? 3 : 1;
        return put(o, "id", i(source, "id"), "bidState", state, "driverPrice", d(rec, "driverPrice"),
                "endTimeStr", s(o, "endTime"));
    }

    /** The caller's entry in a group bid record's member list. */
    private static JsonObject member(Call c) {
        JsonObject m = entry(c.record("bidRecords", "bidRecordId", "报价记录"), c.me());
        if (m == null) {
            throw refuse("您不在该拼单中");
        }
        return m;
    }

    /** The driver's entry in a bid record's member list, or null. */
    private static JsonObject entry(JsonObject rec, int driverId) {
        if (Store.has(rec, "bidRecordGroup")) {
            for (JsonElement m : rec.getAsJsonArray("bidRecordGroup")) {
                if (i(m.getAsJsonObject(), "driverId") == driverId) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Another driver's record on this source that invites the caller, unless the caller refused. */
    private static JsonObject invitation(Call c, int sourceId) {
        return c.db.where("bidRecords", r -> i(r, "bidId") == sourceId && entry(r, c.me()) != null
                && !(Store.has(entry(r, c.me()), "accepted") && !b(entry(r, c.me()), "accepted")))
                .stream().findFirst().orElse(null);
    }

    private static JsonObject changed(Call c) {
        JsonObject source = c.record("bids", "id", "货源");
        if (i(source, "changeDriverId") != c.me()) {
            throw refuse("没有待处理的变更申请");
        }
        return source;
    }
}
