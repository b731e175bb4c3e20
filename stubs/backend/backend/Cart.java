/*
 * Backend replacement: the member's cart, and the cut sizes and colours of a product.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.str;

class Cart {

    static void register(Backend b) {
        b.route("getmyproductcarlist", req -> list(Wallet.mine(b, "cart", req)));
        // productcarid: the ids to delete, as an array
        b.route("deleteproductcar", req -> {
            List<String> ids = new ArrayList<>();
            if (req.get("productcarid") instanceof JsonArray) {
                for (JsonElement id : req.getAsJsonArray("productcarid")) ids.add(id.getAsString());
            }
            if (!b.table("cart").removeIf(c -> str(c, "uid").equals(str(req, "uid")) && ids.contains(str(c, "productcarid")))) {
                return error("请选择您需要删除的商品");
            }
            return ok();
        });
        b.route("editproductcar", req -> {
            JsonObject row = row(b, req);
            if (row == null) return error("购物车中没有该商品");
            if (Integer.parseInt(str(req, "amounts")) < 1) return error("数量不能小于1");
            row.addProperty("amounts", str(req, "amounts"));
            return ok();
        });
        // the pieces of a cut-to-size row: detailList of {type, name1, name2, amounts}, adding up to amounts
        b.route("editproductcar1", req -> {
            JsonObject row = row(b, req);
            if (row == null) return error("购物车中没有该商品");
            JsonArray pieces = pieces(b, req);
            if (pieces == null) return error("截开数量与总数量不符");
            JsonObject product = Orders.product(b, str(row, "productid"));
            if (product == null) return error("商品不存在");
            color(product, req, row);
            row.addProperty("amounts", str(req, "amounts"));
            row.add("detailList", pieces);
            return ok();
        });
        // amounts of a sku into the cart; a row of the same sku takes them on
        b.route("addproductcar", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            JsonObject sku = product == null ? null : Orders.sku(product, str(req, "skuid"));
            if (b.member(req) == null || sku == null) return error("请选择规格");
            List<JsonObject> same = b.select("cart", c -> str(c, "uid").equals(str(req, "uid"))
                    && str(c, "productid").equals(str(req, "productid")) && str(c, "skuid").equals(str(req, "skuid")));
            int amounts = Integer.parseInt(str(req, "amounts")) + (same.isEmpty() ? 0 : Integer.parseInt(str(same.get(0), "amounts")));
            if (amounts > Integer.parseInt(str(sku, "stock"))) return error("库存不足");
            JsonObject row = same.isEmpty() ? newRow(b, req, product, "1") : same.get(0);
            row.addProperty("skuid", str(sku, "skuid"));
            row.addProperty("skuprice", str(sku, "price"));
            row.addProperty("skuname", Orders.skuname(sku));
            row.addProperty("amounts", String.valueOf(amounts));
            if (same.isEmpty()) b.table("cart").add(row);
            return ok();
        });
        // a product cut to size into the cart in its pieces (as editproductcar1) of a colour (pcid)
        b.route("addproductcar1", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            if (b.member(req) == null || product == null || !"2".equals(str(product, "type"))) return error("商品不存在");
            JsonArray pieces = pieces(b, req);
            if (pieces == null) return error("截开数量与总数量不符");
            if (Integer.parseInt(str(req, "amounts")) > Integer.parseInt(str(product, "stocks"))) return error("库存不足");
            JsonObject row = newRow(b, req, product, "2");
            if (!color(product, req, row)) return error("请选择颜色");
            row.addProperty("amounts", str(req, "amounts"));
            row.add("detailList", pieces);
            b.table("cart").add(row);
            return ok();
        });
        // standard sizes as dataList, full size and stock as dataobject, colours as colorList
        b.route("productsizelist", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            if (product == null) return error("商品不存在");
            JsonObject o = ok();
            o.add("dataList", product.getAsJsonArray("sizeList"));
            JsonObject dataobject = new JsonObject();
            for (String key : new String[]{"longs", "wides", "stocks"}) dataobject.addProperty(key, str(product, key));
            o.add("dataobject", dataobject);
            o.add("colorList", product.getAsJsonArray("colorList"));
            return o;
        });
    }

    /** The request's detailList, each piece with its cdid, or null when they don't add up to amounts. */
    private static JsonArray pieces(Backend b, JsonObject req) {
        JsonArray pieces = new JsonArray();
        int total = 0;
        for (JsonElement e : req.getAsJsonArray("detailList")) {
            JsonObject piece = new JsonObject();
            piece.addProperty("cdid", b.newId());
            for (String key : new String[]{"type", "name1", "name2", "amounts"}) piece.addProperty(key, str(e.getAsJsonObject(), key));
            total += Integer.parseInt(str(piece, "amounts"));
            pieces.add(piece);
        }
        return total == Integer.parseInt(str(req, "amounts")) ? pieces : null;
    }

    /** Gives the row the product's colour named by the request's pcid; false when it has none such. */
    private static boolean color(JsonObject product, JsonObject req, JsonObject row) {
        for (JsonElement color : product.getAsJsonArray("colorList")) {
            if (str(color.getAsJsonObject(), "pcid").equals(str(req, "pcid"))) {
                row.addProperty("pcid", str(req, "pcid"));
                row.addProperty("pccolors", str(color.getAsJsonObject(), "colors"));
                return true;
            }
        }
        return false;
    }

    /** A new cart row of the member's for the product, of the cart type ("1" a sku, "2" cut to size). */
    private static JsonObject newRow(Backend b, JsonObject req, JsonObject product, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("productcarid", b.newId());
        row.addProperty("uid", str(req, "uid"));
        for (String key : new String[]{"productid", "productname", "productimage", "nowprice"}) row.addProperty(key, str(product, key));
        for (String key : new String[]{"skuid", "skuprice", "skuname", "pcid", "pccolors"}) row.addProperty(key, "");
        row.addProperty("type", type);
        row.add("detailList", new JsonArray());
        return row;
    }

    private static JsonObject row(Backend b, JsonObject req) {
        List<JsonObject> rows = b.select("cart", c -> str(c, "uid").equals(str(req, "uid"))
                && str(c, "productcarid").equals(str(req, "productcarid")));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
