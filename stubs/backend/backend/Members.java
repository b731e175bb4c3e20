/*
 * Backend replacement: members: log in and out, profile and its edits, password, account deletion,
 * certification applications, and uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.str;

class Members {

    /** What editmemberInfo may change. */
    private static final String[] EDITABLE = {"nickname", "icon", "bankname", "bankcard"};

    static void register(Backend b) {
        b.route("userLogin", req -> {
            for (JsonObject m : b.table("members")) {
                if (str(m, "phone").equals(str(req, "phone")) && str(m, "password").equals(str(req, "password"))) {
                    JsonObject o = ok();
                    o.addProperty("resultNote", "登录成功");
                    o.addProperty("uid", str(m, "uid"));
                    return o;
                }
            }
            return error("手机号或密码错误");
        });
        b.route("outlogin", req -> b.member(req) == null ? error("用户不存在") : ok());
        // the member without the password, with the count of unused coupons
        b.route("memberinfo", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            JsonObject info = m.deepCopy();
            info.remove("password");
            info.addProperty("couponsnum", String.valueOf(b.select("coupons",
                    c -> str(c, "uid").equals(str(m, "uid")) && str(c, "state").equals("0")).size()));
            JsonObject o = ok();
            o.add("dataobject", info);
            return o;
        });
        b.route("editmemberInfo", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            for (String key : EDITABLE) {
                if (req.has(key) && !str(req, key).isEmpty()) m.addProperty(key, str(req, key));
            }
            JsonObject o = ok();
            o.addProperty("resultNote", "保存成功");
            return o;
        });
        b.route("updatePassword", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            if (!str(m, "password").equals(str(req, "oldpassword"))) return error("原密码错误");
            if (str(req, "password").length() < 6) return error("新密码至少6位");
            m.addProperty("password", str(req, "password"));
            return ok();
        });
        b.route("deletemember", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            b.table("members").remove(m);
            JsonObject o = ok();
            o.addProperty("resultNote", "账号已注销");
            return o;
        });
        // authstate / authstate1: "0" none, "1" under review, "2" certified, "3" refused
        b.route("memberauth", req -> apply(b, req, "authstate", "realname", "idcrad", "idcradimg1", "idcradimg2"));
        b.route("enterpriseauth", req -> apply(b, req, "authstate1", "companyname", "image"));
        // base64 files in, their addresses out (dataarr)
        b.route("uploadmanyFile", req -> {
            JsonElement files = req.get("files");
            if (files == null || !files.isJsonArray() || files.getAsJsonArray().size() == 0) return error("请选择文件");
            JsonArray urls = new JsonArray();
            for (JsonElement data : files.getAsJsonArray()) {
                JsonObject f = new JsonObject();
                f.addProperty("id", b.newId());
                f.addProperty("data", data.getAsString());
                b.table("files").add(f);
                urls.add(System.getProperty("jc.webip") + Backend.FILES + str(f, "id"));
            }
            JsonObject o = ok();
            o.add("dataarr", urls);
            return o;
        });
    }

    private static JsonObject apply(Backend b, JsonObject req, String stateKey, String... fields) {
        JsonObject m = b.member(req);
        if (m == null) return error("用户不存在");
        if (str(m, stateKey).equals("1")) return error("认证审核中，请耐心等待");
        if (str(m, stateKey).equals("2")) return error("您已认证，无需再次认证");
        for (String field : fields) {
            if (str(req, field).isEmpty()) return error("请完善认证资料");
        }
        for (String field : fields) m.addProperty(field, str(req, field));
        m.addProperty(stateKey, "1");
        JsonObject o = ok();
        o.addProperty("resultNote", "提交成功，请等待审核");
        return o;
    }
}
