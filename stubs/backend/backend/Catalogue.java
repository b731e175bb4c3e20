/*
 * Backend replacement: the mall banner, the categories (three levels), the product lists (by region,
 * type, category, keyword and sort), the points products and the members' favourites.
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.str;

class Catalogue {

    static void register(Backend b) {
        // the banner of the region addid (and those of every region), with the points mall's picture
        b.route("getbannerlist", req -> {
            JsonObject o = list(b.select("banners", r -> str(r, "addid").isEmpty() || str(r, "addid").equals(str(req, "addid"))));
            o.addProperty("datastr", str(b.table("mall").get(0), "jifenimage"));
            return o;
        });
        b.route("oneClassifyList", req -> list(children(b, "")));
        b.route("twoClassifyList", req -> subclasses(b, req));
        b.route("threeClassifyList", req -> subclasses(b, req));
        // goods of the region addid (empty: every region) in category cid, named with content; type
        // "0" new (newest first), "1" special (under the old price), "2" popular (best selling
        // first); sort "1"/"2" sales low/high first, "3"/"4" those of the region first/last
        b.route("getnewproductList", req -> {
            String addid = str(req, "addid"), type = str(req, "type"), cid = str(req, "cid"), sort = str(req, "sort");
            List<JsonObject> rows = b.select("products", p -> str(p, "djPrice").isEmpty() && !"1".equals(str(p, "isjifen"))
                    && (addid.isEmpty() || str(p, "addid").isEmpty() || str(p, "addid").equals(addid))
                    && (cid.isEmpty() || str(p, "cid").equals(cid)) && str(p, "productname").contains(str(req, "content"))
                    && (!type.equals("1") || new BigDecimal(str(p, "oldprice")).compareTo(new BigDecimal(str(p, "nowprice"))) > 0));
            Comparator<JsonObject> sales = Comparator.comparingInt(p -> Integer.parseInt(str(p, "salenum")));
            Comparator<JsonObject> near = Comparator.comparing(p -> !str(p, "addid").equals(addid));
            if (type.equals("0")) Collections.reverse(rows);
            if (type.equals("2") || sort.equals("2")) rows.sort(sales.reversed());
            if (sort.equals("1")) rows.sort(sales);
            if (sort.equals("3")) rows.sort(near);
            if (sort.equals("4")) rows.sort(near.reversed());
            return page(req, rows);
        });
        b.route("getintegersproductList", req -> page(req, b.select("products", p -> "1".equals(str(p, "isjifen")))));
        // the member's favourite products, the last added first
        b.route("getmycollproductList", req -> {
            if (b.member(req) == null) return error("请先登录");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Wallet.mine(b, "collections", req)) {
                JsonObject product = Orders.product(b, str(c, "productid"));
                if (product != null) rows.add(product);
            }
            return page(req, rows);
        });
    }

    private static List<JsonObject> children(Backend b, String cid) {
        return b.select("classifies", c -> str(c, "parentid").equals(cid));
    }

    private static JsonObject subclasses(Backend b, JsonObject req) {
        List<JsonObject> rows = children(b, str(req, "cid"));
        return str(req, "cid").isEmpty() || rows.isEmpty() ? error("暂无分类") : list(rows);
    }
}
