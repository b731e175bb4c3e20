/*
 * Backend replacement: decoration services. Shops (by speciality and price, with their distance
 * from the member), designers (by identity, service scope, style and price), workers (by job
 * type and price, sorted by price), the bookings of each, the free design and whole-house
 * custom (brand merchant) requests, and the members' decoration orders: orderStatus "0" to pay,
 * "1" paid, "2" cancelled.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.UnaryOperator;

import static backend.Backend.error;
import static backend.Backend.fields;
import static backend.Backend.ok;
import static backend.Backend.str;
import static backend.Cases.join;
import static backend.Cases.pageNo;
import static backend.Cases.same;

class Decoration {

    static void register(Backend b) {
        Cases.choices(b, "getProficientList", "proficients");
        Cases.choices(b, "getServiceScopeList", "scopes");
        Cases.choices(b, "getIdentityTypeList", "identityTypes");
        Cases.choices(b, "getJobList", "jobs");

        // shops by name, speciality and price (万 a home), each with its distance from lat/lon
        b.route("getShopList", req -> pageNo(req, b.select("shops", s -> named(s, req, "shopName") && priced(s, req)
                && (str(req, "proficientId").isEmpty() || Arrays.asList(str(s, "proficientIds").split(",")).contains(str(req, "proficientId")))),
                s -> shop(b, s, req)));
        b.route("getShopById", req -> detail(b, "shops", req, s -> shop(b, s, req)));
        b.route("saveMemberShop", req -> book(b, req, "shopId", "shops"));

        // designers by name, identity, service scope, style and price (元/㎡)
        b.route("getDesignerList", req -> pageNo(req, b.select("designers", d -> named(d, req, "designerName") && priced(d, req)
                && same(d, req, "identityTypeId") && same(d, req, "scopeId") && same(d, req, "styleId")), d -> designer(b, d)));
        b.route("getDesignerById", req -> detail(b, "designers", req, d -> designer(b, d)));
        b.route("saveMemberDesign", req -> book(b, req, "designerId", "designers"));

        // workers by job type and price; isPrice "0" cheapest first, "1" dearest first
        b.route("getJoberList", req -> {
            List<JsonObject> rows = b.select("jobers", j -> same(j, req, "jobId") && priced(j, req));
            Comparator<JsonObject> byPrice = Comparator.comparing(j -> new BigDecimal(str(j, "price")));
            if ("0".equals(str(req, "isPrice"))) rows.sort(byPrice);
            if ("1".equals(str(req, "isPrice"))) rows.sort(byPrice.reversed());
            return pageNo(req, rows, j -> jober(b, j));
        });
        b.route("getJoberById", req -> detail(b, "jobers", req, j -> jober(b, j)));
        b.route("saveMemberJober", req -> book(b, req, "joberId", "jobers"));

        // free design: a house area and a style
        b.route("saveFreeDesign", req -> {
            if (b.select("housingAreas", r -> str(r, "id").equals(str(req, "housingId"))).isEmpty()) return error("请选择房屋面积");
            if (b.select("designStyles", r -> str(r, "id").equals(str(req, "styleId"))).isEmpty()) return error("请选择设计风格");
            return store(b, req, "freeDesign", "housingId", "styleId");
        });
        // whole-house custom: one or more brand merchants, their ids joined by ","
        Cases.choices(b, "getBrandMerchantList", "brands");
        b.route("saveMemberBrand", req -> {
            for (String id : str(req, "brandId").split(",")) {
                if (b.select("brands", r -> str(r, "id").equals(id)).isEmpty()) return error("请选择品牌商");
            }
            return store(b, req, "brands", "brandId");
        });

        // the member's decoration orders of a status ("" all), with the count of each status
        b.route("getOrdersList", req -> {
            if (b.select("members", m -> str(m, "uid").equals(str(req, "memberId"))).isEmpty()) return error("请先登录");
            List<JsonObject> mine = b.select("zxorders", o -> str(o, "memberId").equals(str(req, "memberId")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine) if (same(o, req, "orderStatus")) rows.add(o);
            JsonObject answer = pageNo(req, rows, UnaryOperator.identity());
            for (String status : new String[]{"0", "1", "2"}) {
                answer.addProperty("qty" + status, String.valueOf(mine.stream().filter(o -> str(o, "orderStatus").equals(status)).count()));
            }
            return answer;
        });
        b.route("getOrdersById", req -> {
            List<JsonObject> found = b.select("zxorders", o -> str(o, "id").equals(str(req, "id")) && str(o, "memberId").equals(str(req, "uid")));
            return found.isEmpty() ? error("订单不存在") : fields(found.get(0));
        });
        b.route("cancelOrders", req -> {
            List<JsonObject> found = b.select("zxorders", o -> str(o, "id").equals(str(req, "id")));
            if (found.isEmpty()) return error("订单不存在");
            if (!"0".equals(str(found.get(0), "orderStatus"))) return error("订单状态已变化，请刷新");
            found.get(0).addProperty("orderStatus", "2");
            return ok();
        });
    }

    /** The decoration order of this number, or null. */
    static JsonObject order(Backend b, String ordernum) {
        List<JsonObject> rows = b.select("zxorders", o -> str(o, "ordernum").equals(ordernum));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One row by "id", its fields at the top level. */
    private static JsonObject detail(Backend b, String table, JsonObject req, UnaryOperator<JsonObject> shape) {
        List<JsonObject> found = b.select(table, r -> str(r, "id").equals(str(req, "id")));
        return found.isEmpty() ? error("信息不存在") : fields(shape.apply(found.get(0)));
    }

    private static boolean named(JsonObject row, JsonObject req, String key) {
        return str(row, key).contains(str(req, key));
    }

    /** Within minPrice and maxPrice, each empty for no bound. */
    private static boolean priced(JsonObject row, JsonObject req) {
        BigDecimal price = new BigDecimal(str(row, "price"));
        return (str(req, "minPrice").isEmpty() || price.compareTo(new BigDecimal(str(req, "minPrice"))) >= 0)
                && (str(req, "maxPrice").isEmpty() || price.compareTo(new BigDecimal(str(req, "maxPrice"))) <= 0);
    }

    private static JsonObject shop(Backend b, JsonObject s, JsonObject req) {
        JsonObject row = s.deepCopy();
        List<String> names = new ArrayList<>();
        for (String id : str(s, "proficientIds").split(",")) {
            b.select("proficients", p -> str(p, "id").equals(id)).forEach(p -> names.add(str(p, "proficientName")));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("proficientName", String.join(",", names));
        row.add("proficientVO", vo);
        row.addProperty("distance", distance(req, s));
        return row;
    }

    /** Great-circle distance from the request's lat/lon to the row's, "" when not located. */
    private static String distance(JsonObject req, JsonObject s) {
        if (str(req, "lat").isEmpty() || str(req, "lon").isEmpty()) return "";
        double lat1 = Math.toRadians(Double.parseDouble(str(req, "lat"))), lat2 = Math.toRadians(Double.parseDouble(str(s, "lat")));
        double dLon = Math.toRadians(Double.parseDouble(str(s, "lon")) - Double.parseDouble(str(req, "lon")));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    private static JsonObject designer(Backend b, JsonObject d) {
        JsonObject row = d.deepCopy();
        join(b, row, "identityTypeVO", "identityTypes", "identityTypeId");
        join(b, row, "scopeVO", "scopes", "scopeId");
        join(b, row, "proficientVO", "proficients", "proficientId");
        join(b, row, "styleVO", "designStyles", "styleId");
        return row;
    }

    private static JsonObject jober(Backend b, JsonObject j) {
        JsonObject row = j.deepCopy();
        join(b, row, "jobVO", "jobs", "jobId");
        return row;
    }

    /**
     * A booking of a shop, designer or worker (key names it; empty: any, the staff choose) for a
     * city, a name and a phone.
     */
    private static JsonObject book(Backend b, JsonObject req, String key, String table) {
        String target = str(req, key);
        if (!target.isEmpty() && b.select(table, r -> str(r, "id").equals(target)).isEmpty()) return error("预约对象不存在");
        return store(b, req, table, key);
    }

    /** A request (table names its kind) for a city, a name and a phone, kept with its keys in "bookings". */
    private static JsonObject store(Backend b, JsonObject req, String table, String... keys) {
        if (str(req, "location").isEmpty()) return error("请选择所在城市");
        if (!str(req, "memberPhone").matches("1[3-9][0-9]{9}")) return error("请输入正确的手机号码");
        JsonObject booking = new JsonObject();
        booking.addProperty("table", table);
        for (String k : keys) booking.addProperty(k, str(req, k));
        for (String k : new String[]{"location", "memberId", "memberName1", "memberPhone"}) booking.addProperty(k, str(req, k));
        booking.addProperty("adtime", Backend.now());
        b.table("bookings").add(booking);
        JsonObject answer = ok();
        answer.addProperty("resultNote", "预约成功");
        return answer;
    }
}
