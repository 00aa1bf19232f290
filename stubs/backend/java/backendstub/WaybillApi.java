/*
 * Part of the plain stand-in for the platform's backend: tms, jtsm, bxc and external waybills.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.stream.Collectors;

import static backendstub.AccountApi.R;
import static backendstub.AccountApi.T;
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
import static backendstub.Store.url;

/**
 * Waybill lists, details and the load / unload / sign-for / queue calls that move them on.
 * tms waybills: state 1 to load, 2 in transit, 3 delivered (isTask rows are multi-trip tasks).
 * jtsm: waybillState 10 to load, 20 in transit, 30 done. bxc: 0/1 to pick up, 2 queued,
 * 3 called, 5 delivering, 6 finished. External (e-waybill): extBillState 5 to load, 7 in transit,
 * 8 delivered, 10 given up.
 */
final class WaybillApi {

    private static final String J = "api/driver/v1/Driver_JTWaybill/";
    private static final String B = "api/KCBWaybillInfo/";

    private WaybillApi() {
    }

    static void register(BackendServer s) {
        s.on(T + "Driver_Waybill/GetWaybillList", c -> {
            boolean now = c.flag("if");
            return page(c.db.where("tmsWaybills", r -> i(r, "driverId") == c.me()
                    && (b(r, "isTask") ? now && c.flag("IsDisplayTask") : (i(r, "state") == 3) != now)
                    && contains(r, c.str("keywords"), "waybillCode", "proName", "carNumber")), c.body, r -> tms(c.db, r));
        });
        s.on(T + "Driver_Waybill/GetWaybillDetail", c -> tms(c.db, c.mine("tmsWaybills", "id", "运单")));
        s.on(T + "Driver_Waybill/Loading", c -> {
            JsonObject r = step(c, 1, "运单不是待装货状态");
            put(r, "state", 2, "loadingNum", quantity(c), "loadingTime", now(), "loadingPhto", photos(c, "ids", "请至少上传一张装货码单"),
                    "loadingLongitude", c.dbl("longitude"), "loadingLatitude", c.dbl("latitude"));
            return null;
        });
        s.on(T + "Driver_Waybill/Unloading", c -> {
            JsonObject r = step(c, 2, "运单不是运输中状态");
            put(r, "state", 3, "unloadingNum", quantity(c), "unLoadingTime", now(), "unloadingPhto", photos(c, "ids", "请至少上传一张签收码单"),
                    "unloadingLongitude", c.dbl("longitude"), "unloadingLatitude", c.dbl("latitude"));
            return null;
        });
        s.on(T + "Driver_Waybill/ResetPhto", c -> {
            JsonObject r = c.mine("tmsWaybills", "id", "运单");
            boolean load = c.flag("isLoad");
            if (i(r, "state") < (load ? 2 : 3)) {
                throw refuse(load ? "运单尚未装货" : "运单尚未送达");
            }
            put(r, load ? "loadingPhto" : "unloadingPhto", photos(c, "ids", "请至少上传一张码单"));
            return null;
        });
        s.on(T + "Driver_Shipment/RunTask", c -> {
            JsonObject task = c.db.where("tmsWaybills", r -> b(r, "isTask") && i(r, "driverId") == c.me()
                    && i(r, "shipmentId") == c.num("id")).stream().findFirst().orElseThrow(() -> refuse("任务不存在"));
            if (i(task, "limitCount") > 0 && i(task, "transCount") >= i(task, "limitCount")) {
                throw refuse("已达到车辆限制数");
            }
            JsonArray photos = photos(c, "photos", "请至少上传一张装货码单");
            int trip = i(task, "transCount") + 1;
            JsonObject r = task.deepCopy();
            for (String k : new String[]{"id", "isTask", "transWeight", "transCount", "limitCount", "validityPeriod", "validityPeriodSeconds"}) {
                r.remove(k);
            }
            c.db.add("tmsWaybills", put(r, "waybillCode", s(task, "waybillCode") + "-" + trip, "state", 2,
                    "loadingTime", now(), "loadingPhto", photos, "loadingNum", d(task, "dispatching")));
            put(task, "transCount", trip, "transWeight", d(task, "transWeight") + d(task, "dispatching"));
            return obj("id", i(r, "id"));
        });

        s.on(J + "WaybillPaging", c -> page(c.db.where("jtsmWaybills", r -> phone(c).equals(s(r, "driverPhone"))
                && (i(r, "waybillState") == 30) == c.flag("isHistory")
                && contains(r, c.str("keywords"), "waybillNumber", "carNum", "demandName", "orderNumber")), c.body, WaybillApi::jtsm));
        s.on(J + "WaybillDetail", c -> jtsm(jtsmOf(c)));
        s.on(J + "Loading", c -> {
            JsonObject r = jtsmOf(c);
            if (i(r, "waybillState") != 10) {
                throw refuse("运单不是待装车状态");
            }
            String address = c.need("address", "未获取到定位信息");
            JsonArray images = urls(c, c.body.get("imageId"), "请选择装货码单");
            put(r, "totalLoadVolume", volumes(c, r, "loadVolume"), "images", images, "loadTime", now(),
                    "loadAddress", address, "waybillState", 20, "waybillStateString", "运输中");
            return null;
        });
        s.on(J + "Unloading", c -> {
            JsonObject r = jtsmOf(c);
            if (i(r, "waybillState") != 20) {
                throw refuse("运单不是运输中状态");
            }
            String address = c.need("address", "未获取到定位信息");
            String images = c.str("images");
            if (c.num("videoId") == 0 && (images == null || images.isEmpty())) {
                throw refuse("请拍摄签收视频或图片");
            }
            JsonArray ids = new JsonArray();
            if (images != null && !images.isEmpty()) {
                for (String id : images.split(",")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            put(r, "totalUnloadVolume", volumes(c, r, "unloadVolume"), "video", c.num("videoId") > 0 ? url(c.db.fileId(c.num("videoId"))) : "",
                    "unloadImages", ids.size() > 0 ? urls(c, ids, null) : new JsonArray(), "unloadTime", now(),
                    "unloadAddress", address, "waybillState", 30, "waybillStateString", "已完成");
            return null;
        });
        s.on(J + "ResetPhoto", c -> {
            JsonObject r = jtsmOf(c);
            if (i(r, "waybillState") == 10) {
                throw refuse("运单尚未装车");
            }
            put(r, i(r, "waybillState") == 20 ? "images" : "unloadImages", urls(c, c.body.get("ids"), "请至少上传一张码单"));
            return null;
        });

        s.on(B + "GetUnFinishWaybillByPhoneNum", c -> bxcPage(c, false));
        s.on(B + "GetFinishWaybillByPhoneNum", c -> bxcPage(c, true));
        s.on(B + "GetWaybillDetailByCode", c -> {
            JsonObject r = bxcOf(c);
            int state = i(r, "waybillState");
            return obj("deliveryInfo", obj("billCode", s(r, "billCode"), "carrierName", s(r, "carrierName"), "carNum", s(r, "carNum"),
                            "shippingType", i(r, "shippingType"), "estimatedNum", d(r, "estimatedNum"), "startDate", s(r, "startDate"),
                            "endDate", s(r, "endDate"), "createName", s(r, "createName"), "wareHouse", i(r, "wareHouse")),
                    "waybillState", state, "wareHouse", i(r, "wareHouse"), "queueNum", i(r, "queueNum"), "isAssemble", b(r, "isAssemble"),
                    "queueInfo", state >= 2 && state <= 6 ? obj("loadingPointString", s(r, "loadingPointString"),
                            "loadingPoint", s(r, "loadingPoint"), "wareHouse", i(r, "wareHouse")) : null,
                    "waybillDetails", r.get("details"), "logisticsinfo", r.get("logs"), "outStackInfo", r.get("outStackInfo"));
        });
        s.on(B + "GetStuffByWaybillProductId", c -> {
            for (JsonObject r : c.db.where("bxcWaybills", r -> phone(c).equals(s(r, "driverPhone")))) {
                for (JsonElement p : r.getAsJsonArray("outStackInfo")) {
                    if (i(p.getAsJsonObject(), "id") == c.num("id")) {
                        JsonArray stuff = p.getAsJsonObject().getAsJsonArray("stuff");
                        return obj("count", stuff.size(), "items", stuff);
                    }
                }
            }
            throw refuse("出库信息不存在");
        });
        s.on(B + "ApplyQueuing", c -> {
            JsonObject r = bxcOf(c);
            if (i(r, "waybillState") > 1 || b(r, "isLongQueue")) {
                throw refuse("当前状态不能申请排队");
            }
            c.need("location", "定位失败，请确保定位权限和GPS打开");
            int number = c.db.table("bxcWaybills").stream().filter(x -> Store.has(x, "queueInfo"))
                    .mapToInt(x -> i(x.getAsJsonObject("queueInfo"), "queueNumber")).max().orElse(0) + 1;
            long ahead = c.db.where("bxcWaybills", x -> i(x, "waybillState") == 2 && i(x, "wareHouse") == i(r, "wareHouse")).size();
            String numberStr = String.format("A%03d", number);
            put(r, "waybillState", 2, "waybillStateVal", "排队中", "queueNum", ahead + 1,
                    "queueInfo", obj("queueNumber", number, "numberStr", numberStr), "queueLocation", c.str("location"));
            log(r, "申请排队成功，排队号" + numberStr);
            return null;
        });
        s.on("api/KCBWaybill/SignFor", c -> {
            JsonObject r = bxcOf(c);
            if (i(r, "waybillState") != 5 || i(r, "shippingType") != 2) {
                throw refuse("当前状态不能确认送达");
            }
            String address = c.need("address", "需要获取定位信息!");
            put(r, "waybillState", 6, "waybillStateVal", "已完成", "isFinish", true,
                    "signPics", urls(c, c.body.get("ids"), "请至少上传一张签收码单"), "signAddress", address);
            log(r, "司机已确认送达");
            return null;
        });

        s.on(R + "externalWaybill/DriverGetWaybillDtlById", c -> {
            JsonObject r = c.mine("extWaybills", "id", "运单");
            return put(r.deepCopy(), "loadingPic", dtos(c.db, s(r, "loadingPicIds")), "unloadingPic", dtos(c.db, s(r, "dischargePicIds")));
        });
        s.on(R + "externalWaybill/DriverConfirmLoading", c -> {
            JsonObject r = c.mine("extWaybills", "id", "运单");
            boolean load = c.num("type") == 1;
            // The detail screen loads in state 5 and delivers in state 7.
            if (i(r, "extBillState") != (load ? 5 : 7)) {
                throw refuse("运单状态已改变");
            }
            if (!c.body.has("loadingPics") || c.body.getAsJsonArray("loadingPics").size() == 0) {
                throw refuse(load ? "请至少上传一张装货码单" : "请至少上传一张签收码单");
            }
            String ids = java.util.stream.StreamSupport.stream(c.body.getAsJsonArray("loadingPics").spliterator(), false)
                    .map(p -> String.valueOf(c.db.fileId(i(p.getAsJsonObject(), "id")))).collect(Collectors.joining(","));
            if (load) {
                put(r, "extBillState", 7, "loadingTime", now(), "loadingPicIds", ids, "actualNum", c.dbl("actualNum"));
            } else {
                put(r, "extBillState", 8, "unLoadingTime", now(), "dischargePicIds", ids);
            }
            return null;
        });
        s.on(R + "externalWaybill/DriverGiveUpTransport", c -> {
            JsonObject r = c.mine("extWaybills", "id", "运单");
            String remark = c.need("remark", "请说明放弃运输原因");
            if (i(r, "extBillState") != 5) {
                throw refuse("已装货的运单不能放弃");
            }
            put(r, "extBillState", 10, "giveUpRemark", remark);
            return null;
        });
        s.on(R + "externalWaybill/DriverEvaluation", c -> {
            // The evaluate screen posts the tms waybill id, or the external waybill's.
            int id = c.num("waybillId");
            JsonObject r = c.db.where("tmsWaybills", x -> i(x, "id") == id && i(x, "driverId") == c.me()).stream().findFirst()
                    .orElseGet(() -> c.mine("extWaybills", "waybillId", "运单"));
            if (!r.has("evaluation") || !r.get("evaluation").isJsonArray()) {
                r.add("evaluation", new JsonArray());
            }
            r.getAsJsonArray("evaluation").add(obj("score", c.num("score"), "labels", c.body.get("labels"),
                    "content", c.str("content"), "creationTime", now()));
            return null;
        });
        s.on(R + "externalWaybill/AppChangeDriver", c -> {
            JsonObject r = c.mine("extWaybills", "id", "运单");
            JsonObject other = c.record("drivers", "newDriverId", "承运人");
            if (c.num("oldDriverId") != c.me() || i(other, "id") == c.me()) {
                throw refuse("您不能选择自己！");
            }
            put(r, "carrierInfoChange", obj("type", 1, "state", 0, "newDriverId", i(other, "id")));
            return null;
        });
        s.on(R + "externalWaybill/AppChangeCarrierCar", c -> {
            JsonObject r = c.mine("extWaybills", "id", "运单");
            JsonObject car = c.mine("cars", "newCarId", "车辆");
            if (i(car, "id") == i(r, "carId")) {
                throw refuse("要变更的车辆与原来的车辆相同！");
            }
            put(r, "carId", i(car, "id"), "carNum", s(car, "carNumber"));
            return null;
        });
    }

    /** How many of the driver's waybills the Now list merges: tms with tasks, pan, jtsm and bxc not yet finished. */
    static int inTransport(Call c) {
        return c.db.where("tmsWaybills", r -> i(r, "driverId") == c.me() && (b(r, "isTask") || i(r, "state") != 3)).size()
                + c.db.where("panWaybills", r -> i(r, "driverId") == c.me() && PanApi.NOW.contains(i(r, "billState"))).size()
                + c.db.where("jtsmWaybills", r -> phone(c).equals(s(r, "driverPhone")) && i(r, "waybillState") != 30).size()
                + c.db.where("bxcWaybills", r -> phone(c).equals(s(r, "driverPhone")) && !b(r, "isFinish")).size();
    }

    /** NewWaybillListBean / NewWaybillDetailBean of a tms record. */
    private static JsonObject tms(Store db, JsonObject r) {
        return put(r.deepCopy(), "waybillId", i(r, "id"), "schedulingNum", d(r, "dispatching"),
                "loadingArea", db.addressBean(i(r, "loadingAreaCode")), "unloadingArea", db.addressBean(i(r, "unloadingAreaCode")));
    }

    private static JsonObject step(Call c, int state, String message) {
        JsonObject r = c.mine("tmsWaybills", "id", "运单");
        if (b(r, "isTask") || i(r, "state") != state) {
            throw refuse(message);
        }
        return r;
    }

    private static double quantity(Call c) {
        if (c.dbl("quantity") <= 0) {
            throw refuse("请输入实际运量");
        }
        return c.dbl("quantity");
    }

    private static JsonArray photos(Call c, String key, String message) {
        JsonArray pics = c.db.pics(c.body.get(key));
        if (pics.size() == 0) {
            throw refuse(message);
        }
        return pics;
    }

    /** The URLs of uploaded file ids, refusing an empty list with the message. */
    private static JsonArray urls(Call c, JsonElement ids, String message) {
        JsonArray a = new JsonArray();
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(e -> a.add(url(c.db.fileId(e.getAsInt()))));
        }
        if (a.size() == 0 && message != null) {
            throw refuse(message);
        }
        return a;
    }

    private static String phone(Call c) {
        return s(c.driver, "phone");
    }

    private static JsonObject jtsmOf(Call c) {
        JsonObject r = c.record("jtsmWaybills", "id", "运单");
        if (!phone(c).equals(s(r, "driverPhone"))) {
            throw refuse("运单不存在");
        }
        return r;
    }

    private static JsonObject jtsm(JsonObject r) {
        return put(r.deepCopy(), "isHistory", i(r, "waybillState") == 30);
    }

    /** Writes the posted per-line weights into the record's details and returns their sum. */
    private static double volumes(Call c, JsonObject r, String key) {
        JsonArray posted = c.body.has("details") ? c.body.getAsJsonArray("details") : new JsonArray();
        if (posted.size() == 0) {
            throw refuse("请输入实际装车量");
        }
        double sum = 0;
        for (JsonElement p : posted) {
            JsonObject line = null;
            for (JsonElement d : r.getAsJsonArray("details")) {
                if (i(d.getAsJsonObject(), "id") == i(p.getAsJsonObject(), "id")) {
                    line = d.getAsJsonObject();
                }
            }
            if (line == null) {
                throw refuse("运单明细不存在：" + i(p.getAsJsonObject(), "id"));
            }
            double weight = d(p.getAsJsonObject(), "weight");
            if (weight <= 0) {
                throw refuse("请输入实际装车量");
            }
            put(line, key, weight);
            sum += weight;
        }
        return sum;
    }

    private static JsonObject bxcOf(Call c) {
        JsonObject r = c.record("bxcWaybills", "id", "运单");
        if (!phone(c).equals(s(r, "driverPhone"))) {
            throw refuse("运单不存在");
        }
        return r;
    }

    private static JsonObject bxcPage(Call c, boolean finished) {
        if (!phone(c).equals(c.str("phoneNum"))) {
            throw refuse("手机号与登录账号不符");
        }
        return page(c.db.where("bxcWaybills", r -> phone(c).equals(s(r, "driverPhone")) && b(r, "isFinish") == finished
                && contains(r, c.str("keyWord"), "waybillCode", "billCode", "carNum")), c.body, r -> r);
    }

    private static void log(JsonObject r, String msg) {
        r.getAsJsonArray("logs").add(obj("timeVal", now(), "msg", msg, "complete", true));
    }

    private static JsonArray dtos(Store db, String ids) {
        JsonArray a = new JsonArray();
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                a.add(db.fileDto(Integer.parseInt(id)));
            }
        }
        return a;
    }
}
