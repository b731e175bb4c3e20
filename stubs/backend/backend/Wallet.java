/*
 * Backend replacement: the member's money: balance and points ledgers, rebates from invited
 * members' orders, invitations, and withdrawal of the commission balance (balance2).
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class Wallet {

    static void register(Backend b) {
        // ledgers: rows of the member, newest first as stored
        b.route("getmembermoneylist", req -> page(req, mine(b, "moneylog", req)));
        b.route("getmemberintegrallist", req -> page(req, mine(b, "integrallog", req)));
        b.route("getmemberreturnedlist", req -> page(req, mine(b, "returns", req)));
        // the members who joined with this member's invitation code
        b.route("myfirstinvitationlist", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invited : b.select("members", x -> str(x, "inviter").equals(str(m, "uid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", str(invited, "uid"));
                row.addProperty("username", str(invited, "nickname"));
                row.addProperty("usericon", str(invited, "icon"));
                row.addProperty("adtime", str(invited, "adtime"));
                rows.add(row);
            }
            JsonObject o = page(req, rows);
            o.addProperty("invitationcode", str(m, "invitationcode"));
            return o;
        });
        b.route("addwithdrawal", req -> {
            JsonObject m = b.member(req);
            if (m == null) return error("用户不存在");
            BigDecimal money;
            try {
                money = new BigDecimal(str(req, "money"));
            } catch (NumberFormatException e) {
                return error("请输入正确的金额");
            }
            if (money.signum() <= 0) return error("请输入正确的金额");
            if (str(m, "bankcard").isEmpty()) return error("请先绑定银行卡");
            BigDecimal left = new BigDecimal(str(m, "balance2")).subtract(money);
            if (left.signum() < 0) return error("可提现金额不足");
            m.addProperty("balance2", left.setScale(2, RoundingMode.HALF_UP).toPlainString());
            JsonObject w = new JsonObject();
            w.addProperty("uid", str(m, "uid"));
            w.addProperty("money", money.toPlainString());
            w.addProperty("bankcard", str(m, "bankcard"));
            w.addProperty("adtime", Backend.now());
            b.table("withdrawals").add(w);
            JsonObject o = ok();
            o.addProperty("resultNote", "提现申请已提交");
            o.addProperty("balance2", str(m, "balance2"));
            return o;
        });
    }

    static List<JsonObject> mine(Backend b, String table, JsonObject req) {
        return b.select(table, r -> str(r, "uid").equals(str(req, "uid")));
    }
}
