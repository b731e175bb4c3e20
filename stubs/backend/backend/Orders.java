/*
 * Backend replacement: goods orders (placed from the cart or bought at once), their shipments, and
 * the members' actions on them: cancel, confirm receipt, review, ask a refund, ask an invoice,
 * delete. Order states: "1" to pay, "2" to ship, "3" to receive, "4" to review, "5" done,
 * "6" cancelled, "7" refund asked, "8" refunded.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.now;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Orders {

    /** Cart orders under this subtotal pay the delivery fee (ShopCarFra hands the same on). */
    static final String CART_FREE_OVER = "500", CART_FEE = "50";

    static void register(Backend b) {
        // tracking steps of one shipment, oldest first
        b.route("lookwuliu", req -> {
            String num = str(req, "logisticsnum");
            for (JsonObject s : b.table("shipments")) {
                if (str(s, "logisticsnum").equals(num) && str(s, "logisticsconstant").equals(str(req, "logisticsconstant"))) {
                    return list(s.getAsJsonArray("traces"));
                }
            }
            return error("暂无物流信息");
        });
        // the checked cart rows (cidlist) become one order; they leave the cart
        b.route("shopgoodscarpurchase", req -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : req.getAsJsonArray("cidlist")) ids.add(id.getAsString());
            List<JsonObject> rows = b.select("cart", c -> str(c, "uid").equals(str(req, "uid")) && ids.contains(str(c, "productcarid")));
            if (rows.isEmpty()) return error("请选择您需要结算的商品");
            JsonArray lines = new JsonArray();
            for (JsonObject row : rows) {
                lines.add(line(b, row, "2".equals(str(row, "type")) ? str(row, "nowprice") : str(row, "skuprice"), str(row, "amounts")));
            }
            JsonObject answer = place(b, req, lines, CART_FREE_OVER, CART_FEE, true);
            if ("1".equals(str(answer, "result"))) b.table("cart").removeAll(rows);
            return answer;
        });
        // buy one product at once, at its sku's price; "1" also carries the cut pieces (detailList) and colour (pcid)
        b.route("immediatelypurchase", req -> buyNow(b, req));
        b.route("immediatelypurchase1", req -> buyNow(b, req));
        // exchange for points: no coupon, no payment, the order is paid at once
        b.route("immediatelypurchase2", req -> {
            JsonObject product = product(b, str(req, "productid"));
            JsonObject member = b.member(req);
            if (product == null || member == null) return error("商品不存在");
            int need = Integer.parseInt(str(product, "integrals")) * Integer.parseInt(str(req, "amounts"));
            int have = Integer.parseInt(str(member, "integrals"));
            if (have < need) return error("积分不足");
            JsonArray lines = new JsonArray();
            lines.add(line(b, product, "0.00", str(req, "amounts")));
            JsonObject answer = place(b, req, lines, "", "0", false);
            if ("1".equals(str(answer, "result"))) {
                member.addProperty("integrals", String.valueOf(have - need));
                paid(order(b, str(answer, "ordernum")), "积分兑换");
            }
            return answer;
        });
        // the member's orders by state: "0" (or none) all, "7" refunds (7 and 8), else that state
        b.route("myorderlist", req -> {
            String state = str(req, "state");
            return page(req, b.select("orders", o -> str(o, "uid").equals(str(req, "uid"))
                    && (state.isEmpty() || state.equals("0") || str(o, "state").equals(state)
                    || state.equals("7") && str(o, "state").equals("8"))));
        });
        b.route("ordercancel", req -> move(b, req, "1", "6", "订单已取消"));
        b.route("orderconfirm", req -> move(b, req, "3", "4", "已确认收货"));
        b.route("orderback", req -> {
            if (str(req, "backreason").isEmpty()) return error("请输入退款原因");
            JsonObject answer = move(b, req, "2", "7", "退款申请已提交");
            JsonObject o = order(b, req);
            if ("1".equals(str(answer, "result"))) {
                o.addProperty("backreason", str(req, "backreason"));
                o.addProperty("sqtktime", now());
            }
            return answer;
        });
        b.route("orderevaluate", req -> {
            JsonElement reviews = req.get("evaluateList");
            if (reviews == null || !reviews.isJsonArray() || reviews.getAsJsonArray().size() == 0) return error("请输入评价内容");
            for (JsonElement r : reviews.getAsJsonArray()) {
                if (str(r.getAsJsonObject(), "content").isEmpty()) return error("请输入评价内容");
            }
            JsonObject answer = move(b, req, "4", "5", "评价成功");
            if ("1".equals(str(answer, "result"))) {
                for (JsonElement r : reviews.getAsJsonArray()) {
                    r.getAsJsonObject().addProperty("adtime", now());
                    b.table("evaluates").add(0, r.getAsJsonObject());
                }
            }
            return answer;
        });
        b.route("orderdelete", req -> {
            JsonObject o = order(b, req);
            if (o == null) return error("订单不存在");
            if (!"56".contains(str(o, "state"))) return error("该订单不能删除");
            b.table("orders").remove(o);
            return ok();
        });
        // invoices: asked for a received order, "0" to handle, "1" handled
        b.route("orderinvoice", req -> {
            JsonObject o = order(b, req);
            if (o == null) return error("订单不存在");
            if (!"45".contains(str(o, "state"))) return error("确认收货后才能申请开票");
            if (str(req, "risename").isEmpty()) return error("请输入发票抬头");
            if (!b.select("invoices", i -> str(i, "ordernum").equals(str(o, "ordernum"))).isEmpty()) return error("该订单已申请开票");
            JsonObject invoice = new JsonObject();
            invoice.addProperty("uid", str(o, "uid"));
            invoice.addProperty("ordernum", str(o, "ordernum"));
            invoice.addProperty("risename", str(req, "risename"));
            invoice.addProperty("dutyparagraph", str(req, "dutyparagraph"));
            invoice.addProperty("state", "0");
            invoice.addProperty("adtime", now());
            b.table("invoices").add(0, invoice);
            JsonObject answer = ok();
            answer.addProperty("resultNote", "开票申请已提交");
            return answer;
        });
        b.route("myproductorderinvoicelist", req -> page(req, Wallet.mine(b, "invoices", req)));
    }

    static JsonObject product(Backend b, String productid) {
        List<JsonObject> rows = b.select("products", p -> str(p, "productid").equals(productid));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JsonObject sku(JsonObject product, String skuid) {
        for (JsonElement sku : product.getAsJsonArray("skuList")) {
            if (str(sku.getAsJsonObject(), "skuid").equals(skuid)) return sku.getAsJsonObject();
        }
        return null;
    }

    /** The sku's values (content: [{id, value}]), space-separated. */
    static String skuname(JsonObject sku) {
        List<String> values = new ArrayList<>();
        for (JsonElement v : JsonParser.parseString(str(sku, "content")).getAsJsonArray()) values.add(str(v.getAsJsonObject(), "value"));
        return String.join(" ", values);
    }

    static JsonObject order(Backend b, String ordernum) {
        List<JsonObject> rows = b.select("orders", o -> str(o, "ordernum").equals(ordernum));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static void paid(JsonObject order, String paytype) {
        order.addProperty("state", "2");
        order.addProperty("paytype", paytype);
        order.addProperty("paytime", now());
    }

    private static JsonObject buyNow(Backend b, JsonObject req) {
        JsonObject product = product(b, str(req, "productid"));
        if (product == null) return error("商品不存在");
        JsonObject sku = sku(product, str(req, "skuid"));
        JsonObject line = line(b, product, sku == null ? str(product, "nowprice") : str(sku, "price"), str(req, "amounts"));
        line.addProperty("skuname", sku == null ? "" : skuname(sku));
        if (req.get("detailList") instanceof JsonArray) line.add("detailList", req.getAsJsonArray("detailList"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        return place(b, req, lines, str(product, "money1"), str(product, "money2"), true);
    }

    static JsonObject line(Backend b, JsonObject row, String price, String amounts) {
        JsonObject line = new JsonObject();
        line.addProperty("ordertailid", b.newId());
        for (String key : new String[]{"productid", "productname", "productimage", "skuname"}) line.addProperty(key, str(row, key));
        line.addProperty("price", price);
        line.addProperty("amounts", amounts);
        return line;
    }

    /**
     * Places an unpaid order of the lines for the member's address: subtotal, less the coupon
     * (mycouponid, which must be unused and within its threshold; it becomes used), plus the
     * delivery fee unless the subtotal reaches freeOver (an empty freeOver: free delivery).
     */
    static JsonObject place(Backend b, JsonObject req, JsonArray lines, String freeOver, String fee, boolean coupon) {
        String uid = str(req, "uid");
        List<JsonObject> addresses = b.select("addresses", a -> str(a, "uid").equals(uid) && str(a, "addressid").equals(str(req, "addressid")));
        if (addresses.isEmpty()) return error("请选择收货地址");
        BigDecimal subtotal = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            subtotal = subtotal.add(new BigDecimal(str(e.getAsJsonObject(), "price")).multiply(new BigDecimal(str(e.getAsJsonObject(), "amounts"))));
        }
        BigDecimal total = subtotal;
        if (!freeOver.isEmpty() && subtotal.compareTo(new BigDecimal(freeOver)) < 0) total = total.add(new BigDecimal(fee));
        JsonObject used = null;
        if (coupon && !str(req, "mycouponid").isEmpty()) {
            List<JsonObject> coupons = b.select("coupons", c -> str(c, "uid").equals(uid) && str(c, "mycouponid").equals(str(req, "mycouponid")));
            if (coupons.isEmpty() || !"0".equals(str(coupons.get(0), "state"))) return error("该优惠券已使用");
            used = coupons.get(0);
            if (new BigDecimal(str(used, "fullprice")).compareTo(subtotal) > 0) return error("该订单无法使用该优惠券");
            total = total.subtract(new BigDecimal(str(used, "price")));
            used.addProperty("state", "1");
        }
        JsonObject address = addresses.get(0);
        JsonObject order = new JsonObject();
        order.addProperty("ordernum", "JC" + b.newId());
        order.addProperty("uid", uid);
        order.addProperty("state", "1");
        order.addProperty("allprice", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("mycouponid", used == null ? "" : str(used, "mycouponid"));
        order.addProperty("remarks", str(req, "remarks"));
        order.addProperty("adtime", now());
        order.addProperty("username", str(address, "username"));
        order.addProperty("userphone", str(address, "userphone"));
        order.addProperty("address", str(address, "addprovince") + str(address, "addcity") + str(address, "addressdetail"));
        order.add("ordertailList", lines);
        b.table("orders").add(order);
        JsonObject answer = ok();
        answer.addProperty("ordernum", str(order, "ordernum"));
        return answer;
    }

    private static JsonObject order(Backend b, JsonObject req) {
        JsonObject o = order(b, str(req, "ordernum"));
        return o != null && str(o, "uid").equals(str(req, "uid")) ? o : null;
    }

    /** Moves the member's order from one state to the next. */
    private static JsonObject move(Backend b, JsonObject req, String from, String to, String note) {
        JsonObject o = order(b, req);
        if (o == null) return error("订单不存在");
        if (!str(o, "state").equals(from)) return error("订单状态已变化，请刷新");
        o.addProperty("state", to);
        JsonObject answer = ok();
        answer.addProperty("resultNote", note);
        return answer;
    }
}
