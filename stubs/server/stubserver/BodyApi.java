/* Part of the stand-in for the club's server (see StubServer): body-composition reports and training data. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class BodyApi {

    private static final String NO_MEMBER = "用户不存在";

    private BodyApi() {
    }

    static void register(StubServer s) {
        // one report: the one asked for by id, else the member's latest up to the given day
        s.route("efithealth2/manalysis.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            JsonObject report = null;
            if (!r.param("bcaid").isEmpty()) {
                report = s.find("bcadata", "bcaid", r.param("bcaid"));
                if (report != null && !r.param("memid").equals(StubServer.text(report, "memid"))) {
                    report = null;
                }
            } else {
                for (JsonObject row : reports(s, r.param("memid"), "")) {
                    if (r.param("date").isEmpty() || StubServer.text(row, "testdaystr").compareTo(r.param("date")) <= 0) {
                        report = row;
                        break;
                    }
                }
            }
            if (report == null) {
                return StubServer.refuse("暂无体测报告");
            }
            JsonObject answer = new JsonObject();
            answer.add("bBcadata", report);
            return StubServer.ok(answer, "");
        });

        // the member's reports, newest first (of one month or day when a date is given)
        s.route("efithealth2/manalysisList.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            List<JsonObject> rows = reports(s, r.param("memid"), r.param("date"));
            JsonObject answer = new JsonObject();
            answer.add("list", StubServer.array(StubServer.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))));
            return StubServer.ok(answer, "");
        });

        s.route("efithealth2/mdelBcadata.do", r -> {
            JsonObject report = s.find("bcadata", "bcaid", r.param("bcaid"));
            if (report == null) {
                return StubServer.refuse("记录不存在");
            }
            s.data.getAsJsonArray("bcadata").remove(report);
            return StubServer.ok(new JsonObject(), "删除成功");
        });

        // the strength items the member has trained: the table's columns
        s.route("efithealth2/mtrainPj.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            JsonArray list = new JsonArray();
            for (JsonObject item : s.rows("trainpj")) {
                boolean trained = false;
                for (JsonObject record : s.where("trainrecords", "memid", r.param("memid"))) {
                    trained |= StubServer.text(item, "pitemid").equals(StubServer.text(record, "pitemid"));
                }
                if (trained) {
                    list.add(StubServer.pick(item, "pitemid", "itemname"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return StubServer.ok(answer, "");
        });

        // a month (yyyy-MM) of strength training: per day ("dd") one {pitemid: item} object per item trained
        s.route("efithealth2/mtrainDetails.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject record : s.where("trainrecords", "memid", r.param("memid"))) {
                String day = StubServer.text(record, "traindate");
                if (!day.startsWith(r.param("date") + "-")) {
                    continue;
                }
                JsonObject pj = s.find("trainpj", "pitemid", StubServer.text(record, "pitemid"));
                int count = 0;
                for (JsonElement detail : record.getAsJsonArray("details")) {
                    count += detail.getAsJsonObject().get("groups").getAsInt() * detail.getAsJsonObject().get("times").getAsInt();
                }
                JsonObject item = new JsonObject();
                item.addProperty("counttimes", count);
                item.addProperty("pitemname", pj == null ? "" : StubServer.text(pj, "itemname"));
                item.add("details", record.get("details"));
                JsonObject entry = new JsonObject();
                entry.add(StubServer.text(record, "pitemid"), item);
                days.computeIfAbsent(day.substring(8), d -> new JsonArray()).add(entry);
            }
            JsonArray datelist = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("traindate", day.getKey());
                row.add("list", day.getValue());
                datelist.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("datelist", datelist);
            return StubServer.ok(answer, "");
        });

        // a month of treadmill runs, by day (Volley, TableActivity)
        s.route("api/mgettreadmill.do", r -> {
            List<JsonObject> runs = month(s, "treadmill", r.param("memid"), r.param("date"));
            if (runs == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            JsonObject data = new JsonObject();
            for (JsonObject run : runs) {
                data.add(StubServer.text(run, "date"), StubServer.pick(run, "distance", "hrate", "speed", "xtime", "kcal", "step"));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return StubServer.ok(answer, "");
        });

        // a month of bike rides, by day, with the member's rank among that day's riders by distance
        s.route("api/mgetbicycle.do", r -> {
            List<JsonObject> rides = month(s, "bicycle", r.param("memid"), r.param("date"));
            if (rides == null) {
                return StubServer.refuse(NO_MEMBER);
            }
            JsonObject data = new JsonObject();
            for (JsonObject ride : rides) {
                int rank = 1;
                for (JsonObject other : s.where("bicycle", "date", StubServer.text(ride, "date"))) {
                    if (other.get("km").getAsDouble() > ride.get("km").getAsDouble()) {
                        rank++;
                    }
                }
                JsonObject row = StubServer.pick(ride, "km", "kcal", "xtime");
                row.addProperty("rank", String.valueOf(rank));
                data.add(StubServer.text(ride, "date"), row);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return StubServer.ok(answer, "");
        });
    }

    /** The member's body reports whose day starts with {@code date} (all when empty), newest first. */
    private static List<JsonObject> reports(StubServer s, String memid, String date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.where("bcadata", "memid", memid)) {
            if (StubServer.text(row, "testdaystr").startsWith(date)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject t) -> StubServer.text(t, "testdatestr")).reversed());
        return rows;
    }

    /** The member's rows of {@code table} in the month {@code yyyyMM} ("yyyy-MM"); null for an unknown member. */
    private static List<JsonObject> month(StubServer s, String table, String memid, String yyyyMM) {
        if (s.find("members", "memid", memid) == null) {
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.where(table, "memid", memid)) {
            if (StubServer.text(row, "date").startsWith(yyyyMM + "-")) {
                rows.add(row);
            }
        }
        return rows;
    }
}
