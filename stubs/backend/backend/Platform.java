/*
 * Backend replacement: what the platform says: notices, about us, the home page's settings, the
 * app's latest version, and the members' feedback.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.error;
import static backend.Backend.fields;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Platform {

    static void register(Backend b) {
        // the member's notices and those to everyone (no uid)
        b.route("mymembernoticeslist", req -> page(req, b.select("notices",
                n -> str(n, "uid").isEmpty() || str(n, "uid").equals(str(req, "uid")))));
        b.route("getaboutus", req -> {
            JsonObject about = b.table("about").get(0);
            JsonObject o = ok();
            o.addProperty("logo", str(about, "logo"));
            o.add("dataobject", about);
            return o;
        });
        // the home page's three block captions (tx1..tx3) and four pictures (image1..image4)
        b.route("getIndexSeting", req -> fields(b.table("indexSetting").get(0)));
        b.route("versionupdate", req -> {
            JsonObject o = ok();
            o.add("dataobject", b.table("version").get(0));
            return o;
        });
        b.route("addfeedback", req -> {
            if (b.member(req) == null) return error("用户不存在");
            if (str(req, "content").isEmpty()) return error("请输入反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("uid", str(req, "uid"));
            f.addProperty("content", str(req, "content"));
            f.addProperty("adtime", Backend.now());
            b.table("feedbacks").add(f);
            JsonObject o = ok();
            o.addProperty("resultNote", "感谢您的反馈");
            return o;
        });
    }
}
