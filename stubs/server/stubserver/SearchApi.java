/* Part of the stand-in for the club's server (see StubServer): search. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchApi {

    private SearchApi() {
    }

    static void register(StubServer s) {
        // the hot keywords, most searched first
        s.route("efithealth2/mhotKeywordList.do", r -> {
            List<JsonObject> keywords = s.rows("hotkeywords");
            keywords.sort(Comparator.comparingInt((JsonObject k) -> k.get("hits").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject keyword : keywords) {
                list.add(StubServer.pick(keyword, "kwname"));
            }
            JsonObject answer = new JsonObject();
            answer.add("keywordlist", list);
            return StubServer.ok(answer, "");
        });

        // everything that matches the keyword (an empty keyword matches all), in four lists
        s.route("efithealth2/msearchResultList.do", r -> {
            String keyword = r.param("keyword").trim();
            JsonObject answer = new JsonObject();
            answer.add("gcourselist", StubServer.array(gcourses(s, keyword)));
            answer.add("pcourselist", StubServer.array(pcourses(s, keyword)));
            answer.add("memberlist", StubServer.array(people(s, keyword)));
            answer.add("essaylist", StubServer.array(essays(s, keyword)));
            return StubServer.ok(answer, "");
        });

        // one list of them, a page at a time
        s.route("efithealth2/msearchGCourseList.do", r -> page("gcourselist", gcourses(s, r.param("keyword").trim()), r));
        s.route("efithealth2/msearchPCourseList.do", r -> page("pcourselist", pcourses(s, r.param("keyword").trim()), r));
        s.route("efithealth2/msearchPeopleList.do", r -> page("memberlist", people(s, r.param("keyword").trim()), r));
        s.route("efithealth2/msearchArticleList.do", r -> page("essaylist", essays(s, r.param("keyword").trim()), r));
    }

    private static JsonObject page(String name, List<JsonObject> rows, StubServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.add(name, StubServer.array(StubServer.page(rows, r.intParam("pageIndex", 1), r.intParam("pageSize", 10))));
        return StubServer.ok(answer, "");
    }

    /** Group courses whose name, club or address holds the keyword. */
    static List<JsonObject> gcourses(StubServer s, String keyword) {
        return courses(s, "gcourses", "gcourse", keyword);
    }

    /** Private courses whose name, club or address holds the keyword. */
    static List<JsonObject> pcourses(StubServer s, String keyword) {
        return courses(s, "pcourses", "pcourse", keyword);
    }

    private static List<JsonObject> courses(StubServer s, String table, String prefix, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : s.rows(table)) {
            JsonObject row = StubServer.pick(course, prefix + "id", prefix + "name", "imgsfilename",
                    prefix + "price", prefix + "times", prefix + "days", "clubname", "address");
            JsonObject club = s.find("clubs", "clubid", StubServer.text(course, "clubid"));
            if (club != null) {
                row.addProperty("clubname", StubServer.text(club, "clubname"));
                row.addProperty("address", StubServer.text(club, "address"));
            }
            if (holds(keyword, row, prefix + "name", "clubname", "address")) {
                found.add(row);
            }
        }
        return found;
    }

    /** Members (clubs' accounts too) whose nickname holds the keyword. */
    static List<JsonObject> people(StubServer s, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject member : s.rows("members")) {
            if (holds(keyword, member, "nickname")) {
                JsonObject row = StubServer.pick(member, "memid", "nickname", "imgsfilename");
                row.addProperty("curMemrole", StubServer.text(member, "memrole"));
                found.add(row);
            }
        }
        return found;
    }

    /** Essays whose title or subtitle holds the keyword, newest first. */
    static List<JsonObject> essays(StubServer s, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject essay : s.rows("essays")) {
            if (holds(keyword, essay, "etitle", "esubhead")) {
                JsonObject row = StubServer.pick(essay, "eid", "etitle", "esubhead", "eimgsfilename", "createtime");
                if (!row.has("eimgsfilename") && essay.has("eimgpfilename")) {
                    row.add("eimgsfilename", essay.get("eimgpfilename"));
                }
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> String.valueOf(StubServer.text(e, "createtime"))).reversed());
        return found;
    }

    private static boolean holds(String keyword, JsonObject row, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            String text = StubServer.text(row, key);
            if (text != null && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
