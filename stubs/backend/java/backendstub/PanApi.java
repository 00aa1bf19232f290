/*
 * Part of the plain stand-in for the platform's backend: the factory queue (pan) service.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backendstub.BackendServer.refuse;
import static backendstub.Store.b;
import static backendstub.Store.contains;
import static backendstub.Store.has;
import static backendstub.Store.i;
import static backendstub.Store.now;
import static backendstub.Store.obj;
import static backendstub.Store.page;
import static backendstub.Store.put;
import static backendstub.Store.s;

/**
 * Pre-registration, the queue waybills with their line-up data and weighing tickets, and the
 * pickers' units, materials and contracts. billState: 1 not queued, 2 queued, 3 called, 4 in the
 * factory, 5 revoked, 6 finished, 7 timed out, 8 delay applied, 9 at the unloading point.
 */
final class PanApi {

    private static final String P = "api/services/app/queuingSystems/";
    static final List<Integer> NOW = Arrays.asList(1, 2, 3, 4, 7, 8);

    private PanApi() {
    }

    static void register(BackendServer s) {
        s.on(P + "AppCreateForExportWaybill", c -> {
            String material = c.need("materialName", "请输入或选择物资名称");
            String receiving = c.need("receivingUnit", "请输入或选择收货单位");
            String forwarding = c.need("forwardingUnit", "请输入或选择发货单位");
            String carNum = c.need("carNum", "请选择车牌号码");
            String method = name(c, "measurementMethods", "measurementMethod", "计量方式不正确");
            String type = name(c, "measurementTypes", "measurementType", "运输方式不正确");
            String orderNo = c.str("orderNo");
            if (c.num("measurementType") == 7 && (orderNo == null || orderNo.isEmpty())) {
                throw refuse("请选择合同号");
            }
            if (orderNo != null && !orderNo.isEmpty() && c.db.where("contracts", k -> orderNo.equals(s(k, "number"))).isEmpty()) {
                throw refuse("合同不存在：" + orderNo);
            }
            int id = c.db.nextId();
            String code = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
            JsonObject r = put(c.db.settings.getAsJsonObject("panGate").deepCopy(), "driverId", c.me(),
                    "driverName", s(c.driver, "name"), "driverPhone", s(c.driver, "phone"), "forBillCode", code,
                    "materialName", material, "proCode", c.str("materialCode"), "receivingUnit", receiving,
                    "forwardingUnit", forwarding, "supplierName", forwarding, "carNum", carNum,
                    "measurementMethod", c.num("measurementMethod"), "measurementMethodName", method,
                    "measurementType", c.num("measurementType"), "measurementTypeName", type,
                    "motorcycleType", c.num("motorcycleType"), "remark", c.str("remark"), "mtrlOrderNo", orderNo,
                    "billState", 1, "billStateName", "未排号", "isRevoke", true, "isSingle", true, "meteringState", 0,
                    "createDate", now(), "createUserName", s(c.driver, "name"),
                    "expiryTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 86_400_000L)),
                    "waybillLog", new JsonArray());
            log(r, "司机预登记，运输单号" + code);
            c.db.table("panWaybills").add(0, r);
            r.addProperty("id", id);
            return obj("id", id, "forBillCode", code);
        });
        s.on(P + "AppGetForExportWaybillPage", c -> page(c.db.where("panWaybills", r -> i(r, "driverId") == c.me()
                && NOW.contains(i(r, "billState")) == (c.num("billType") == 1)
                && contains(r, c.str("forBillCode"), "forBillCode")), c.body, r -> view(c.db, r)));
        s.on(P + "GetForExportWaybillById", c -> view(c.db, c.mine("panWaybills", "id", "运单")));
        s.on(P + "GetElectronicByDriver", c -> {
            JsonObject bill = c.mine("panWaybills", "billId", "运单");
            return c.db.where("poundTickets", t -> i(t, "billId") == i(bill, "id") && i(t, "type") == c.num("type")
                    && i(t, "frequency") == c.num("frequency")).stream().findFirst().orElseThrow(() -> refuse("暂无磅单信息"));
        });
        s.on(P + "RowNumber", c -> {
            JsonObject r = c.mine("panWaybills", "id", "运单");
            if (i(r, "billState") != 1 || i(r, "measurementType") != 3 || b(r, "isMK")) {
                throw refuse("当前状态不能排号");
            }
            c.need("address", "未获取到位置信息");
            queue(c.db, r, "排号成功");
            return null;
        });
        s.on(P + "AgainRowNumber", c -> {
            JsonObject r = c.mine("panWaybills", "id", "运单");
            if ((i(r, "billState") != 6 && i(r, "billState") != 7) || i(r, "measurementType") != 3) {
                throw refuse("当前状态不能重新排号");
            }
            queue(c.db, r, "重新排号成功");
            return null;
        });
        s.on(P + "ApplyDelay", c -> {
            JsonObject r = c.mine("panWaybills", "id", "运单");
            if (!Arrays.asList(2, 3, 7).contains(i(r, "billState"))) {
                throw refuse("当前状态不能申请延期");
            }
            put(r, "billState", 8, "billStateName", "进厂延期申请中");
            log(r, "司机申请延期到达");
            return null;
        });
        s.on(P + "DriverRevokeBill", c -> {
            JsonObject r = c.mine("panWaybills", "id", "运单");
            if (!b(r, "isRevoke") || !Arrays.asList(1, 2, 3, 7, 8).contains(i(r, "billState"))) {
                throw refuse("该运单不能撤销");
            }
            put(r, "billState", 5, "billStateName", "已撤销", "isRevoke", false, "isRowNumber", false, "lineUpData", null);
            log(r, "司机撤销登记");
            return null;
        });
        s.on(P + "GetPackageNames", c -> obj("packageName", c.db.settings.get("mockPackages")));
        s.on(P + "GetMklcData", c -> c.db.settings.get("mklcNotice"));
        s.on(P + "GetLineUpData", c -> Store.map(c.db.where("panWaybills", r -> i(r, "driverId") == c.me()
                && has(r, "lineUpData") && Arrays.asList(2, 3, 8).contains(i(r, "billState"))), r -> view(c.db, r).get("lineUpData")));
        s.on(P + "AppGetUnitInformationList", c -> Store.arr(c.db.where("units", u -> contains(u, c.str("filter"), "orgName"))));
        s.on(P + "AppGetProList", c -> Store.arr(c.db.where("materials", u -> contains(u, c.str("filter"), "orgName"))));
        s.on("api/services/app/chumen/SearchChumenContract", c -> page(c.db.where("contracts",
                k -> contains(k, c.str("contractCode"), "number") && contains(k, c.str("goodsName"), "proName")
                        && contains(k, c.str("unit"), "sender", "receiver")), c.body, k -> k));
    }

    private static String name(Call c, String table, String key, String message) {
        JsonObject names = c.db.settings.getAsJsonObject(table);
        String n = s(names, String.valueOf(c.num(key)));
        if (n == null) {
            throw refuse(message);
        }
        return n;
    }

    private static void log(JsonObject r, String content) {
        r.getAsJsonArray("waybillLog").add(obj("createDate", now(), "content", content));
    }

    /** Puts the waybill at the back of the factory queue. */
    private static void queue(Store db, JsonObject r, String what) {
        int seq = db.table("panWaybills").stream().mapToInt(x -> i(x, "queueSeq")).max().orElse(0) + 1;
        String seqId = String.format("P%04d", seq);
        // The number is given at once, so the application is no longer pending (isRowNumber); the
        // gate pass (qRcode) and the gate name the detail reads come with it.
        put(r, "billState", 2, "billStateName", "排队中", "isRowNumber", false, "queueSeq", seq, "seqId", seqId,
                "qRcode", s(r, "forBillCode"), "gateControlInDescr", s(r, "gatE_CONTROL_IN_DESCR"),
                "seqTime", now(), "lineUpData", obj("forBillCode", s(r, "forBillCode"), "carNum", s(r, "carNum"),
                        "status", "Y", "seQ_ID", seqId, "currentId", String.valueOf(i(r, "id")), "entryeD_FLAG", "N",
                        "gatE_CONTROL_IN", s(r, "gatE_CONTROL_IN"), "gatE_CONTROL_IN_DESCR", s(r, "gatE_CONTROL_IN_DESCR")));
        log(r, what + "，排号" + seqId);
    }

    /** RankWaybillBean / RankWaybillInfoBean, with the current waiting count in lineUpData. */
    private static JsonObject view(Store db, JsonObject r) {
        JsonObject o = r.deepCopy();
        if (has(r, "lineUpData")) {
            int ahead = db.where("panWaybills", x -> i(x, "billState") == 2 && i(x, "queueSeq") < i(r, "queueSeq")).size();
            o.getAsJsonObject("lineUpData").addProperty("waitCount", i(r, "billState") == 2 ? ahead : 0);
        }
        return o;
    }
}
