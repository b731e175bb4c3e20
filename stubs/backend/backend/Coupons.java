/*
 * Backend replacement: the member's coupons.
 */
package backend;

import com.google.gson.JsonObject;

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
    }
}
