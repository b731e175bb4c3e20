/*
 * Backend replacement: goods orders, their shipments, and the members' actions on them: cancel,
 * confirm receipt, review, ask a refund, ask an invoice, delete. Order states: "1" to pay, "2" to
 * ship, "3" to receive, "4" to review, "5" done, "6" cancelled, "7" refund asked, "8" refunded.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Orders {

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
                o.addProperty("sqtktime", Backend.now());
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
                for (JsonElement r : reviews.getAsJsonArray()) b.table("evaluates").add(r.getAsJsonObject());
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
            invoice.addProperty("adtime", Backend.now());
            b.table("invoices").add(0, invoice);
            JsonObject answer = ok();
            answer.addProperty("resultNote", "开票申请已提交");
            return answer;
        });
        b.route("myproductorderinvoicelist", req -> page(req, Wallet.mine(b, "invoices", req)));
    }

    private static JsonObject order(Backend b, JsonObject req) {
        List<JsonObject> found = b.select("orders", o -> str(o, "uid").equals(str(req, "uid"))
                && str(o, "ordernum").equals(str(req, "ordernum")));
        return found.isEmpty() ? null : found.get(0);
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
