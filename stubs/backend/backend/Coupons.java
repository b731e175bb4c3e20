/*
 * Backend replacement: the member's coupons, and the shop's coupons to claim.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Coupons {

    static void register(Backend b) {
        // the member's coupons, by state ("0" unused, "1" used, "2" expired; empty: all)
        b.route("mycouponlist", req -> {
            String uid = str(req, "uid");
            String state = str(req, "type");
            return page(req, b.select("coupons", c -> str(c, "uid").equals(uid)
                    && (state.isEmpty() || str(c, "state").equals(state))));
        });
        // unused coupons the member may pick for the cart rows in cidlist
        b.route("getCarCoupon", req -> page(req, b.select("coupons", c -> str(c, "uid").equals(str(req, "uid"))
                && "0".equals(str(c, "state")))));
        // the shop's coupons (table shopcoupons) for a product (pid; a coupon without pid is for
        // every product), "have" "1" once the member has claimed it
        b.route("getProductCoupon", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : b.select("shopcoupons", c -> str(c, "pid").isEmpty() || str(c, "pid").equals(str(req, "pid")))) {
                JsonObject row = c.deepCopy();
                row.addProperty("have", claimed(b, req, str(c, "couponid")) ? "1" : "0");
                rows.add(row);
            }
            return list(rows);
        });
        // the shop's coupons the member has not claimed yet
        b.route("getnotreceivecoupon", req -> list(b.select("shopcoupons", c -> !claimed(b, req, str(c, "couponid")))));
        // a claimed coupon joins the member's unused coupons; each can be claimed once
        b.route("addmynotreceivecoupon", req -> {
            if (b.member(req) == null) return error("请先登录");
            List<JsonObject> found = b.select("shopcoupons", c -> str(c, "couponid").equals(str(req, "couponid")));
            if (found.isEmpty()) return error("优惠券不存在");
            if (claimed(b, req, str(req, "couponid"))) return error("您已领取过该优惠券");
            JsonObject mine = found.get(0).deepCopy();
            mine.remove("pid");
            mine.addProperty("mycouponid", b.newId());
            mine.addProperty("uid", str(req, "uid"));
            mine.addProperty("state", "0");
            b.table("coupons").add(mine);
            JsonObject answer = ok();
            answer.addProperty("resultNote", "领取成功");
            return answer;
        });
    }

    private static boolean claimed(Backend b, JsonObject req, String couponid) {
        return !b.select("coupons", c -> str(c, "uid").equals(str(req, "uid")) && str(c, "couponid").equals(couponid)).isEmpty();
    }
}
