/*
 * Part of the plain stand-in for the platform's backend: accounts, profile and base data.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static backendstub.BackendServer.refuse;
import static backendstub.Store.b;
import static backendstub.Store.i;
import static backendstub.Store.now;
import static backendstub.Store.obj;
import static backendstub.Store.put;
import static backendstub.Store.s;
import static backendstub.Store.url;

/**
 * Login, registration, SMS codes, passwords, phone change, the driver's profile and
 * certification, uploads, and the pre-login base data (addresses, version, labels, banners).
 */
final class AccountApi {

    static final String R = "api/services/app/";
    static final String T = "api/driverapp/v1/";
    static final String[] AUDIT = {"未认证", "认证中", "已认证", "认证失败"};

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.guest(R + "addressBase/GetAllAndroid", c -> obj("provinces", c.db.settings.get("provinces")));
        s.guest(R + "car/GetCarTypeAll", c -> c.db.settings.get("carTypes"));
        s.guest(R + "car/GetCarLoadType", c -> c.db.settings.get("loadTypes"));
        s.guest(R + "dictionary/GetDictionaryByCode", c -> {
            JsonElement labels = c.db.settings.getAsJsonObject("dictionaries").get(c.need("code", "请指定字典编码"));
            if (labels == null) {
                throw refuse("字典不存在：" + c.str("code"));
            }
            return labels;
        });
        s.guest(R + "version/GetNewest", c -> {
            JsonObject v = c.db.settings.getAsJsonObject("version");
            // No record for another app or platform: the caller shows "未获取到新版信息".
            return i(v, "appType") == c.num("appType") && i(v, "mobileType") == c.num("mobileType") ? v : null;
        });
        s.guest(R + "message/GetBanners", c -> Store.all(c.db.where("banners",
                r -> i(r, "type") == c.num("type") && i(r, "notifyUserType") == c.num("notifyUserType")),
                r -> obj("id", i(r, "id"), "bannerPath", s(r, "bannerPath"), "subTitle", s(r, "subTitle"))));
        // Notices of one app type (type 0 = every kind), matching the filter text, newest first.
        s.guest(R + "message/GetPagesApp", c -> {
            java.util.List<JsonObject> rows = c.db.where("notices", r -> i(r, "machineType") == c.num("machineType")
                    && (c.num("type") == 0 || i(r, "type") == c.num("type"))
                    && Store.contains(r, c.str("filter"), "title", "content"));
            rows.sort((a, b) -> String.valueOf(s(b, "creationTime")).compareTo(String.valueOf(s(a, "creationTime"))));
            return Store.page(rows, c.body, r -> obj("id", i(r, "id"), "type", i(r, "type"), "title", s(r, "title"),
                    "content", s(r, "content"), "creationTime", s(r, "creationTime")));
        });

        s.guest(T + "Driver_Account/loginasync", c -> {
            String phone = c.need("userName", "请输入手机号码");
            JsonObject d = byPhone(c.db, phone);
            if (d == null || !c.need("password", "请输入密码").equals(s(d, "password"))) {
                throw refuse("用户名或密码错误");
            }
            put(d, "lastLoginDate", now());
            return obj("key", c.server.newToken(i(d, "id")), "id", i(d, "id"), "driverType", s(d, "driverType"),
                    "name", s(d, "name"), "phone", phone);
        });
        s.guest(T + "Driver_Account/GetSMSVerificationCode", c -> {
            String phone = phone(c, "phone");
            boolean registering = "true".equals(c.str("isRegister"));
            if (registering && byPhone(c.db, phone) != null) {
                throw refuse("该手机号已注册");
            }
            if (!registering && byPhone(c.db, phone) == null) {
                throw refuse("该手机号未注册");
            }
            // In this stub the SMS code is not sent to the phone. newCode only keeps it in the
            // server's memory and prints it to the console, and tests read it back through
            // lastCode. A real SMS verification service would deliver the code to the phone
            // instead.
            c.server.newCode(phone);
            return null;
        });
        s.guest(T + "Driver_Account/Register", c -> {
            String name = c.need("name", "请输入姓名");
            String phone = phone(c, "phone");
            String password = c.need("password", "请输入密码");
            if (byPhone(c.db, phone) != null) {
                throw refuse("该手机号已注册");
            }
            c.server.checkCode(phone, c.str("phoneCode"));
            JsonObject d = c.db.add("drivers", obj("phone", phone, "password", password, "name", name,
                    "driverType", "0", "auditState", 0, "createTime", now()));
            return obj("id", i(d, "id"));
        });
        s.guest(T + "Driver_Account/ForgetPassword", c -> {
            String phone = phone(c, "phone");
            String password = c.need("password", "请输入新密码");
            JsonObject d = byPhone(c.db, phone);
            if (d == null) {
                throw refuse("该手机号未注册");
            }
            c.server.checkCode(phone, c.str("phoneCode"));
            put(d, "password", password);
            c.server.dropTokens(i(d, "id"));
            return null;
        });
        s.guest(R + "driver/FistLoginSendMsg", c -> {
            String phone = c.need("id", "请输入手机号码");
            if (byPhone(c.db, phone) == null) {
                throw refuse("该手机号未注册");
            }
            c.server.newCode(phone);
            return null;
        });
        s.guest(R + "driver/CheckFistLogin", c -> {
            c.server.checkCode(c.need("phone", "请输入手机号码"), c.str("code"));
            return null;
        });
        s.on(T + "Driver_Account/ChangePassword", c -> {
            if (!c.need("currentPassword", "请输入旧密码").equals(s(c.driver, "password"))) {
                throw refuse("旧密码错误");
            }
            put(c.driver, "password", c.need("newPassword", "请输入新密码"));
            c.server.dropTokens(c.me());
            return null;
        });
        s.on(R + "messageLog/AppUpdatePhoneMesssage", c -> {
            String phone = phone(c, "phone");
            if (!sign(c.str("code") + "&" + phone).equals(c.str("sign"))) {
                throw refuse("签名错误");
            }
            if (!phone.equals(s(c.driver, "phone")) && byPhone(c.db, phone) != null) {
                throw refuse("该手机号已注册");
            }
            c.server.newCode(phone);
            return null;
        });
        s.on(R + "driver/UpdateDriverPhone", c -> {
            String newPhone = phone(c, "newPhone");
            if (byPhone(c.db, newPhone) != null) {
                throw refuse("该手机号已注册");
            }
            c.server.checkCode(s(c.driver, "phone"), c.str("oldCode"));
            c.server.checkCode(newPhone, c.str("newCode"));
            put(c.driver, "phone", newPhone);
            c.server.dropTokens(c.me());
            return null;
        });

        s.quiet(T + "Driver_Center/Home", c -> center(c.db, c.driver));
        s.on(R + "driver/GetDriverStates", c -> obj("driverState", driverState(c.driver),
                // A flag, not a count: the bid gate reads 1 as "has a certified car" (2 would mean "in certification").
                "hasCertiCar", CarApi.certifiedCars(c.db, c.me()) > 0 ? 1 : 0));
        // The home counts, from the driver's own lists: the Now list's waybills, the match list's goods,
        // the empty-truck listings and the cars whose certification was refused.
        s.on(R + "driver/GetDriverAppHome", c -> obj("waybillCount", WaybillApi.inTransport(c),
                "resourcesCount", c.db.where("matches", m -> !b(m, "isStop")).size(),
                "emptyCarCount", c.db.where("carResources", r -> i(r, "driverId") == c.me()).size(),
                "carCount", c.db.where("cars", r -> i(r, "driverId") == c.me() && i(r, "authenticationState") == 2).size()));
        s.on(R + "car/GetCarDispatchCount", c -> obj("carCount", c.db.where("cars", r -> i(r, "driverId") == c.me()).size(),
                "dispatchCount", c.db.where("tmsWaybills", r -> i(r, "driverId") == c.me() && !b(r, "isTask")).size()));
        s.on(T + "Driver_Center/GetDriverInfo", c -> info(c.driver));
        s.on(T + "Driver_Center/ImproveDriverInfo", c -> {
            JsonObject d = c.driver;
            put(d, "name", c.need("name", "请输入姓名"), "cardId", c.need("cardId", "请输入身份证号"),
                    "driverLicenseNum", c.need("driverLicenseNum", "请输入驾驶证号"),
                    "personalHeadPhtoId", need(c, "personalHeadPhtoId", "请上传身份证正面"),
                    "personalTailPhtoId", need(c, "personalTailPhtoId", "请上传身份证反面"),
                    "driverLicensePicId", need(c, "driverLicensePicId", "请上传驾驶证"),
                    "sex", c.num("sex"), "nation", c.str("nation"), "birthDay", c.str("birthDay"),
                    "address", c.str("address"), "partMent", c.str("partMent"), "endDay", c.str("endDay"),
                    "carTyp", c.str("carTyp"), "liceseEndDay", c.str("liceseEndDay"),
                    "auditState", 1, "auditRemark", null);
            return null;
        });
        s.on(R + "driver/AuthenticationDriver", c -> {
            JsonObject head = c.body.getAsJsonObject("headPortraitPic");
            JsonObject licence = c.body.getAsJsonObject("driverLicensePics");
            c.db.needPlace(c.num("addressId"));
            put(c.driver, "name", c.need("name", "请输入姓名"), "cardId", c.need("casdsNumber", "请输入身份证号"),
                    "addressId", c.num("addressId"), "address", c.db.placeName(c.num("addressId")),
                    "personalHeadPhtoId", c.db.fileId(i(head, "id")), "driverLicensePicId", c.db.fileId(i(licence, "id")),
                    "auditState", 1);
            return null;
        });
        s.on(T + "Driver_Center/EditPhto", c -> {
            put(c.driver, "headPortraitId", need(c, "id", "请上传头像"));
            return null;
        });

        BackendServer.Route upload = c -> {
            Call.Part p = c.parts.values().stream().filter(x -> x.fileName != null).findFirst()
                    .orElseThrow(() -> refuse("未上传文件"));
            if (p.bytes.length == 0) {
                throw refuse("文件为空");
            }
            int id = c.db.keepFile(p.fileName, p.contentType, p.bytes);
            // The legacy callers map the whole answer onto RalrezoFileBean, so the file is also
            // given at the top level.
            c.extra = obj("id", id, "name", p.fileName, "path", url(id), "surName", p.fileName);
            JsonArray ids = new JsonArray();
            ids.add(id);
            return ids;
        };
        s.on(T + "RalrezoFile/Upload", upload);
        s.on("api/Upload/Process", upload);
    }

    static JsonObject byPhone(Store db, String phone) {
        return db.where("drivers", d -> phone.equals(s(d, "phone"))).stream().findFirst().orElse(null);
    }

    static String phone(Call c, String key) {
        String phone = c.need(key, "请输入手机号码");
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号码");
        }
        return phone;
    }

    /** An uploaded file id that must be given and must exist. */
    static int need(Call c, String key, String message) {
        if (c.num(key) == 0) {
            throw refuse(message);
        }
        return c.db.fileId(c.num(key));
    }

    /** The app's Encryption: every third byte shifted left by one, then Base64. */
    static String sign(String text) {
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        for (int n = 0; n < in.length; n += 3) {
            in[n] = (byte) (in[n] << 1);
        }
        return Base64.getEncoder().encodeToString(in);
    }

    /** HomeDriverBean.driverState: 0 reviewing, 1 not certified, 2 failed, 3 certified. */
    static int driverState(JsonObject d) {
        return new int[]{1, 0, 3, 2}[i(d, "auditState")];
    }

    /** NewPersonCenterBean. */
    static JsonObject center(Store db, JsonObject d) {
        int id = i(d, "id");
        return obj("id", id, "name", s(d, "name"), "phone", s(d, "phone"), "headPortraitPic", url(i(d, "headPortraitId")),
                "carCount", db.where("cars", r -> i(r, "driverId") == id).size(),
                "waybillCount", db.where("tmsWaybills", r -> i(r, "driverId") == id && !b(r, "isTask")).size(),
                "auditState", i(d, "auditState"));
    }

    /** GetDriverInfo. */
    static JsonObject info(JsonObject d) {
        int front = i(d, "personalHeadPhtoId");
        int back = i(d, "personalTailPhtoId");
        int licence = i(d, "driverLicensePicId");
        int sex = i(d, "sex");
        return obj("id", i(d, "id"), "userName", s(d, "phone"), "name", s(d, "name"), "phone", s(d, "phone"),
                "sex", sex, "sexName", sex == 2 ? "女" : sex == 1 ? "男" : null, "nationality", s(d, "nation"),
                "address", s(d, "address"), "birthday", s(d, "birthDay"), "idCardNumber", s(d, "cardId"),
                "issuingAuthority", s(d, "partMent"), "idCardValidityPeriod", s(d, "endDay"),
                "driverLicenseNum", s(d, "driverLicenseNum"), "driverLicenseLv", s(d, "carTyp"),
                "driverLicenseValidityPeriod", s(d, "liceseEndDay"),
                "idCardPositivePic", url(front), "idCardPositivePicId", front,
                "idCardInversePic", url(back), "idCardInversePicId", back,
                "driverLicensePic", url(licence), "drivingLicensedPic", url(licence), "driverLicensePicId", licence,
                "headPortraitPic", url(i(d, "headPortraitId")), "lastLoginDate", s(d, "lastLoginDate"),
                "auditState", i(d, "auditState"), "auditStateName", AUDIT[i(d, "auditState")],
                "auditRemark", s(d, "auditRemark"));
    }
}
