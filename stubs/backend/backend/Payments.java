/*
 * Backend replacement: recharges and payments. WeChat and Alipay pay are billing services that
 * can't be had here: they answer that the order stays unpaid. Balance pay does the real work.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.str;

class Payments {

    static void register(Backend b) {
        b.route("getrechargeprice", req -> list(b.table("rechargeprices")));
        // an unpaid recharge order for the package rpid (pay money1, get money2 more)
        b.route("memberRecharge", req -> {
            List<JsonObject> prices = b.select("rechargeprices", p -> str(p, "rpid").equals(str(req, "rpid")));
            if (prices.isEmpty()) return error("请选择需要充值的金额");
            if (b.member(req) == null) return error("请先登录");
            JsonObject recharge = prices.get(0).deepCopy();
            recharge.addProperty("ordernum", "CZ" + b.newId());
            recharge.addProperty("uid", str(req, "uid"));
            recharge.addProperty("state", "0");
            recharge.addProperty("adtime", Backend.now());
            b.table("recharges").add(recharge);
            JsonObject answer = ok();
            answer.addProperty("ordernum", str(recharge, "ordernum"));
            return answer;
        });
        // type "0": a recharge, which the balance can't pay; "1": a decoration order
        b.route("balancepay", req -> {
            if ("0".equals(str(req, "type"))) return error("充值请使用微信或支付宝支付");
            boolean zx = "1".equals(str(req, "type"));
            JsonObject order = zx ? Decoration.order(b, str(req, "ordernum")) : Orders.order(b, str(req, "ordernum"));
            JsonObject member = b.member(req);
            if (order == null || member == null || !str(order, zx ? "memberId" : "uid").equals(str(req, "uid"))) return error("订单不存在");
            if (!str(order, zx ? "orderStatus" : "state").equals(zx ? "0" : "1")) return error("该订单已支付");
            BigDecimal balance = new BigDecimal(str(member, "balance1"));
            BigDecimal price = new BigDecimal(str(order, zx ? "orderMoney" : "allprice"));
            if (balance.compareTo(price) < 0) return error("余额不足");
            member.addProperty("balance1", balance.subtract(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
            if (zx) {
                order.addProperty("orderStatus", "1");
            } else {
                Orders.paid(order, "余额支付");
            }
            return ok();
        });
        b.route("weixinpay", req -> unpaid(b, req, "微信支付"));
        b.route("zhifubaopay", req -> unpaid(b, req, "支付宝支付"));
    }

    private static JsonObject unpaid(Backend b, JsonObject req, String way) {
        String ordernum = str(req, "ordernum");
        boolean known = "0".equals(str(req, "type"))
                ? !b.select("recharges", r -> str(r, "ordernum").equals(ordernum)).isEmpty()
                : "1".equals(str(req, "type")) ? Decoration.order(b, ordernum) != null
                : Orders.order(b, ordernum) != null;
        return error(known ? way + "暂不可用，订单未支付" : "订单不存在");
    }
}
