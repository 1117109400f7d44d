/* Part of the stand-in for the club's server (see StubServer): courses, lessons, bookings, orders and payments of courses. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables (data.json): gcourses (group courses with their weekly "slots"), pcourses (private courses), pcourseprices
 * (tiers: from pcoursetimes lessons on, scourseamt a lesson; coachid "all" or one coach), corders (course orders),
 * schedules (a coach's hours a weekday, "9|10|"), evaluations (ratings of coaches) and tokens (one-time tokens).
 * Lessons of a group course are the occurrences of its slots in the seven days from today, id "gc01-202612181900".
 * A booking is a row of the shared "bookings" table (which also feeds the home screen). Times are the server's
 * local time; weekdays run 1 (Monday) .. 7 (Sunday).
 */
final class CourseApi {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter LESSON_ID = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private CourseApi() {
    }

    static void register(StubServer s) {
        // a one-time token: every write below uses one up
        s.route("efithealth2/mtoken.do", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(s));
            return StubServer.ok(answer, "");
        });

        // a club's courses, a page at a time; keyword: "" all, "男"/"女" a coach's sex, "驻场教练" a coach of the club, else part of the name
        s.route("efithealth2/mclubGCourseList.do", r -> courseList(s, r, "gcourse", "gcourselist"));
        s.route("efithealth2/mclubPCourseList.do", r -> courseList(s, r, "pcourse", "pcourselist"));

        // a club's group lessons of the seven days from today, day by day
        s.route("efithealth2/mweekCourse.do", r -> {
            if (s.find("clubs", "clubid", r.param("clubid")) == null) {
                return StubServer.refuse("俱乐部不存在");
            }
            JsonArray list = new JsonArray();
            for (int day = 0; day < 7; day++) {
                LocalDate date = LocalDate.now().plusDays(day);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject course : s.where("gcourses", "clubid", r.param("clubid"))) {
                    for (JsonObject slot : slots(course, date)) {
                        JsonObject row = StubServer.pick(slot, "weekday", "begintime", "endtime");
                        row.addProperty("courseid", StubServer.text(course, "gcourseid"));
                        row.addProperty("gcoursename", StubServer.text(course, "gcoursename"));
                        row.addProperty("coachname", StubServer.text(teacher(s, course), "nickname"));
                        rows.add(row);
                    }
                }
                rows.sort(Comparator.comparing((JsonObject row) -> StubServer.text(row, "begintime")));
                rows.forEach(list::add);
            }
            JsonObject answer = new JsonObject();
            answer.add("bGweekcourseList", list);
            return StubServer.ok(answer, "");
        });

        // a group course, its lessons as the member (memid) sees them, and the order he can book them with
        s.route("efithealth2/mclubGlessonList.do", r -> {
            JsonObject course = s.find("gcourses", "gcourseid", r.param("courseid"));
            if (course == null) {
                return StubServer.refuse("课程不存在");
            }
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonObject club = s.find("clubs", "clubid", StubServer.text(course, "clubid"));
            JsonObject gcourse = StubServer.pick(course, "gcourseid", "gcoursename", "imgpfilename", "saletype", "resinform", "gcourseprice");
            gcourse.add("clubname", club.get("clubname"));
            gcourse.add("address", club.get("address"));
            gcourse.add("conphone", club.get("conphone"));
            JsonArray lessons = new JsonArray();
            for (LocalDateTime time : lessonTimes(course)) {
                String lessonid = lessonId(course, time);
                JsonObject lesson = new JsonObject();
                lesson.addProperty("lessonid", lessonid);
                lesson.addProperty("begintimestr", time.format(MINUTE));
                lesson.addProperty("reserved", booking(s, r.param("memid"), lessonid) != null ? "1" : "0");
                lesson.addProperty("expried", time.isAfter(LocalDateTime.now()) ? "0" : "1");
                lessons.add(lesson);
            }
            JsonObject order = usableOrder(s, r.param("memid"), StubServer.text(course, "gcourseid"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(s));
            answer.addProperty("hasOrder", order == null ? "0" : "1");
            answer.addProperty("ordno", order == null ? "" : StubServer.text(order, "ordno"));
            answer.addProperty("msordno", order == null ? "" : msordno(order));
            answer.add("gcourse", gcourse);
            answer.add("glessonList", lessons);
            return StubServer.ok(answer, "");
        });

        // books a group lesson with the member's order of its course
        s.route("efithealth2/mclubGlessonSave.do", r -> {
            String memid = r.param("memid");
            JsonObject order = ownOrder(s, memid, r.param("ordno"));
            if (order == null) {
                return StubServer.refuse("订单不存在");
            }
            String lessonid = r.param("lessonid");
            int dash = lessonid.lastIndexOf('-');
            JsonObject course = dash < 0 ? null : s.find("gcourses", "gcourseid", lessonid.substring(0, dash));
            LocalDateTime time = null;
            if (course != null) {
                for (LocalDateTime t : lessonTimes(course)) {
                    if (lessonId(course, t).equals(lessonid)) {
                        time = t;
                    }
                }
            }
            if (time == null) {
                return StubServer.refuse("课节不存在");
            }
            if (!StubServer.text(course, "gcourseid").equals(StubServer.text(order, "courseid"))) {
                return StubServer.refuse("订单与课程不符");
            }
            String refused = bookable(order, time);
            if (refused != null) {
                return StubServer.refuse(refused);
            }
            if (booking(s, memid, lessonid) != null) {
                return StubServer.refuse("您已预约该课节");
            }
            int booked = s.where("bookings", "lessonid", lessonid).size();
            if (booked >= course.get("gcoursenum").getAsInt()) {
                return StubServer.refuse("该课节已约满");
            }
            if (!takeToken(s, r.param("token"))) {
                return StubServer.refuse("请勿重复提交");
            }
            book(s, memid, StubServer.text(teacher(s, course), "memid"), order, time, lessonid);
            return StubServer.ok(new JsonObject(), "预约成功");
        });

        // a private course: its coaches and price tiers
        s.route("efithealth2/mpcourseDetails.do", r -> {
            JsonObject course = s.find("pcourses", "pcourseid", r.param("pcourseid"));
            if (course == null) {
                return StubServer.refuse("课程不存在");
            }
            JsonObject club = s.find("clubs", "clubid", StubServer.text(course, "clubid"));
            JsonObject pcourse = course.deepCopy();
            pcourse.add("clubname", club.get("clubname"));
            pcourse.add("address", club.get("address"));
            pcourse.add("conphone", club.get("conphone"));
            JsonObject coach = s.find("members", "memid", StubServer.text(course, "coachid"));
            pcourse.addProperty("coachname", coach == null ? "" : StubServer.text(coach, "nickname"));
            pcourse.addProperty("evascore", coach == null ? 0 : score(s, StubServer.text(coach, "memid")));
            JsonArray coaches = new JsonArray();
            for (JsonObject member : coaches(s, course, "pcourse")) {
                JsonObject row = new JsonObject();
                row.add("coachid", member.get("memid"));
                row.add("coachname", member.get("nickname"));
                row.add("imgsfile", member.get("imgsfilename"));
                row.add("imgsfilename", member.get("imgsfilename"));
                row.addProperty("evascore", score(s, StubServer.text(member, "memid")));
                coaches.add(row);
            }
            List<JsonObject> tiers = s.where("pcourseprices", "pcourseid", r.param("pcourseid"));
            tiers.sort(Comparator.comparingInt((JsonObject t) -> t.get("pcoursetimes").getAsInt()));
            JsonObject answer = new JsonObject();
            answer.add("pcourse", pcourse);
            answer.add("coachList", coaches);
            answer.add("priceList", StubServer.array(tiers));
            return StubServer.ok(answer, "");
        });

        // the buyer's contact for a new order (and a token to confirm it with)
        s.route("efithealth2/mpersonalInfo.do", r -> {
            JsonObject member = s.find("members", "memid", r.param("memid"));
            if (member == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonObject contact = new JsonObject();
            contact.add("recname", member.get("nickname"));
            contact.add("recphone", member.get("mobphone"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(s));
            answer.add("bMember", contact);
            return StubServer.ok(answer, "");
        });

        // what an order of the course would be: course, coach, lessons, price, and the member's unpaid order of it
        s.route("efithealth2/mfirmOrderConclusionaboutInfo.do", r -> orderInfo(s, r));
        s.route("efithealth2/mfirmOrderPersonalTrainersInfo.do", r -> orderInfo(s, r));

        // places the order (unpaid); an unpaid order of the same course (and coach) is placed again instead
        s.route("efithealth2/mfirmOrderConclusionabout.do", r -> placeOrder(s, r));
        s.route("efithealth2/mfirmOrderPersonalTrainers.do", r -> placeOrder(s, r));

        // the member's course orders, his booked lessons, or (a coach) the lessons booked with him
        s.route("efithealth2/mcorderList.do", r -> {
            String memid = r.param("memid");
            if (s.find("members", "memid", memid) == null) {
                return StubServer.refuse("用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            switch (r.param("corderlist")) {
                case "corderlist":
                    List<JsonObject> orders = s.where("corders", "memid", memid);
                    orders.sort(Comparator.comparing((JsonObject o) -> OffsetDateTime.parse(StubServer.text(o, "ordtime"))).reversed());
                    for (JsonObject order : orders) {
                        rows.add(orderRow(s, order));
                    }
                    break;
                case "corderlesson":
                    for (JsonObject booking : HomeApi.bookings(s, "memid", memid)) {
                        rows.add(lessonRow(s, booking, StubServer.text(booking, "coachid")));
                    }
                    break;
                case "coachlesson":
                    for (JsonObject booking : HomeApi.bookings(s, "coachid", memid)) {
                        rows.add(lessonRow(s, booking, StubServer.text(booking, "memid")));
                    }
                    break;
                default:
                    return StubServer.refuse("列表类型有误");
            }
            JsonObject answer = new JsonObject();
            answer.add("corderList", StubServer.array(StubServer.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))));
            return StubServer.ok(answer, "");
        });

        // one of the member's course orders, its coach and whether he follows him
        s.route("efithealth2/morderDetails.do", r -> {
            JsonObject order = ownOrder(s, r.param("memid"), r.param("ordno"));
            if (order == null) {
                return StubServer.refuse("订单不存在");
            }
            JsonObject answer = new JsonObject();
            answer.add("order", orderRow(s, order));
            JsonObject coach = s.find("members", "memid", StubServer.text(order, "coachid"));
            if (coach != null) {
                JsonObject row = StubServer.pick(coach, "memid", "nickname", "mobphone", "imgsfilename");
                row.add("curmemrole", coach.get("memrole"));
                row.addProperty("evascore", score(s, StubServer.text(coach, "memid")));
                answer.add("coach", row);
                boolean follows = false;
                for (JsonObject follow : s.where("follows", "followid", StubServer.text(coach, "memid"))) {
                    follows |= r.param("memid").equals(StubServer.text(follow, "followerid"));
                }
                answer.addProperty("isfollow", follows);
            }
            return StubServer.ok(answer, "");
        });

        // deletes an unpaid or finished course order
        s.route("efithealth2/morderDelete.do", r -> {
            JsonObject order = "corderlist".equals(r.param("listtype")) ? s.find("corders", "ordno", r.param("ordno")) : null;
            if (order == null) {
                return StubServer.refuse("订单不存在");
            }
            if (!"0".equals(StubServer.text(order, "paystatus")) && !"1".equals(StubServer.text(order, "ordstatus"))) {
                return StubServer.refuse("订单进行中，不能删除");
            }
            s.data.getAsJsonArray("corders").remove(order);
            return StubServer.ok(new JsonObject(), "删除成功");
        });

        // a coach's weekly hours, each weekday's free hours of the seven days from today
        s.route("efithealth2/mcoachtimeline.do", r -> {
            if (!isCoach(s, r.param("coachid"))) {
                return StubServer.refuse("教练不存在");
            }
            JsonArray list = new JsonArray();
            for (int day = 0; day < 7; day++) {
                LocalDate date = LocalDate.now().plusDays(day);
                StringBuilder free = new StringBuilder();
                for (String hour : hours(s, r.param("coachid"), date.getDayOfWeek().getValue())) {
                    if (coachBooking(s, r.param("coachid"), date.atTime(Integer.parseInt(hour), 0)) == null) {
                        free.append(hour).append('|');
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("weekday", String.valueOf(date.getDayOfWeek().getValue()));
                row.addProperty("schtimeslice", free.toString());
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(s));
            answer.addProperty("systemtime", System.currentTimeMillis());
            answer.add("managerlist", list);
            return StubServer.ok(answer, "");
        });

        // books an hour of the coach of the member's private-course order; begintime "2026-12-18 9:00"
        s.route("efithealth2/mpcourseOrder.do", r -> {
            String memid = r.param("memid");
            JsonObject order = ownOrder(s, memid, r.param("ordno"));
            if (order == null || isGroup(order)) {
                return StubServer.refuse("订单不存在");
            }
            LocalDateTime time;
            try {
                time = LocalDateTime.parse(r.param("begintime").trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm"));
            } catch (DateTimeParseException e) {
                return StubServer.refuse("预约时间有误");
            }
            String refused = bookable(order, time);
            if (refused != null) {
                return StubServer.refuse(refused);
            }
            String coachid = StubServer.text(order, "coachid");
            if (time.getMinute() != 0 || !hours(s, coachid, time.getDayOfWeek().getValue()).contains(String.valueOf(time.getHour()))) {
                return StubServer.refuse("教练该时间不上课");
            }
            if (coachBooking(s, coachid, time) != null) {
                return StubServer.refuse("该时间已被预约");
            }
            if (!takeToken(s, r.param("token"))) {
                return StubServer.refuse("请勿重复提交");
            }
            book(s, memid, coachid, order, time, "");
            return StubServer.ok(new JsonObject(), "预约成功");
        });

        // cancels a lesson still to come; coachid is the lesson's coach (the member's list) or the coach himself
        s.route("efithealth2/mcancleCorder.do", r -> {
            JsonObject booking = s.find("bookings", "bespeakid", r.param("corderlessonid"));
            if (booking == null) {
                return StubServer.refuse("预约不存在");
            }
            if (!r.param("coachid").equals(StubServer.text(booking, "coachid"))) {
                return StubServer.refuse("无权取消该预约");
            }
            if (!"0".equals(lessonstatus(booking))) {
                return StubServer.refuse("课程已开始，不能取消");
            }
            s.data.getAsJsonArray("bookings").remove(booking);
            JsonObject order = order(s, StubServer.text(booking, "ordno"));
            if (order != null) {
                order.addProperty("coursenum", order.get("coursenum").getAsInt() - 1);
                order.addProperty("reservable", "1");
            }
            return StubServer.ok(new JsonObject(), "取消成功");
        });

        // the member confirms he took a lesson that has begun
        s.route("efithealth2/mconfirmLessionCheck.do", r -> {
            JsonObject booking = s.find("bookings", "bespeakid", r.param("corderlessonid"));
            if (booking == null || !r.param("memid").equals(StubServer.text(booking, "memid"))) {
                return StubServer.refuse("预约不存在");
            }
            if (!"1".equals(lessonstatus(booking))) {
                return StubServer.refuse("0".equals(lessonstatus(booking)) ? "课程还未开始" : "已经确认过了");
            }
            booking.addProperty("confirmed", "1");
            return StubServer.ok(new JsonObject(), "确认成功");
        });

        // the member rates (1-5) the coach of a lesson he confirmed
        s.route("efithealth2/mevaluateSub.do", r -> {
            JsonObject booking = s.find("bookings", "bespeakid", r.param("corderLessonid"));
            if (booking == null || !r.param("memid").equals(StubServer.text(booking, "memid"))
                    || !r.param("tarid").equals(StubServer.text(booking, "coachid"))) {
                return StubServer.refuse("预约不存在");
            }
            if (!"2".equals(lessonstatus(booking))) {
                return StubServer.refuse("该课程不能评价");
            }
            int score = r.intParam("score", 0);
            if (score < 1 || score > 5) {
                return StubServer.refuse("请提交评分");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("memid", r.param("memid"));
            evaluation.addProperty("tarid", r.param("tarid"));
            evaluation.addProperty("score", score);
            evaluation.addProperty("corderlessonid", r.param("corderLessonid"));
            table(s, "evaluations").add(evaluation);
            booking.addProperty("evaluated", "1");
            return StubServer.ok(new JsonObject(), "评价成功");
        });

        // a coach's hours a weekday, and saving them ({"1": "9|10|", ... "7": ""})
        s.route("efithealth2/mmanagerSchedule.do", r -> {
            if (!isCoach(s, r.param("coachid"))) {
                return StubServer.refuse("教练不存在");
            }
            JsonArray list = new JsonArray();
            for (int weekday = 1; weekday <= 7; weekday++) {
                JsonObject row = new JsonObject();
                row.addProperty("weekday", String.valueOf(weekday));
                JsonObject hours = schedule(s, r.param("coachid"), String.valueOf(weekday));
                row.addProperty("schtimeslice", hours == null ? "" : StubServer.text(hours, "schtimeslice"));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token(s));
            answer.add("managerlist", list);
            return StubServer.ok(answer, "");
        });
        s.route("efithealth2/mmanangerSave.do", r -> {
            String coachid = r.param("coachid");
            if (!isCoach(s, coachid)) {
                return StubServer.refuse("教练不存在");
            }
            JsonObject week;
            try {
                week = new JsonParser().parse(r.param("schtimeslice")).getAsJsonObject();
            } catch (RuntimeException e) {
                return StubServer.refuse("档期有误");
            }
            for (Map.Entry<String, JsonElement> day : week.entrySet()) {
                int weekday = Integer.parseInt(day.getKey().matches("[1-7]") ? day.getKey() : "0");
                for (String hour : day.getValue().getAsString().split("\\|")) {
                    if (weekday == 0 || !hour.isEmpty() && !hour.matches("[0-9]{1,2}")) {
                        return StubServer.refuse("档期有误");
                    }
                }
            }
            if (!takeToken(s, r.param("token"))) {
                return StubServer.refuse("请勿重复提交");
            }
            for (Map.Entry<String, JsonElement> day : week.entrySet()) {
                JsonObject row = schedule(s, coachid, day.getKey());
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("coachid", coachid);
                    row.addProperty("weekday", day.getKey());
                    table(s, "schedules").add(row);
                }
                row.addProperty("schtimeslice", day.getValue().getAsString());
            }
            return StubServer.ok(new JsonObject(), "保存成功");
        });
    }

    /**
     * The payment of a course order (mpay.do with an ordno; PayActivity): Alipay and WeChat answer what their apps
     * need, the order stays unpaid until their own service reports a payment, which never happens here. ShopApi
     * registers mpay.do (a cart's payment, no ordno) and hands on the requests that carry an ordno.
     */
    static JsonObject pay(StubServer s, StubServer.Request r) {
        JsonObject order = s.find("corders", "ordno", r.param("ordno"));
        if (order == null || !r.param("memid").equals(StubServer.text(order, "memid"))) {
            return StubServer.refuse("订单不存在");
        }
        if ("1".equals(StubServer.text(order, "paystatus"))) {
            return StubServer.refuse("订单已支付");
        }
        BigDecimal payamt;
        try {
            payamt = new BigDecimal(r.param("payamt"));
        } catch (NumberFormatException e) {
            payamt = null;
        }
        if (payamt == null || payamt.compareTo(order.get("ordamt").getAsBigDecimal()) != 0) {
            return StubServer.refuse("订单金额有误");
        }
        JsonObject answer = new JsonObject();
        switch (r.param("paytype")) {
            case "alipay":
                answer.addProperty("ret", "out_trade_no=" + r.param("ordno") + "&total_amount=" + payamt.toPlainString());
                break;
            case "wechat":
                answer.addProperty("appid", "wx-standin");
                answer.addProperty("partnerid", StubServer.text(s.find("clubs", "clubid", StubServer.text(order, "clubid")), "clubmem"));
                answer.addProperty("prepayid", r.param("ordno"));
                answer.addProperty("mpackage", "Sign=WXPay");
                answer.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("sign", "");
                break;
            default:
                return StubServer.refuse("未选择支付方式");
        }
        if (!takeToken(s, r.param("token"))) {
            return StubServer.refuse("请勿重复提交");
        }
        return StubServer.ok(answer, "");
    }

    /** A new one-time token. */
    static String token(StubServer s) {
        JsonObject row = new JsonObject();
        row.addProperty("token", UUID.randomUUID().toString());
        table(s, "tokens").add(row);
        return StubServer.text(row, "token");
    }

    /** True, and the token is used up, when {@code token} was handed out and not yet used. */
    static boolean takeToken(StubServer s, String token) {
        JsonObject row = s.find("tokens", "token", token);
        return row != null && s.data.getAsJsonArray("tokens").remove(row);
    }

    // ---- courses ------------------------------------------------------------------------------------------

    private static JsonObject courseList(StubServer s, StubServer.Request r, String prefix, String name) {
        JsonObject club = s.find("clubs", "clubid", r.param("clubid"));
        if (club == null) {
            return StubServer.refuse("俱乐部不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : s.where(prefix + "s", "clubid", r.param("clubid"))) {
            if (matches(s, course, prefix, r.param("keyword").trim())) {
                JsonObject row = StubServer.pick(course, prefix + "id", prefix + "name", "imgsfile", "imgsfilename",
                        prefix + "price", prefix + "times", prefix + "days", "gcourseminutes", "gcoursenum");
                row.add("clubname", club.get("clubname"));
                row.add("address", club.get("address"));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(name, StubServer.array(StubServer.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))));
        return StubServer.ok(answer, "");
    }

    private static boolean matches(StubServer s, JsonObject course, String prefix, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (JsonObject coach : coaches(s, course, prefix)) {
            if ("男".equals(keyword) && "1".equals(StubServer.text(coach, "gender"))
                    || "女".equals(keyword) && "0".equals(StubServer.text(coach, "gender"))
                    || "驻场教练".equals(keyword) && StubServer.text(course, "clubid").equals(StubServer.text(coach, "clubid"))) {
                return true;
            }
        }
        return StubServer.text(course, prefix + "name").contains(keyword);
    }

    /** The coaches who teach a course: its own coach, or (a club's private course open to all) the club's coaches. */
    private static List<JsonObject> coaches(StubServer s, JsonObject course, String prefix) {
        List<JsonObject> coaches = new ArrayList<>();
        if ("pcourse".equals(prefix) && "all".equals(StubServer.text(course, "coachscope"))) {
            String clubid = StubServer.text(course, "clubid");
            for (JsonObject member : s.where("members", "memrole", "coach")) {
                boolean there = clubid.equals(StubServer.text(member, "clubid"));
                JsonArray clubs = member.getAsJsonArray("clubs");
                for (int i = 0; clubs != null && i < clubs.size(); i++) {
                    there |= clubid.equals(clubs.get(i).getAsString());
                }
                if (there) {
                    coaches.add(member);
                }
            }
        } else if (s.find("members", "memid", StubServer.text(course, "coachid")) != null) {
            coaches.add(s.find("members", "memid", StubServer.text(course, "coachid")));
        }
        return coaches;
    }

    /** Who gives a group course's lessons: its coach, or else the club's account. */
    private static JsonObject teacher(StubServer s, JsonObject course) {
        JsonObject coach = s.find("members", "memid", StubServer.text(course, "coachid"));
        if (coach != null) {
            return coach;
        }
        JsonObject club = s.find("clubs", "clubid", StubServer.text(course, "clubid"));
        return s.find("members", "memid", StubServer.text(club, "clubmem"));
    }

    private static List<JsonObject> slots(JsonObject course, LocalDate date) {
        List<JsonObject> slots = new ArrayList<>();
        for (JsonElement slot : course.getAsJsonArray("slots")) {
            if (String.valueOf(date.getDayOfWeek().getValue()).equals(StubServer.text(slot.getAsJsonObject(), "weekday"))) {
                slots.add(slot.getAsJsonObject());
            }
        }
        return slots;
    }

    /** The lessons of a group course in the seven days from today, in time order. */
    private static List<LocalDateTime> lessonTimes(JsonObject course) {
        List<LocalDateTime> times = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            LocalDate date = LocalDate.now().plusDays(day);
            for (JsonObject slot : slots(course, date)) {
                times.add(date.atTime(LocalTime.parse(StubServer.text(slot, "begintime"))));
            }
        }
        times.sort(Comparator.naturalOrder());
        return times;
    }

    private static String lessonId(JsonObject course, LocalDateTime time) {
        return StubServer.text(course, "gcourseid") + "-" + time.format(LESSON_ID);
    }

    /** The average rating of a coach (or club), one decimal; 0 before any. */
    private static double score(StubServer s, String tarid) {
        List<JsonObject> ratings = s.where("evaluations", "tarid", tarid);
        if (ratings.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (JsonObject rating : ratings) {
            sum += rating.get("score").getAsDouble();
        }
        return BigDecimal.valueOf(sum / ratings.size()).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /** What {@code times} lessons of a private course with {@code coachid} cost: a club's course by its best tier reached. */
    private static BigDecimal price(StubServer s, JsonObject course, String coachid, int times) {
        BigDecimal each = course.get("scourseamt").getAsBigDecimal();
        if ("pclub".equals(StubServer.text(course, "pcourseattr"))) {
            int reached = 0;
            for (JsonObject tier : s.where("pcourseprices", "pcourseid", StubServer.text(course, "pcourseid"))) {
                int from = tier.get("pcoursetimes").getAsInt();
                String tierCoach = StubServer.text(tier, "coachid");
                if ((coachid.equals(tierCoach) || "all".equals(tierCoach)) && times >= from && from > reached) {
                    reached = from;
                    each = tier.get("scourseamt").getAsBigDecimal();
                }
            }
        }
        return each.multiply(BigDecimal.valueOf(times)).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- orders -------------------------------------------------------------------------------------------

    /** A course order: the member's own (corders), or a line of a card order (area I's cardorderdetails). */
    private static JsonObject order(StubServer s, String ordno) {
        JsonObject order = s.find("corders", "ordno", ordno);
        return order != null ? order : s.find("cardorderdetails", "ordno", ordno);
    }

    private static String ownerOf(StubServer s, JsonObject order) {
        if (order.has("memid")) {
            return StubServer.text(order, "memid");
        }
        JsonObject card = s.find("cards", "ordno", StubServer.text(order, "msordno"));
        return card == null ? null : StubServer.text(card, "memid");
    }

    private static JsonObject ownOrder(StubServer s, String memid, String ordno) {
        JsonObject order = order(s, ordno);
        return order != null && memid.equals(ownerOf(s, order)) ? order : null;
    }

    private static String msordno(JsonObject order) {
        String msordno = StubServer.text(order, "msordno");
        return msordno == null ? "" : msordno;
    }

    private static boolean isGroup(JsonObject order) {
        return "gclub".equals(StubServer.text(order, "ordtype")) || "gcoach".equals(StubServer.text(order, "ordtype"));
    }

    /** The member's paid order of a course that still has lessons to book, or null. */
    private static JsonObject usableOrder(StubServer s, String memid, String courseid) {
        List<JsonObject> orders = new ArrayList<>(s.where("corders", "memid", memid));
        for (JsonObject card : s.where("cards", "memid", memid)) {
            orders.addAll(s.where("cardorderdetails", "msordno", StubServer.text(card, "ordno")));
        }
        for (JsonObject order : orders) {
            if (courseid.equals(StubServer.text(order, "courseid")) && bookable(order, null) == null) {
                return order;
            }
        }
        return null;
    }

    /** Why the order can't book a lesson at {@code time} (null: any time), or null when it can. */
    private static String bookable(JsonObject order, LocalDateTime time) {
        if ("0".equals(StubServer.text(order, "paystatus"))) {
            return "订单未支付";
        }
        if ("1".equals(StubServer.text(order, "ordstatus")) || !"1".equals(StubServer.text(order, "reservable"))) {
            return "课时已用完";
        }
        if (time != null && !time.isAfter(LocalDateTime.now())) {
            return "已经超过该预约时间";
        }
        return null;
    }

    /** Books a lesson: a row of the shared bookings table, and one lesson of the order used. */
    private static void book(StubServer s, String memid, String coachid, JsonObject order, LocalDateTime time, String lessonid) {
        JsonObject course = course(s, StubServer.text(order, "courseid"));
        JsonObject booking = new JsonObject();
        booking.addProperty("bespeakid", "k" + System.nanoTime());
        booking.addProperty("memid", memid);
        booking.addProperty("coachid", coachid);
        booking.addProperty("coursename", courseName(course));
        booking.addProperty("begintime", time.format(MINUTE));
        booking.addProperty("lessonid", lessonid);
        booking.addProperty("courseid", StubServer.text(order, "courseid"));
        booking.addProperty("clubid", course == null ? "" : StubServer.text(course, "clubid"));
        booking.addProperty("ordno", StubServer.text(order, "ordno"));
        booking.addProperty("msordno", msordno(order));
        table(s, "bookings").add(booking);
        int used = order.get("coursenum").getAsInt() + 1;
        order.addProperty("coursenum", used);
        int times = order.get("ordcoursetimes").getAsInt();
        if (times > 0 && used >= times) {
            order.addProperty("reservable", "0");
        }
    }

    private static JsonObject course(StubServer s, String courseid) {
        JsonObject course = s.find("gcourses", "gcourseid", courseid);
        return course != null ? course : s.find("pcourses", "pcourseid", courseid);
    }

    private static String courseName(JsonObject course) {
        if (course == null) {
            return "";
        }
        return course.has("gcoursename") ? StubServer.text(course, "gcoursename") : StubServer.text(course, "pcoursename");
    }

    /** An order as the order list and the order detail read it. */
    private static JsonObject orderRow(StubServer s, JsonObject order) {
        JsonObject row = StubServer.pick(order, "ordno", "ordtype", "courseid", "coachid", "ordamt", "paystatus", "ordstatus",
                "reservable", "ordcoursetimes", "coursenum", "ordenddate", "ordtime");
        JsonObject course = course(s, StubServer.text(order, "courseid"));
        row.addProperty("coursename", courseName(course));
        JsonObject club = s.find("clubs", "clubid", StubServer.text(order, "clubid"));
        row.addProperty("clubname", club == null ? "" : StubServer.text(club, "clubname"));
        JsonObject coach = s.find("members", "memid", StubServer.text(order, "coachid"));
        row.addProperty("coachname", coach == null ? "" : StubServer.text(coach, "nickname"));
        String paytype = "1".equals(StubServer.text(order, "paystatus")) ? StubServer.text(order, "paytype") : "";
        row.addProperty("paytypename", "alipay".equals(paytype) ? "支付宝" : "wechat".equals(paytype) ? "微信" : "未支付");
        return row;
    }

    /** A booked lesson with the other side ({@code otherid}: the coach for the member, the member for the coach). */
    private static JsonObject lessonRow(StubServer s, JsonObject booking, String otherid) {
        JsonObject row = StubServer.pick(booking, "lessonid", "coachid", "coursename");
        row.add("corderlessonid", booking.get("bespeakid"));
        row.add("begintimestr", booking.get("begintime"));
        JsonObject club = s.find("clubs", "clubid", StubServer.text(booking, "clubid"));
        row.addProperty("address", club == null ? "" : StubServer.text(club, "address"));
        row.addProperty("lessonstatus", lessonstatus(booking));
        JsonObject other = s.find("members", "memid", otherid);
        if (other != null) {
            row.add("nickname", other.get("nickname"));
            row.add("imgsfile", other.get("imgsfilename"));
            row.add("imgsfilename", other.get("imgsfilename"));
            row.add("sign", other.get("signature"));
        }
        row.addProperty("evascore", String.valueOf(score(s, StubServer.text(booking, "coachid"))));
        return row;
    }

    /** "0" to come, "1" begun and to confirm, "2" confirmed and to rate, "3" rated. */
    private static String lessonstatus(JsonObject booking) {
        if ("1".equals(StubServer.text(booking, "evaluated"))) {
            return "3";
        }
        if ("1".equals(StubServer.text(booking, "confirmed"))) {
            return "2";
        }
        LocalDateTime time = LocalDateTime.parse(StubServer.text(booking, "begintime"), MINUTE);
        return time.isAfter(LocalDateTime.now()) ? "0" : "1";
    }

    private static JsonObject booking(StubServer s, String memid, String lessonid) {
        for (JsonObject booking : s.where("bookings", "lessonid", lessonid)) {
            if (memid.equals(StubServer.text(booking, "memid"))) {
                return booking;
            }
        }
        return null;
    }

    private static JsonObject coachBooking(StubServer s, String coachid, LocalDateTime time) {
        for (JsonObject booking : s.where("bookings", "coachid", coachid)) {
            if (time.format(MINUTE).equals(StubServer.text(booking, "begintime"))) {
                return booking;
            }
        }
        return null;
    }

    /** The order the member would place: course, coach, lessons, price, and his unpaid order of it. */
    private static JsonObject orderInfo(StubServer s, StubServer.Request r) {
        Deal deal = deal(s, r);
        if (deal.refused != null) {
            return deal.refused;
        }
        JsonObject club = s.find("clubs", "clubid", StubServer.text(deal.course, "clubid"));
        JsonObject answer = new JsonObject();
        answer.add("clubname", club.get("clubname"));
        answer.add("address", club.get("address"));
        answer.addProperty("coursename", courseName(deal.course));
        answer.addProperty("ca_nickname", deal.coach == null ? StubServer.text(club, "clubname") : StubServer.text(deal.coach, "nickname"));
        answer.addProperty("ca_imgsfilename", deal.coach == null ? "" : StubServer.text(deal.coach, "imgsfilename"));
        answer.addProperty("ca_mobphone", deal.coach == null ? StubServer.text(club, "conphone") : StubServer.text(deal.coach, "mobphone"));
        answer.addProperty("coursetimes", deal.times);
        answer.addProperty("coursedays", deal.days);
        answer.addProperty("courseprice", deal.price);
        JsonObject order = r.param("ordno").isEmpty() ? deal.unpaid : ownOrder(s, r.param("memid"), r.param("ordno"));
        if (order != null) {
            JsonObject state = new JsonObject();
            state.add("paystatus", order.get("paystatus"));
            answer.add("bCorder", state);
        }
        return StubServer.ok(answer, "");
    }

    private static JsonObject placeOrder(StubServer s, StubServer.Request r) {
        Deal deal = deal(s, r);
        if (deal.refused != null) {
            return deal.refused;
        }
        if ("lineoff".equals(StubServer.text(deal.course, "saletype"))) {
            return StubServer.refuse("您还没有会籍订单,请去线下门店购买");
        }
        String coachid = deal.coach == null ? "" : StubServer.text(deal.coach, "memid");
        if (coachid.equals(r.param("memid"))) {
            return StubServer.refuse("您不能购买自己的课程");
        }
        if ("pcourse".equals(r.param("mertype"))) {
            BigDecimal ordamt;
            try {
                ordamt = new BigDecimal(r.param("ordamt"));
            } catch (NumberFormatException e) {
                ordamt = null;
            }
            if (ordamt == null || ordamt.compareTo(deal.price) != 0) {
                return StubServer.refuse("订单金额有误");
            }
        }
        if (!takeToken(s, r.param("token"))) {
            return StubServer.refuse("请勿重复提交");
        }
        JsonObject order = deal.unpaid;
        if (order == null) {
            order = new JsonObject();
            order.addProperty("ordno", "O" + System.nanoTime());
            order.addProperty("memid", r.param("memid"));
            order.addProperty("ordtype", "gcourse".equals(r.param("mertype")) ? "gclub" : StubServer.text(deal.course, "pcourseattr"));
            order.addProperty("courseid", r.param("courseid"));
            order.addProperty("coachid", coachid);
            order.addProperty("clubid", StubServer.text(deal.course, "clubid"));
            order.addProperty("paystatus", "0");
            order.addProperty("paytype", "");
            order.addProperty("ordstatus", "0");
            order.addProperty("reservable", "1");
            order.addProperty("coursenum", 0);
            table(s, "corders").add(order);
        }
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        order.addProperty("ordamt", deal.price);
        order.addProperty("ordcoursetimes", deal.times);
        order.addProperty("ordtime", iso(now));
        order.addProperty("ordenddate", iso(now.toLocalDate().plusDays(deal.days).atTime(23, 59, 59)));
        JsonObject placed = StubServer.pick(order, "ordno", "ordamt", "ordenddate", "ordcoursetimes", "coursenum", "courseid");
        placed.addProperty("nickname", deal.coach == null ? "" : StubServer.text(deal.coach, "nickname"));
        JsonObject answer = new JsonObject();
        answer.add("order", placed);
        return StubServer.ok(answer, "下单成功");
    }

    /** A course, coach, number of lessons and price asked for by mertype/courseid/memid(/coachid/ordcoursetimes). */
    private static final class Deal {
        JsonObject refused;
        JsonObject course;
        JsonObject coach;
        int times;
        int days;
        BigDecimal price;
        JsonObject unpaid;
    }

    private static Deal deal(StubServer s, StubServer.Request r) {
        Deal deal = new Deal();
        String prefix = r.param("mertype");
        deal.course = "gcourse".equals(prefix) ? s.find("gcourses", "gcourseid", r.param("courseid"))
                : "pcourse".equals(prefix) ? s.find("pcourses", "pcourseid", r.param("courseid")) : null;
        if (deal.course == null) {
            deal.refused = StubServer.refuse("课程不存在");
            return deal;
        }
        if (s.find("members", "memid", r.param("memid")) == null) {
            deal.refused = StubServer.refuse("用户不存在");
            return deal;
        }
        deal.days = deal.course.get(prefix + "days").getAsInt();
        if ("gcourse".equals(prefix)) {
            JsonObject coach = s.find("members", "memid", StubServer.text(deal.course, "coachid"));
            deal.coach = coach;
            deal.times = deal.course.get("gcoursetimes").getAsInt();
            deal.price = deal.course.get("gcourseprice").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        } else {
            for (JsonObject coach : coaches(s, deal.course, prefix)) {
                if (r.param("coachid").equals(StubServer.text(coach, "memid"))) {
                    deal.coach = coach;
                }
            }
            if (deal.coach == null) {
                deal.refused = StubServer.refuse("请选择教练");
                return deal;
            }
            deal.times = r.intParam("ordcoursetimes", 0);
            int least = deal.course.get("pcoursetimes").getAsInt();
            if (deal.times < least || deal.times > 999) {
                deal.refused = StubServer.refuse(deal.times < least ? "购买次数不能小于" + least + "次" : "购买次数不能大于999次");
                return deal;
            }
            deal.price = price(s, deal.course, r.param("coachid"), deal.times);
        }
        String coachid = deal.coach == null ? "" : StubServer.text(deal.coach, "memid");
        for (JsonObject order : s.where("corders", "memid", r.param("memid"))) {
            if ("0".equals(StubServer.text(order, "paystatus")) && r.param("courseid").equals(StubServer.text(order, "courseid"))
                    && coachid.equals(StubServer.text(order, "coachid"))) {
                deal.unpaid = order;
            }
        }
        return deal;
    }

    // ---- coaches' hours -----------------------------------------------------------------------------------

    private static boolean isCoach(StubServer s, String memid) {
        JsonObject member = s.find("members", "memid", memid);
        return member != null && "coach".equals(StubServer.text(member, "memrole"));
    }

    private static JsonObject schedule(StubServer s, String coachid, String weekday) {
        for (JsonObject row : s.where("schedules", "coachid", coachid)) {
            if (weekday.equals(StubServer.text(row, "weekday"))) {
                return row;
            }
        }
        return null;
    }

    /** The hours ("9", "14") a coach gives lessons on a weekday. */
    private static List<String> hours(StubServer s, String coachid, int weekday) {
        List<String> hours = new ArrayList<>();
        JsonObject row = schedule(s, coachid, String.valueOf(weekday));
        if (row != null) {
            for (String hour : StubServer.text(row, "schtimeslice").split("\\|")) {
                if (!hour.isEmpty()) {
                    hours.add(hour);
                }
            }
        }
        return hours;
    }

    private static String iso(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).format(ISO);
    }

    private static JsonArray table(StubServer s, String name) {
        if (!s.data.has(name)) {
            s.data.add(name, new JsonArray());
        }
        return s.data.getAsJsonArray(name);
    }
}
