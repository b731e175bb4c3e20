/*
 * Backend replacement: goods orders and their shipments.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.error;
import static backend.Backend.list;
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
    }
}
