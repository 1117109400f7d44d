/* Part of the stand-in for the club's server (see StubServer): the sales advisor's customers and visits, and the coach's training items. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Tables (data.json): customers (an advisor's customers, memid = the advisor), visits (a customer's appointments,
 * typeflag "visitorlog", and follow-ups, typeflag "followup"; one visitid space for both, as the app deletes either
 * with mdeleteVisitor) and coachitems (a coach's training groups, pitemid "", and the items under them).
 * The club's clock is +08:00: the app sends its times as "yyyy-MM-dd HH:mm:ss" and gets ISO-8601 back.
 */
final class CustomerApi {

    private static final ZoneOffset CLUB_ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ISO_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final String FOLLOWUP = "followup";
    private static final String VISITORLOG = "visitorlog";
    private static final int PAGE_SIZE = 10;

    private CustomerApi() {
    }

    static void register(StubServer s) {
        // the advisor's customers with their latest visit or follow-up; the app turns load-more off while sorting by
        // name, so that order (the text order of a database column, not pinyin: the app groups by initials itself)
        // comes whole on page 1, the newest-first order ("createtime") in pages
        s.route("efithealth2/mcustomerList.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : s.where("customers", "memid", r.param("memid"))) {
                if ((r.param("custtype").isEmpty() || r.param("custtype").equals(StubServer.text(c, "custtype")))
                        && StubServer.text(c, "custname").contains(r.param("custname"))) {
                    found.add(c);
                }
            }
            List<JsonObject> page;
            if ("createtime".equals(r.param("sortcolumn"))) {
                found.sort(Comparator.comparing((JsonObject c) -> StubServer.text(c, "createtime")).reversed());
                page = StubServer.page(found, r.intParam("pageIndex", 1), PAGE_SIZE);
            } else {
                found.sort(Comparator.comparing((JsonObject c) -> StubServer.text(c, "custname")));
                page = r.intParam("pageIndex", 1) == 1 ? found : new ArrayList<>();
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : page) {
                JsonObject row = StubServer.pick(c, "custid", "memid", "custname", "gender", "mobphone", "wechatid",
                        "custtype", "remark", "imgsfilename");
                row.addProperty("custtypename", typeName(StubServer.text(c, "custtype")));
                List<JsonObject> visits = visitsOf(s, StubServer.text(c, "custid"));
                if (!visits.isEmpty()) {
                    row.add("visitorview", visitorview(visits.get(visits.size() - 1)));
                }
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("custList", list);
            return StubServer.ok(answer, "");
        });

        // a customer with every visit and follow-up, oldest first
        s.route("efithealth2/mcustomerInfo.do", r -> {
            JsonObject c = s.find("customers", "custid", r.param("custid"));
            if (c == null) {
                return StubServer.refuse("客户不存在");
            }
            JsonObject customer = StubServer.pick(c, "custname", "mobphone", "gender", "wechatid", "custtype", "remark",
                    "imgpfilename", "imgsfilename");
            JsonArray views = new JsonArray();
            for (JsonObject v : visitsOf(s, r.param("custid"))) {
                views.add(visitorview(v));
            }
            customer.add("visitorviews", views);
            JsonObject answer = new JsonObject();
            answer.add("bCustomer", customer);
            return StubServer.ok(answer, "");
        });

        // a customer's visits and follow-ups, newest first, each with the advisor who deletes it
        s.route("efithealth2/mvisitorviewlist.do", r -> {
            if (s.find("customers", "custid", r.param("custid")) == null) {
                return StubServer.refuse("客户不存在");
            }
            List<JsonObject> visits = visitsOf(s, r.param("custid"));
            Collections.reverse(visits);
            JsonArray rows = new JsonArray();
            for (JsonObject v : StubServer.page(visits, r.intParam("pageIndex", 1), r.intParam("pageSize", PAGE_SIZE))) {
                JsonObject row = visitorview(v);
                row.addProperty("memid", StubServer.text(v, "memid"));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("rows", rows);
            return StubServer.ok(answer, "");
        });

        // a new customer; the same name or mobile number among the advisor's customers is answered with status "2"
        // (nothing stored) until the app sends it again to maddCoustomerIssave
        s.route("efithealth2/maddCoustomer.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            for (JsonObject c : s.where("customers", "memid", r.param("memid"))) {
                if (r.param("custname").equals(StubServer.text(c, "custname"))
                        || (!r.param("mobphone").isEmpty() && r.param("mobphone").equals(StubServer.text(c, "mobphone")))) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("status", "2");
                    return StubServer.ok(answer, "客户信息已存在");
                }
            }
            return addCustomer(s, r);
        });
        s.route("efithealth2/maddCoustomerIssave.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            return addCustomer(s, r);
        });

        // a customer's details; an empty imgpath keeps the picture
        s.route("efithealth2/mupdateCustomer.do", r -> {
            JsonObject c = s.find("customers", "custid", r.param("custid"));
            if (c == null) {
                return StubServer.refuse("客户不存在");
            }
            if (r.param("custname").trim().isEmpty()) {
                return StubServer.refuse("请输入客户姓名");
            }
            for (String key : new String[]{"custname", "custtype", "gender", "remark", "mobphone", "wechatid"}) {
                c.addProperty(key, r.param(key));
            }
            if (!r.param("imgpath").isEmpty()) {
                c.addProperty("imgsfilename", r.param("imgpath"));
                c.addProperty("imgpfilename", r.param("imgpath"));
            }
            return StubServer.ok(new JsonObject(), "修改成功");
        });

        // the customer and every visit and follow-up of it
        s.route("efithealth2/mdeleteCustomerInfo.do", r -> {
            JsonObject c = s.find("customers", "custid", r.param("custid"));
            if (c == null || !r.param("memid").equals(StubServer.text(c, "memid"))) {
                return StubServer.refuse("客户不存在");
            }
            remove(s, "customers", "custid", r.param("custid"));
            remove(s, "visits", "custid", r.param("custid"));
            return StubServer.ok(new JsonObject(), "删除成功");
        });

        // an appointment (not yet come) at orderdate
        s.route("efithealth2/morderCustomer.do", r -> {
            JsonObject c = s.find("customers", "custid", r.param("custid"));
            if (c == null) {
                return StubServer.refuse("客户不存在");
            }
            String orderdate = clubTime(r.param("orderdate"));
            if (orderdate == null) {
                return StubServer.refuse("请选择预约时间");
            }
            JsonObject v = newVisit(s, c, r.param("memid"), VISITORLOG);
            v.addProperty("visitorstatus", "0");
            v.addProperty("remark", r.param("remark"));
            v.addProperty("orderdate", orderdate);
            return visitAnswer(v, "预约成功");
        });

        // a follow-up; createTime "" means now
        s.route("efithealth2/maddFollowup.do", r -> {
            JsonObject c = s.find("customers", "custid", r.param("custid"));
            if (c == null) {
                return StubServer.refuse("客户不存在");
            }
            JsonObject v = newVisit(s, c, r.param("memid"), FOLLOWUP);
            if (!r.param("createTime").isEmpty()) {
                String createtime = clubTime(r.param("createTime"));
                if (createtime == null) {
                    return StubServer.refuse("时间格式错误");
                }
                v.addProperty("createtime", createtime);
            }
            v.addProperty("visitorstatus", "");
            v.addProperty("remark", r.param("contentinfo"));
            v.addProperty("imgpfilename", r.param("imgurl"));
            return visitAnswer(v, "添加成功");
        });

        // an appointment's time
        s.route("efithealth2/mupdateCustomerOrderdate.do", r -> {
            JsonObject v = s.find("visits", "visitid", r.param("visitid"));
            if (v == null || !VISITORLOG.equals(StubServer.text(v, "typeflag"))) {
                return StubServer.refuse("预约不存在");
            }
            String orderdate = clubTime(r.param("orderdate"));
            if (orderdate == null) {
                return StubServer.refuse("请选择预约时间");
            }
            v.addProperty("orderdate", orderdate);
            return StubServer.ok(new JsonObject(), "修改成功");
        });

        // a follow-up's text and picture (an empty imginfo keeps the picture); answers the follow-up as stored
        s.route("efithealth2/mupdateProcess.do", r -> {
            JsonObject v = s.find("visits", "visitid", r.param("followupid"));
            if (v == null || !FOLLOWUP.equals(StubServer.text(v, "typeflag"))) {
                return StubServer.refuse("跟进不存在");
            }
            v.addProperty("remark", r.param("contentinfo"));
            if (!r.param("imginfo").isEmpty()) {
                v.addProperty("imgpfilename", r.param("imginfo"));
            }
            JsonObject followup = new JsonObject();
            followup.addProperty("contentinfo", StubServer.text(v, "remark"));
            followup.addProperty("imgpfilename", StubServer.text(v, "imgpfilename"));
            followup.addProperty("createtime", StubServer.text(v, "createtime"));
            JsonObject answer = new JsonObject();
            answer.add("followup", followup);
            return StubServer.ok(answer, "修改成功");
        });

        // a visit or follow-up of one of the advisor's customers
        s.route("efithealth2/mdeleteVisitor.do", r -> {
            JsonObject v = s.find("visits", "visitid", r.param("visitid"));
            if (v == null || !r.param("memid").equals(StubServer.text(v, "memid"))) {
                return StubServer.refuse("记录不存在");
            }
            remove(s, "visits", "visitid", r.param("visitid"));
            return StubServer.ok(new JsonObject(), "删除成功");
        });

        // the advisor's appointments with their customers, latest time first, filtered by the customer's name
        s.route("efithealth2/mvisitorloglist.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : s.where("visits", "memid", r.param("memid"))) {
                JsonObject c = s.find("customers", "custid", StubServer.text(v, "custid"));
                if (VISITORLOG.equals(StubServer.text(v, "typeflag")) && c != null
                        && StubServer.text(c, "custname").contains(r.param("custname"))) {
                    found.add(v);
                }
            }
            found.sort(Comparator.comparing((JsonObject v) -> StubServer.text(v, "orderdate")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject v : StubServer.page(found, r.intParam("pageIndex", 1), PAGE_SIZE)) {
                JsonObject c = s.find("customers", "custid", StubServer.text(v, "custid"));
                JsonObject row = StubServer.pick(c, "custname", "imgsfilename", "gender", "wechatid", "mobphone");
                row.addProperty("custtypename", typeName(StubServer.text(c, "custtype")));
                row.addProperty("visitid", StubServer.text(v, "visitid"));
                row.addProperty("memid", StubServer.text(v, "memid"));
                row.addProperty("visitorstatusname", statusName(StubServer.text(v, "visitorstatus")));
                row.addProperty("orderdate", StubServer.text(v, "orderdate"));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("visitorlogList", list);
            return StubServer.ok(answer, "");
        });

        // a coach's training group (pitemid "" or "0") or an item under one of the coach's groups
        s.route("efithealth2/maddCoachItem.do", r -> {
            JsonObject coach = s.find("members", "memid", r.param("coachid"));
            if (coach == null || !"coach".equals(StubServer.text(coach, "memrole"))) {
                return StubServer.refuse("教练不存在");
            }
            if (r.param("itemname").trim().isEmpty()) {
                return StubServer.refuse("请输入名称");
            }
            String pitemid = "0".equals(r.param("pitemid")) ? "" : r.param("pitemid");
            if (!pitemid.isEmpty()) {
                JsonObject group = s.find("coachitems", "itemid", pitemid);
                if (group == null || !r.param("coachid").equals(StubServer.text(group, "coachid"))
                        || !StubServer.text(group, "pitemid").isEmpty()) {
                    return StubServer.refuse("分组不存在");
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("itemid", nextId(s, "coachitems", "itemid", pitemid.isEmpty() ? "g" : "i"));
            item.addProperty("coachid", r.param("coachid"));
            item.addProperty("pitemid", pitemid);
            for (String key : new String[]{"itemname", "unit", "imgsfile", "remark"}) {
                item.addProperty(key, r.param(key));
            }
            s.data.getAsJsonArray("coachitems").add(item);
            return StubServer.ok(new JsonObject(), "添加成功");
        });

        // the coach's groups, each with its items; all groups come in the one entry of coachitemlist
        s.route("efithealth2/mgettrainingitem.do", r -> {
            JsonObject coach = s.find("members", "memid", r.param("coachid"));
            if (coach == null || !"coach".equals(StubServer.text(coach, "memrole"))) {
                return StubServer.refuse("教练不存在");
            }
            JsonArray groups = new JsonArray();
            for (JsonObject g : s.where("coachitems", "coachid", r.param("coachid"))) {
                if (!StubServer.text(g, "pitemid").isEmpty()) {
                    continue;
                }
                JsonObject group = new JsonObject();
                group.addProperty("pitemid", StubServer.text(g, "itemid"));
                group.addProperty("pitemname", StubServer.text(g, "itemname"));
                group.addProperty("imgsfile", StubServer.text(g, "imgsfile"));
                JsonArray items = new JsonArray();
                for (JsonObject i : s.where("coachitems", "pitemid", StubServer.text(g, "itemid"))) {
                    items.add(StubServer.pick(i, "itemid", "itemname", "unit", "imgsfile", "remark"));
                }
                group.add("items", items);
                groups.add(group);
            }
            JsonObject entry = new JsonObject();
            entry.add("items", groups);
            JsonArray coachitemlist = new JsonArray();
            coachitemlist.add(entry);
            JsonObject answer = new JsonObject();
            answer.add("coachitemlist", coachitemlist);
            return StubServer.ok(answer, "");
        });

        // an item, or a group with its items
        s.route("efithealth2/mdeleteCoachItem.do", r -> {
            if (s.find("coachitems", "itemid", r.param("itemid")) == null) {
                return StubServer.refuse("项目不存在");
            }
            remove(s, "coachitems", "itemid", r.param("itemid"));
            remove(s, "coachitems", "pitemid", r.param("itemid"));
            return StubServer.ok(new JsonObject(), "删除成功");
        });
    }

    private static JsonObject addCustomer(StubServer s, StubServer.Request r) {
        if (r.param("custname").trim().isEmpty()) {
            return StubServer.refuse("请输入客户姓名");
        }
        JsonObject c = new JsonObject();
        String custid = nextId(s, "customers", "custid", "cu");
        c.addProperty("custid", custid);
        for (String key : new String[]{"memid", "custname", "gender", "mobphone", "wechatid", "custtype", "remark"}) {
            c.addProperty(key, r.param(key));
        }
        c.addProperty("imgsfilename", r.param("imgpath"));
        c.addProperty("imgpfilename", r.param("imgpath"));
        c.addProperty("createtime", now());
        s.data.getAsJsonArray("customers").add(c);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("custid", custid);
        return StubServer.ok(answer, "添加成功");
    }

    private static JsonObject newVisit(StubServer s, JsonObject customer, String memid, String typeflag) {
        JsonObject v = new JsonObject();
        v.addProperty("visitid", nextId(s, "visits", "visitid", "v"));
        v.addProperty("custid", StubServer.text(customer, "custid"));
        v.addProperty("memid", memid.isEmpty() ? StubServer.text(customer, "memid") : memid);
        v.addProperty("typeflag", typeflag);
        v.addProperty("imgpfilename", "");
        v.addProperty("createtime", now());
        s.data.getAsJsonArray("visits").add(v);
        return v;
    }

    /** BeanUploadfollowUpInfo: the entry just stored. */
    private static JsonObject visitAnswer(JsonObject v, String message) {
        JsonObject customer = new JsonObject();
        customer.add("visitorview", visitorview(v));
        JsonObject answer = new JsonObject();
        answer.add("bCustomer", customer);
        return StubServer.ok(answer, message);
    }

    /** A customer's visits and follow-ups in the order they were made. */
    private static List<JsonObject> visitsOf(StubServer s, String custid) {
        List<JsonObject> visits = s.where("visits", "custid", custid);
        visits.sort(Comparator.comparing((JsonObject v) -> StubServer.text(v, "createtime")));
        return visits;
    }

    /** VisitorviewBean. */
    private static JsonObject visitorview(JsonObject v) {
        JsonObject view = StubServer.pick(v, "visitid", "typeflag", "visitorstatus", "remark", "imgpfilename",
                "orderdate", "createtime");
        if (VISITORLOG.equals(StubServer.text(v, "typeflag"))) {
            view.addProperty("visitorstatusname", statusName(StubServer.text(v, "visitorstatus")));
        }
        return view;
    }

    private static String typeName(String custtype) {
        if ("inner".equals(custtype)) {
            return "场内资源";
        } else if ("natural".equals(custtype)) {
            return "自然到店";
        }
        return "场外资源";
    }

    private static String statusName(String visitorstatus) {
        return "0".equals(visitorstatus) ? "未到店" : "已到店";
    }

    private static void remove(StubServer s, String table, String key, String value) {
        for (Iterator<JsonElement> it = s.data.getAsJsonArray(table).iterator(); it.hasNext(); ) {
            if (value.equals(StubServer.text(it.next().getAsJsonObject(), key))) {
                it.remove();
            }
        }
    }

    /** prefix + one more than the highest number among the ids with that prefix, e.g. "cu005". */
    private static String nextId(StubServer s, String table, String key, String prefix) {
        int max = 0;
        for (JsonObject row : s.rows(table)) {
            String id = StubServer.text(row, key);
            if (id != null && id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        return String.format("%s%03d", prefix, max + 1);
    }

    private static String now() {
        return OffsetDateTime.now(CLUB_ZONE).format(ISO_TIME);
    }

    /** "2026-12-20 10:00:00" (club time) as ISO-8601, or null when it isn't such a time. */
    private static String clubTime(String text) {
        try {
            return LocalDateTime.parse(text, APP_TIME).atOffset(CLUB_ZONE).format(ISO_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
