/*
 * Backend replacement: the member's delivery addresses, and the cities they lie in.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.error;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.str;

class Addresses {

    static final String[] FIELDS = {"username", "userphone", "addid", "addressdetail", "isdefault", "louxia", "tuoyun", "dianti", "louceng"};

    static void register(Backend b) {
        b.route("getcitylist", req -> list(b.table("cities")));
        // the member's addresses; addid (a city), when given, keeps those in that city
        b.route("myAddressList", req -> list(b.select("addresses", a -> str(a, "uid").equals(str(req, "uid"))
                && (str(req, "addid").isEmpty() || str(a, "addid").equals(str(req, "addid"))))));
        // adds an address, or changes the one named by addressid; a new default clears the old one
        b.route("addAddress", req -> {
            String uid = str(req, "uid");
            if (str(req, "username").isEmpty()) return error("请输入收货人昵称");
            if (!str(req, "userphone").matches("1[3-9]\\d{9}")) return error("手机号格式不正确");
            List<JsonObject> cities = b.select("cities", c -> str(c, "addid").equals(str(req, "addid")));
            if (cities.isEmpty()) return error("请选择城市");
            if (str(req, "addressdetail").isEmpty()) return error("请输入详细地址");
            JsonObject address;
            if (str(req, "addressid").isEmpty()) {
                address = new JsonObject();
                address.addProperty("addressid", b.newId());
                address.addProperty("uid", uid);
                b.table("addresses").add(address);
            } else {
                List<JsonObject> rows = b.select("addresses", a -> str(a, "uid").equals(uid) && str(a, "addressid").equals(str(req, "addressid")));
                if (rows.isEmpty()) return error("地址不存在");
                address = rows.get(0);
            }
            if ("1".equals(str(req, "isdefault"))) {
                for (JsonObject a : b.select("addresses", a -> str(a, "uid").equals(uid))) a.addProperty("isdefault", "0");
            }
            for (String key : FIELDS) address.addProperty(key, str(req, key));
            address.addProperty("addprovince", str(cities.get(0), "name1"));
            address.addProperty("addcity", str(cities.get(0), "name"));
            JsonObject answer = ok();
            answer.addProperty("resultNote", "保存成功");
            return answer;
        });
        b.route("deleteAddress", req -> b.table("addresses").removeIf(a -> str(a, "uid").equals(str(req, "uid"))
                && str(a, "addressid").equals(str(req, "addressid"))) ? ok() : error("地址不存在"));
    }
}
