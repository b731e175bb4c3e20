/*
 * Backend replacement: a product's detail, specs and reviews, and the members' favourites.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Products {

    static void register(Backend b) {
        // the product as dataobject, with the member's iscoll, its detail page and its pictures
        // (productimage when it has no others)
        b.route("productdetail", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            if (product == null) return error("商品不存在");
            JsonObject o = product.deepCopy();
            if (!o.has("productimages")) {
                o.add("productimages", new JsonArray());
                o.getAsJsonArray("productimages").add(str(product, "productimage"));
            }
            o.addProperty("iscoll", collected(b, req).isEmpty() ? "0" : "1");
            o.addProperty("url", System.getProperty("jc.webip") + "/shop/display/product?id=" + str(product, "productid"));
            JsonObject answer = ok();
            answer.add("dataobject", o);
            return answer;
        });
        // the skus (content: a JSON array of {id, value}, one per spec) and the spec names
        b.route("productskudetail", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            if (product == null) return error("商品不存在");
            JsonObject answer = ok();
            answer.add("skuList", product.getAsJsonArray("skuList"));
            answer.add("skuNameList", product.has("skuNameList") ? product.getAsJsonArray("skuNameList") : new JsonArray());
            return answer;
        });
        // the product's reviews, newest first, each with its order line's spec and the reviewer
        b.route("getproductevaluatelist", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : b.table("evaluates")) {
                JsonObject order = Orders.order(b, str(e, "ordernum"));
                for (JsonElement line : order == null ? new JsonArray() : order.getAsJsonArray("ordertailList")) {
                    JsonObject l = line.getAsJsonObject();
                    if (!str(l, "ordertailid").equals(str(e, "ordertailid")) || !str(l, "productid").equals(str(req, "productid"))) continue;
                    JsonObject row = e.deepCopy();
                    JsonObject member = b.member(order);
                    row.addProperty("skuname", str(l, "skuname"));
                    row.addProperty("username", member == null ? "" : str(member, "nickname"));
                    row.addProperty("usericon", member == null ? "" : str(member, "icon"));
                    rows.add(row);
                }
            }
            return page(req, rows);
        });
        // the product joins the member's favourites, or leaves them when it is there
        b.route("addproductcoll", req -> {
            if (b.member(req) == null) return error("请先登录");
            if (Orders.product(b, str(req, "productid")) == null) return error("商品不存在");
            List<JsonObject> found = collected(b, req);
            if (!b.table("collections").removeAll(found)) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(req, "uid"));
                row.addProperty("productid", str(req, "productid"));
                row.addProperty("adtime", Backend.now());
                b.table("collections").add(0, row);
            }
            return ok();
        });
    }

    private static List<JsonObject> collected(Backend b, JsonObject req) {
        return b.select("collections", c -> str(c, "uid").equals(str(req, "uid")) && str(c, "productid").equals(str(req, "productid")));
    }
}
