/*
 * Backend replacement: presale products (those with a deposit, djPrice) and their orders. A
 * presale order is an unpaid goods order for the deposit (allprice) with the balance left to pay
 * later (wkprice); balance pay settles it like any goods order.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static backend.Backend.error;
import static backend.Backend.page;
import static backend.Backend.str;

class Presale {

    static void register(Backend b) {
        // presale products of the region addid (empty: of every region), by pageNo from 1
        b.route("getYSproductList", req -> {
            req.addProperty("nowPage", str(req, "pageNo").isEmpty() ? "1" : str(req, "pageNo"));
            String addid = str(req, "addid");
            return page(req, b.select("products", p -> !str(p, "djPrice").isEmpty()
                    && (addid.isEmpty() || str(p, "addid").isEmpty() || str(p, "addid").equals(addid))));
        });
        // the deposit order for amounts of one sku, at its price after the product's discount (zhekou)
        b.route("immediatelypurchase3", req -> {
            JsonObject product = Orders.product(b, str(req, "productid"));
            if (product == null || str(product, "djPrice").isEmpty()) return error("商品不存在");
            JsonObject sku = Orders.sku(product, str(req, "skuid"));
            if (sku == null) return error("请选择规格");
            int amounts = Integer.parseInt(str(req, "amounts"));
            if (amounts < 1 || amounts > Integer.parseInt(str(sku, "stock"))) return error("库存不足");
            BigDecimal price = new BigDecimal(str(sku, "price"));
            BigDecimal zhekou = new BigDecimal(str(product, "zhekou"));
            if (zhekou.compareTo(BigDecimal.ONE) < 0) price = price.multiply(zhekou).setScale(2, RoundingMode.HALF_UP);
            JsonObject line = Orders.line(b, product, price.toPlainString(), String.valueOf(amounts));
            line.addProperty("skuname", Orders.skuname(sku));
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject answer = Orders.place(b, req, lines, "", "0", false);
            if ("1".equals(str(answer, "result"))) {
                BigDecimal count = new BigDecimal(amounts);
                BigDecimal deposit = new BigDecimal(str(product, "djPrice")).multiply(count);
                JsonObject order = Orders.order(b, str(answer, "ordernum"));
                order.addProperty("allprice", deposit.setScale(2, RoundingMode.HALF_UP).toPlainString());
                order.addProperty("wkprice", price.multiply(count).subtract(deposit).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            return answer;
        });
    }
}
