/* Part of the stand-in for the club's server (see StubServer): cards, wallet, coins, goods, food and their payment. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;

final class ShopApi {

    private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    private ShopApi() {
    }

    static void register(StubServer s) {
        // the member's cards (BeanWallet.cardList), with their club's name
        s.route("efithealth2/mwallet.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonArray cards = new JsonArray();
            for (JsonObject card : s.where("cards", "memid", r.param("memid"))) {
                cards.add(HomeApi.card(s, card));
            }
            JsonObject answer = new JsonObject();
            answer.add("cardList", cards);
            answer.add("corderList", new JsonArray());
            return StubServer.ok(answer, "");
        });

        // the member's card orders (CardOrderFragment's banner)
        s.route("efithealth2/mcardOrderList.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject card : s.where("cards", "memid", r.param("memid"))) {
                list.add(StubServer.pick(card, "ordno"));
            }
            JsonObject answer = new JsonObject();
            answer.add("msorderList", list);
            return StubServer.ok(answer, "");
        });

        // the course lines of one card order
        s.route("efithealth2/mcardOrderDetailList.do", r -> {
            if (s.find("cards", "ordno", r.param("msordno")) == null) {
                return StubServer.refuse("会员卡不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject line : s.where("cardorderdetails", "msordno", r.param("msordno"))) {
                list.add(line);
            }
            JsonObject answer = new JsonObject();
            answer.add("msorderDetailList", list);
            return StubServer.ok(answer, "");
        });

        // the member's coin (羿币) history, newest first, 10 a page
        s.route("efithealth2/mbalanceList.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            List<JsonObject> rows = s.where("ycoininout", "memid", r.param("memid"));
            rows.sort(Comparator.comparing((JsonObject row) -> OffsetDateTime.parse(StubServer.text(row, "createtime"))).reversed());
            JsonObject answer = new JsonObject();
            answer.add("bYcoinInoutlist", StubServer.array(StubServer.page(rows, r.intParam("pageIndex", 1), 10)));
            return StubServer.ok(answer, "");
        });

        // a shop item: the address a goods code holds
        s.route("efithealth2/mgoods.do", r -> {
            JsonObject goods = s.find("goods", "goodsid", r.param("goodsid"));
            if (goods == null) {
                return StubServer.refuse("商品不存在");
            }
            JsonObject answer = new JsonObject();
            answer.add("bgoods", withClubname(s, goods));
            return StubServer.ok(answer, "");
        });

        // a food item with the member's coin balance: the address a food code holds ("$memid" filled in)
        s.route("efithealth2/mfoodmer.do", r -> {
            JsonObject food = s.find("foodmers", "merid", r.param("merid"));
            if (food == null) {
                return StubServer.refuse("商品不存在");
            }
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ycointotal", coins(s, r.param("memid")));
            answer.add("bFoodmer", withClubname(s, food));
            return StubServer.ok(answer, "");
        });

        s.route("efithealth2/mgoodsPay.do", r -> pay(s, r, "goods", "goods", "goodsid", "goodsprice"));
        // a course order (PayActivity) carries its ordno; a food cart carries none
        s.route("efithealth2/mpay.do", r -> r.param("ordno").isEmpty() ? pay(s, r, "foodmers", "foodmers", "merid", "merprice") : CourseApi.pay(s, r));

        // a body-composition report read on the club's analyser, bound to the member who scanned its code
        s.route("efithealth2/mbindbca.do", r -> {
            JsonObject member = s.find("members", "memid", r.param("memid"));
            if (member == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonObject scan = s.find("bcascans", "bcaid", r.param("bcaid"));
            if (scan == null) {
                return StubServer.refuse("体测报告不存在");
            }
            if (s.find("bcadata", "bcaid", r.param("bcaid")) != null) {
                return StubServer.refuse("该报告已绑定");
            }
            if (r.param("birthYear").isEmpty() || r.intParam("height", 0) <= 0) {
                return StubServer.refuse("请填写出生日期和身高");
            }
            JsonObject report = scan.deepCopy();
            report.addProperty("memid", r.param("memid"));
            report.addProperty("name", StubServer.text(member, "nickname"));
            report.addProperty("sex", "0".equals(r.param("gender")) ? "女" : "男");
            report.addProperty("birthyear", r.param("birthYear").split("-")[0]);
            report.addProperty("height", r.param("height"));
            s.data.getAsJsonArray("bcadata").add(report);
            return StubServer.ok(new JsonObject(), "绑定成功");
        });

        // a club device's code (动感单车): the member checks in at it
        s.route("efithealth2/mdevice.do", r -> {
            if (s.find("devices", "deviceid", r.param("deviceid")) == null) {
                return StubServer.refuse("设备不存在");
            }
            return StubServer.ok(new JsonObject(), "");
        });
    }

    /**
     * A cart's payment (BeanPay). The sum is computed from the server's prices; card points ("integral") and coins
     * ("ycoin", or ycoinamt beside another way for food) settle here; Alipay and WeChat orders stay unpaid until
     * their own service reports a payment, which never happens here.
     */
    private static JsonObject pay(StubServer s, StubServer.Request r, String listKey, String table, String idKey, String priceKey) {
        String memid = r.param("memid");
        if (s.find("members", "memid", memid) == null) {
            return StubServer.refuse("用户不存在");
        }
        JsonArray items;
        try {
            items = new JsonParser().parse(r.param("commodities")).getAsJsonObject().getAsJsonArray(listKey);
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.size() == 0) {
            return StubServer.refuse("没有购买商品");
        }
        BigDecimal total = BigDecimal.ZERO;
        boolean integral = true;
        boolean ycoin = true;
        String clubid = null;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = s.find(table, idKey, StubServer.text(item, idKey));
            int count = Integer.parseInt(StubServer.text(item, "buynum"));
            if (row == null || count <= 0) {
                return StubServer.refuse("商品不存在");
            }
            total = total.add(new BigDecimal(StubServer.text(row, priceKey)).multiply(BigDecimal.valueOf(count)));
            integral &= "1".equals(StubServer.text(row, "integralpay"));
            ycoin &= "1".equals(StubServer.text(row, "ycoinpay"));
            clubid = StubServer.text(row, "clubid");
        }
        BigDecimal payamt = amount(r.param("payamt"));
        BigDecimal ycoinamt = "goods".equals(table) ? BigDecimal.ZERO : amount(r.param("ycoinamt"));
        if (payamt == null || ycoinamt == null || payamt.signum() < 0 || ycoinamt.signum() < 0
                || payamt.add(ycoinamt).compareTo(total) != 0) {
            return StubServer.refuse("订单金额有误");
        }
        String paytype = r.param("paytype");
        if (ycoinamt.signum() > 0 || "ycoin".equals(paytype)) {
            if (!ycoin) {
                return StubServer.refuse("商品不支持羿币支付");
            }
            if (new BigDecimal(coins(s, memid)).compareTo(ycoinamt) < 0) {
                return StubServer.refuse("羿币余额不足");
            }
        }
        JsonObject card = null;
        JsonObject answer = new JsonObject();
        String ordno = "S" + System.nanoTime();
        boolean paid;
        switch (paytype) {
            case "integral":
                card = s.find("cards", "ordno", r.param("msorderid"));
                if (card == null || !memid.equals(StubServer.text(card, "memid")) || !clubid.equals(StubServer.text(card, "clubid"))) {
                    return StubServer.refuse("会员卡不存在");
                }
                if (!integral) {
                    return StubServer.refuse("商品不支持积分支付");
                }
                BigDecimal used = new BigDecimal(StubServer.text(card, "ordquotanum"));
                if (new BigDecimal(StubServer.text(card, "ordquotascope")).subtract(used).compareTo(payamt) < 0) {
                    return StubServer.refuse("会员卡积分不足");
                }
                card.addProperty("ordquotanum", used.add(payamt).stripTrailingZeros().toPlainString());
                paid = true;
                break;
            case "ycoin":
                if (payamt.signum() != 0) {
                    return StubServer.refuse("订单金额有误");
                }
                paid = true;
                break;
            case "alipay":
                answer.addProperty("ret", "out_trade_no=" + ordno + "&total_amount=" + payamt.toPlainString());
                paid = false;
                break;
            case "wechat":
                answer.addProperty("appid", "wx-standin");
                answer.addProperty("partnerid", StubServer.text(s.find("clubs", "clubid", clubid), "clubmem"));
                answer.addProperty("prepayid", ordno);
                answer.addProperty("mpackage", "Sign=WXPay");
                answer.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("sign", "");
                paid = false;
                break;
            default:
                return StubServer.refuse("未选择支付方式");
        }
        if (paid && ycoinamt.signum() > 0) {
            JsonObject out = new JsonObject();
            out.addProperty("memid", memid);
            out.addProperty("createtime", OffsetDateTime.now(CHINA).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            out.addProperty("inoutdescr", "购买轻食");
            out.addProperty("inouttype", "out");
            out.addProperty("ycoininoutnumtotal", ycoinamt.stripTrailingZeros().toPlainString());
            table(s, "ycoininout").add(out);
        }
        JsonObject order = new JsonObject();
        order.addProperty("ordno", ordno);
        order.addProperty("memid", memid);
        order.addProperty("clubid", clubid);
        order.addProperty("paytype", paytype);
        order.addProperty("msorderid", card == null ? "" : StubServer.text(card, "ordno"));
        order.addProperty("payamt", payamt.toPlainString());
        order.addProperty("ycoinamt", ycoinamt.toPlainString());
        order.add("commodities", items);
        order.addProperty("paystatus", paid ? "1" : "0");
        table(s, "shoporders").add(order);
        return StubServer.ok(answer, paid ? "支付成功" : "");
    }

    /** The member's coins: what came in less what went out. */
    static String coins(StubServer s, String memid) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : s.where("ycoininout", "memid", memid)) {
            BigDecimal amount = new BigDecimal(StubServer.text(row, "ycoininoutnumtotal"));
            total = "in".equals(StubServer.text(row, "inouttype")) ? total.add(amount) : total.subtract(amount);
        }
        return total.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject withClubname(StubServer s, JsonObject row) {
        JsonObject copy = row.deepCopy();
        JsonObject club = s.find("clubs", "clubid", StubServer.text(row, "clubid"));
        copy.addProperty("clubname", club == null ? "" : StubServer.text(club, "clubname"));
        return copy;
    }

    private static JsonArray table(StubServer s, String name) {
        if (!s.data.has(name)) {
            s.data.add(name, new JsonArray());
        }
        return s.data.getAsJsonArray(name);
    }
}
