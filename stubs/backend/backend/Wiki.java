/*
 * Backend replacement: the decoration wiki, its groups and articles.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.error;
import static backend.Backend.fields;
import static backend.Backend.list;
import static backend.Backend.str;

class Wiki {

    static void register(Backend b) {
        // every group with its articles (id, icon, title)
        b.route("getArticleList", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject group : b.table("encyclopedias")) {
                JsonObject row = group.deepCopy();
                JsonArray articles = new JsonArray();
                for (JsonObject a : b.select("articles", a -> str(a, "encyclopediaId").equals(str(group, "id")))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "articleIcon", "articleTitle"}) item.add(key, a.get(key));
                    articles.add(item);
                }
                row.add("articleVOList", articles);
                data.add(row);
            }
            return list(data);
        });
        // one article, its fields at the top level
        b.route("getArticleById", req -> {
            List<JsonObject> found = b.select("articles", a -> str(a, "id").equals(str(req, "id")));
            return found.isEmpty() ? error("文章不存在") : fields(found.get(0));
        });
    }
}
