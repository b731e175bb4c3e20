/*
 * Backend replacement: decoration cases, the home page's case categories, and the choices they are
 * filed under (house type, style, space, house area).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.page;
import static backend.Backend.str;

class Cases {

    static void register(Backend b) {
        choices(b, "getUnitTypeList", "unitTypes");
        choices(b, "getDesignStyleList", "designStyles");
        choices(b, "getPositionList", "positions");
        choices(b, "getHousingAreaList", "housingAreas");
        // the home page's case categories (id, categoryName), the indexCategoryId of the cases
        choices(b, "getIndexCategoryList", "indexCategories");
        // cases of a home category and of the chosen type, style and space (each empty: any), by
        // pageNo from 1; each with its type, style, space and area rows as the *VO objects
        b.route("getLookCaseList", req -> pageNo(req, b.select("cases", c -> same(c, req, "indexCategoryId") && same(c, req, "unitId")
                && same(c, req, "styleId") && same(c, req, "positionId")), c -> {
            JsonObject row = c.deepCopy();
            join(b, row, "unitTypeVO", "unitTypes", "unitId");
            join(b, row, "designStyleVO", "designStyles", "styleId");
            join(b, row, "positionVO", "positions", "positionId");
            join(b, row, "housingAreaVO", "housingAreas", "housingId");
            return row;
        }));
    }

    static void choices(Backend b, String route, String table) {
        b.route(route, req -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : b.table(table)) data.add(row);
            return list(data);
        });
    }

    /** One page by the app's "pageNo" (from 1), each row as the app reads it. */
    static JsonObject pageNo(JsonObject req, List<JsonObject> rows, UnaryOperator<JsonObject> shape) {
        String pageNo = str(req, "pageNo");
        if (!pageNo.matches("[1-9][0-9]*")) return error("页码错误");
        req.addProperty("nowPage", pageNo);
        List<JsonObject> shaped = new ArrayList<>();
        for (JsonObject row : rows) shaped.add(shape.apply(row));
        return page(req, shaped);
    }

    static boolean same(JsonObject row, JsonObject req, String key) {
        return str(req, key).isEmpty() || str(req, key).equals(str(row, key));
    }

    static void join(Backend b, JsonObject row, String field, String table, String key) {
        for (JsonObject choice : b.select(table, t -> str(t, "id").equals(str(row, key)))) row.add(field, choice);
    }
}
