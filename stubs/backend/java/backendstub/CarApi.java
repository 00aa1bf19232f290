/*
 * Part of the plain stand-in for the platform's backend: cars, empty trucks, routes, co-drivers.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backendstub.AccountApi.R;
import static backendstub.AccountApi.T;
import static backendstub.BackendServer.refuse;
import static backendstub.Store.contains;
import static backendstub.Store.i;
import static backendstub.Store.now;
import static backendstub.Store.obj;
import static backendstub.Store.page;
import static backendstub.Store.put;
import static backendstub.Store.s;
import static backendstub.Store.url;

/**
 * A driver's cars (one table, shown as NewCarBean, NewCarDetailBean or the older CarBean), the
 * empty-truck listings, the subscribed routes and the co-driver bindings.
 */
final class CarApi {

    /** authenticationState 0 pending, 1 certified, 2 failed, 3 certified (sealed). */
    static final String[] CAR_AUDIT = {"待审核", "已认证", "未通过", "已认证"};

    private CarApi() {
    }

    static void register(BackendServer s) {
        s.on(T + "Driver_Center/GetCarList", c -> page(cars(c), c.body, CarApi::newCar));
        s.on(T + "Driver_Center/GetCarDetail", c -> detail(c.db, c.mine("cars", "id", "车辆")));
        s.on(T + "Driver_Center/AddCar", c -> {
            JsonObject car = c.db.add("cars", fill(c, put(new JsonObject(), "driverId", c.me(),
                    "carState", 0, "carStateString", "空闲", "createTime", now())));
            return obj("id", i(car, "id"));
        });
        s.on(T + "Driver_Center/EditCar", c -> detail(c.db, fill(c, c.mine("cars", "id", "车辆"))));
        s.on(T + "Driver_Center/DeleteCar", c -> {
            JsonObject car = c.mine("cars", "id", "车辆");
            if (i(car, "carState") == 1) {
                throw refuse("运输中的车辆不能删除");
            }
            c.db.table("cars").remove(car);
            c.db.table("carResources").removeIf(r -> i(r, "carId") == i(car, "id"));
            return null;
        });
        s.on(R + "car/CreateCar", c -> {
            c.db.add("cars", legacy(c, put(new JsonObject(), "driverId", c.me(), "carState", 0,
                    "carStateString", "空闲", "createTime", now())));
            return null;
        });
        s.on(R + "car/UpdateCar", c -> {
            legacy(c, c.mine("cars", "id", "车辆"));
            return null;
        });
        s.on(R + "car/GetCarPageByDriver", c -> {
            boolean active = c.flag("IsActive") || c.flag("isActive");
            return page(cars(c).stream().filter(r -> (!active || certified(r)) && contains(r, c.str("carNum"), "carNumber"))
                    .collect(java.util.stream.Collectors.toList()), c.body, r -> carBean(c.db, r));
        });

        s.on(R + "carResource/GetPagesAPP", c -> page(c.db.where("carResources",
                r -> i(r, "driverId") == c.me() && expired(r) == c.flag("isTimeOut")), c.body, r -> r));
        s.on(R + "carResource/CreateOrUpdate", c -> {
            JsonObject car = c.mine("cars", "carId", "车辆");
            if (!certified(car)) {
                throw refuse("车辆未通过认证");
            }
            if (c.dbl("loads") <= 0) {
                throw refuse("请输入期望运量");
            }
            String start = c.need("startTime", "请选择起始时间");
            String end = c.need("endTime", "请选择结束时间");
            if (start.compareTo(end) > 0) {
                throw refuse("起始时间不能晚于结束时间");
            }
            JsonObject r = c.num("id") > 0 ? c.mine("carResources", "id", "车源") : new JsonObject();
            put(r, "driverId", c.me(), "carId", i(car, "id"), "carNum", s(car, "carNumber"),
                    "title", c.need("title", "请输入车源标题"), "loads", c.dbl("loads"), "price", c.dbl("price"),
                    "fromAddressId", c.num("fromAddressId"), "fromAddress", c.db.placeName(c.num("fromAddressId")),
                    "toAddressId", c.num("toAddressId"), "toAddress", c.db.placeName(c.num("toAddressId")),
                    "startTime", start, "endTime", end);
            if (!r.has("id")) {
                c.db.add("carResources", r);
            }
            return obj("id", i(r, "id"));
        });
        s.on(R + "carResource/Delete", c -> {
            c.db.table("carResources").remove(c.mine("carResources", "id", "车源"));
            return null;
        });

        // Stored as the route list reads it: "" for a side or a car field left open (0, or the form's "不限").
        s.on(R + "extSubscribeLine/Create", c -> c.db.add("routes", obj("driverId", c.me(), "lineType", c.num("lineType"),
                "startAddress", String.valueOf(c.num("startAddress")), "startAddressName", c.num("startAddress") == 0 ? "" : c.db.placeName(c.num("startAddress")),
                "endAddress", String.valueOf(c.num("endAddress")), "endAddressName", c.num("endAddress") == 0 ? "" : c.db.placeName(c.num("endAddress")),
                "carType", "不限".equals(c.str("carType")) ? "" : c.str("carType"),
                "carLength", "不限".equals(c.str("carLength")) ? "" : c.str("carLength"))));
        s.on(R + "extSubscribeLine/GetAllList", c -> Store.arr(c.db.where("routes", r -> i(r, "driverId") == c.me())));
        s.on(R + "extSubscribeLine/Delete", c -> {
            c.db.table("routes").remove(c.mine("routes", "id", "线路"));
            return new com.google.gson.JsonPrimitive(true);
        });

        s.on(R + "bindCar/GetJwllDriverPage", c -> {
            String text = c.need("nameOrPhone", "请输入姓名或手机号");
            return page(c.db.where("drivers", d -> i(d, "id") != c.me() && contains(d, text, "name", "phone")), c.body, d -> {
                JsonObject bind = bind(c.db, i(d, "id"), c.me());
                return put(person(c.db, d), "id", bind == null ? null : i(bind, "id"),
                        "state", bind == null ? null : i(bind, "state"), "createTime", bind == null ? null : s(bind, "createTime"));
            });
        });
        s.on(R + "bindCar/CreateBindCar", c -> {
            JsonObject main = c.record("drivers", "id", "司机");
            if (i(main, "id") == c.me()) {
                throw refuse("不能申请成为自己的副驾");
            }
            JsonObject bind = bind(c.db, i(main, "id"), c.me());
            if (bind != null && i(bind, "state") == 0) {
                throw refuse("已申请，请等待车主审核");
            }
            if (bind != null && i(bind, "state") == 1) {
                throw refuse("您已是该车主的副驾");
            }
            if (bind == null) {
                bind = c.db.add("binds", obj("driverId", i(main, "id"), "copilotId", c.me()));
            }
            put(bind, "state", 0, "createTime", now());
            return obj("id", i(bind, "id"));
        });
        s.on(R + "bindCar/GetBindDriverPage", c -> page(c.db.where("binds", b -> i(b, "driverId") == c.me()), c.body,
                b -> bindRow(c.db, b, i(b, "copilotId"))));
        s.on(R + "bindCar/GetDriverPage", c -> page(c.db.where("binds", b -> i(b, "copilotId") == c.me()), c.body,
                b -> bindRow(c.db, b, i(b, "driverId"))));
        s.on(R + "bindCar/Agree", c -> {
            JsonObject bind = c.mine("binds", "id", "副驾申请");
            if (i(bind, "state") != 0) {
                throw refuse("该申请已处理");
            }
            put(bind, "state", c.flag("isAgree") ? 1 : 2);
            return null;
        });
        s.on(R + "bindCar/DeleteBindCar", c -> {
            for (JsonElement id : c.body.getAsJsonArray("id")) {
                JsonObject bind = c.db.need("binds", id.getAsInt(), "副驾");
                if (i(bind, "driverId") != c.me()) {
                    throw refuse("副驾不存在");
                }
                c.db.table("binds").remove(bind);
            }
            return null;
        });
        // MainCarBean: the main driver of an agreed binding (id = main driver, bindId) and his cars.
        s.on(R + "bindCar/GetBindCarById", c -> {
            JsonObject bind = c.record("binds", "bindId", "副驾绑定");
            if (i(bind, "copilotId") != c.me() || i(bind, "driverId") != c.num("id")) {
                throw refuse("副驾绑定不存在");
            }
            if (i(bind, "state") != 1) {
                throw refuse("车主尚未同意您的申请");
            }
            JsonObject main = c.db.need("drivers", i(bind, "driverId"), "司机");
            String created = s(main, "createTime");
            return obj("driverId", i(main, "id"), "driverName", s(main, "name"), "driverPhone", s(main, "phone"),
                    "createTime", created == null ? null : created.replace(' ', 'T'),
                    "headPic", c.db.fileDto(i(main, "headPortraitId")),
                    "cars", Store.map(c.db.where("cars", r -> i(r, "driverId") == i(main, "id")), r -> obj("id", i(r, "id"),
                            "carNum", s(r, "carNumber"), "auditState", new int[]{1, 3, 2, 3}[i(r, "authenticationState")],
                            "carPic", c.db.fileDto(i(r, "carPhotoId")))));
        });
    }

    static List<JsonObject> cars(Call c) {
        return c.db.where("cars", r -> i(r, "driverId") == c.me());
    }

    static boolean certified(JsonObject car) {
        return i(car, "authenticationState") == 1 || i(car, "authenticationState") == 3;
    }

    static int certifiedCars(Store db, int driverId) {
        return db.where("cars", r -> i(r, "driverId") == driverId && certified(r)).size();
    }

    /** The AddCar/EditCar form, refusing what the backend would refuse. */
    private static JsonObject fill(Call c, JsonObject car) {
        String number = plate(c, car, "carNumber");
        return put(car, "carNumber", number, "carModel", c.need("carModel", "请输入车辆类型"),
                "drivingCarName", c.need("drivingCarName", "请输入所有人"),
                "carPhotoId", AccountApi.need(c, "carPhotoId", "请上传车辆照片"),
                "drivingPhtoId", AccountApi.need(c, "drivingPhtoId", "请上传行驶证正面照片"),
                "frontSubPageId", AccountApi.need(c, "frontSubPageId", "请上传行驶证副页正面照片"),
                "backSubPageId", AccountApi.need(c, "backSubPageId", "请上传行驶证副页反面照片"),
                "carLangth", c.dbl("carLangth"), "ton", c.dbl("ton"), "carBrandModel", c.str("carBrandModel"),
                "usageProperty", c.str("usageProperty"), "engineNumber", c.str("engineNumber"),
                "carriageNumber", c.str("carriageNumber"), "registrationDate", c.str("registrationDate"),
                "periodStartDate", c.str("periodStartDate"), "periodEndDate", c.str("periodEndDate"),
                "authenticationState", 0, "remark", null);
    }

    /** The older CreateCar/UpdateCar form. */
    private static JsonObject legacy(Call c, JsonObject car) {
        JsonObject photo = c.body.has("carPhotos") ? c.body.getAsJsonObject("carPhotos") : null;
        JsonObject licence = c.body.has("licensedCar") ? c.body.getAsJsonObject("licensedCar") : null;
        return put(car, "carNumber", plate(c, car, "carNum"), "carNumType", c.num("carNumType"),
                "carModel", c.need("type", "请选择车辆类型"), "carLangth", c.dbl("length"), "ton", c.dbl("ton"),
                "loadType", c.str("loadType"), "transportCredentials", c.str("TransportCredentials"),
                "carPhotoId", c.db.fileId(i(photo, "id")), "drivingPhtoId", c.db.fileId(i(licence, "id")),
                "authenticationState", 0);
    }

    private static String plate(Call c, JsonObject car, String key) {
        String number = c.need(key, "请输入车牌号");
        if (!c.db.where("cars", r -> number.equals(s(r, "carNumber")) && r != car).isEmpty()) {
            throw refuse("该车牌号已存在");
        }
        return number;
    }

    /** NewCarBean. */
    static JsonObject newCar(JsonObject r) {
        int state = i(r, "authenticationState");
        return obj("id", i(r, "id"), "phtoUrl", url(i(r, "carPhotoId")), "carNumber", s(r, "carNumber"),
                "carTypeString", s(r, "carModel"), "length", r.get("carLangth"), "ton", r.get("ton"),
                "carState", i(r, "carState"), "carStateString", s(r, "carStateString"),
                "authenticationState", state, "authenticationStateString", CAR_AUDIT[state]);
    }

    /** NewCarDetailBean. */
    static JsonObject detail(Store db, JsonObject r) {
        return put(r.deepCopy(), "carPhotoPic", url(i(r, "carPhotoId")), "drivingPhtoPic", url(i(r, "drivingPhtoId")),
                "frontSubPagePic", url(i(r, "frontSubPageId")), "backSubPagePic", url(i(r, "backSubPageId")));
    }

    /** The older CarBean (auditState 3 = certified). */
    static JsonObject carBean(Store db, JsonObject r) {
        JsonObject owner = db.find("drivers", i(r, "driverId"));
        return obj("id", i(r, "id"), "auditState", new int[]{1, 3, 2, 3}[i(r, "authenticationState")],
                "carNum", s(r, "carNumber"), "carNumType", i(r, "carNumType"), "carPic", db.fileDto(i(r, "carPhotoId")),
                "licensedCar", db.fileDto(i(r, "drivingPhtoId")), "createUserId", i(r, "driverId"),
                "createUserName", s(owner, "name"), "faildReson", s(r, "remark"), "length", r.get("carLangth"),
                "ton", r.get("ton"), "loadType", s(r, "loadType"), "staetName", s(r, "carStateString"),
                "transportCredentials", s(r, "transportCredentials"), "type", s(r, "carModel"), "have", true);
    }

    private static boolean expired(JsonObject r) {
        String end = s(r, "endTime");
        return end != null && end.length() >= 10
                && end.substring(0, 10).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    private static JsonObject bind(Store db, int mainId, int copilotId) {
        return db.where("binds", b -> i(b, "driverId") == mainId && i(b, "copilotId") == copilotId)
                .stream().findFirst().orElse(null);
    }

    /** driverId, drvierName (sic), driverPhone and head picture of a driver. */
    static JsonObject person(Store db, JsonObject d) {
        return obj("driverId", i(d, "id"), "drvierName", s(d, "name"), "driverPhone", s(d, "phone"),
                "headPic", db.fileDto(i(d, "headPortraitId")), "headPortraitId", i(d, "headPortraitId"));
    }

    /** MyCopilotBean / CopilotApplyBean: the binding seen with the other driver's details. */
    private static JsonObject bindRow(Store db, JsonObject b, int otherId) {
        return put(person(db, db.find("drivers", otherId)), "id", i(b, "id"), "state", i(b, "state"),
                "createTime", s(b, "createTime"));
    }
}
