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
        b.route("getmyproductcarlist", req -> list(b.select("cart", c -> str(c, "uid").equals(str(req, "uid")))));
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
            JsonArray pieces = new JsonArray();
            int total = 0;
            for (JsonElement e : req.getAsJsonArray("detailList")) {
                JsonObject piece = new JsonObject();
                piece.addProperty("cdid", b.newId());
                for (String key : new String[]{"type", "name1", "name2", "amounts"}) piece.addProperty(key, str(e.getAsJsonObject(), key));
                total += Integer.parseInt(str(piece, "amounts"));
                pieces.add(piece);
            }
            if (total != Integer.parseInt(str(req, "amounts"))) return error("截开数量与总数量不符");
            JsonObject product = Orders.product(b, str(row, "productid"));
            if (product == null) return error("商品不存在");
            for (JsonElement color : product.getAsJsonArray("colorList")) {
                if (str(color.getAsJsonObject(), "pcid").equals(str(req, "pcid"))) {
                    row.addProperty("pcid", str(req, "pcid"));
                    row.addProperty("pccolors", str(color.getAsJsonObject(), "colors"));
                }
            }
            row.addProperty("amounts", str(req, "amounts"));
            row.add("detailList", pieces);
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

    private static JsonObject row(Backend b, JsonObject req) {
        List<JsonObject> rows = b.select("cart", c -> str(c, "uid").equals(str(req, "uid"))
                && str(c, "productcarid").equals(str(req, "productcarid")));
        return rows.isEmpty() ? null : rows.get(0);
    }
}
