/* Part of the stand-in for the club's server (see StubServer): the member and the home screen. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        // the member with its cards, clubs and latest body test (utils.rx.UrlRetrofitApi)
        s.route("efithealth2/mme.do", r -> {
            JsonObject member = s.find("members", "memid", r.param("memid"));
            if (member == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonObject me = new JsonObject();
            me.add("member", StubServer.pick(member, "memid", "memrole", "clubid", "nickname", "imgsfilename", "mobphone"));
            JsonArray cards = new JsonArray();
            for (JsonObject card : s.where("cards", "memid", r.param("memid"))) {
                cards.add(card(s, card));
            }
            me.add("cardlist", cards);
            me.add("card", cards.size() > 0 ? cards.get(0) : null);
            JsonArray clubs = new JsonArray();
            JsonArray clubids = member.getAsJsonArray("clubs");
            if (clubids != null) {
                for (JsonElement clubid : clubids) {
                    JsonObject club = s.find("clubs", "clubid", clubid.getAsString());
                    if (club != null) {
                        clubs.add(StubServer.pick(club, "clubid", "clubname"));
                    }
                }
            }
            me.add("clublist", clubs);
            List<JsonObject> tests = s.where("bcadata", "memid", r.param("memid"));
            tests.sort(Comparator.comparing((JsonObject t) -> StubServer.text(t, "testdatestr")).reversed());
            me.add("bcadata", tests.isEmpty() ? null : tests.get(0));
            return StubServer.ok(me, "");
        });

        // a club's name and how many members hold a card there
        s.route("efithealth2/mclubNamePepNum.do", r -> {
            JsonObject club = s.find("clubs", "clubid", r.param("clubid"));
            if (club == null) {
                return StubServer.refuse("俱乐部不存在");
            }
            Set<String> members = new HashSet<>();
            for (JsonObject card : s.where("cards", "clubid", r.param("clubid"))) {
                members.add(StubServer.text(card, "memid"));
            }
            JsonObject answer = StubServer.pick(club, "clubname");
            answer.addProperty("count", String.valueOf(members.size()));
            return StubServer.ok(answer, "");
        });

        // the member's booked lessons, soonest first, 10 a page
        s.route("efithealth2/mmyBespeak.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject booking : StubServer.page(bookings(s, "memid", r.param("memid")), r.intParam("pageIndex", 1), 10)) {
                JsonObject row = StubServer.pick(booking, "coursename");
                row.addProperty("begintimestr", begintimestr(booking));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("bespeaklist", list);
            return StubServer.ok(answer, "");
        });

        // a coach's booked lessons with who booked them (Volley, HomeImpM)
        s.route("efithealth2/mcoachBespeak.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject booking : StubServer.page(bookings(s, "coachid", r.param("memid")), r.intParam("pageIndex", 1), 10)) {
                JsonObject member = s.find("members", "memid", StubServer.text(booking, "memid"));
                JsonObject row = member == null ? new JsonObject() : StubServer.pick(member, "nickname", "imgsfilename");
                row.addProperty("begintimestr", begintimestr(booking));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("coachBespeaklist", list);
            return StubServer.ok(answer, "");
        });
    }

    /** A card row as the app reads it: with its club's name and account. */
    static JsonObject card(StubServer s, JsonObject card) {
        JsonObject row = card.deepCopy();
        JsonObject club = s.find("clubs", "clubid", StubServer.text(card, "clubid"));
        if (club != null) {
            row.addProperty("clubname", StubServer.text(club, "clubname"));
            row.addProperty("clubmem", StubServer.text(club, "clubmem"));
        }
        return row;
    }

    static List<JsonObject> bookings(StubServer s, String key, String value) {
        List<JsonObject> rows = s.where("bookings", key, value);
        rows.sort(Comparator.comparing((JsonObject b) -> StubServer.text(b, "begintime")));
        return rows;
    }

    /** "2026-12-20 10:00" -> "2026/12/20 10:00", the form the home screen splits. */
    static String begintimestr(JsonObject booking) {
        return StubServer.text(booking, "begintime").replace('-', '/');
    }
}
