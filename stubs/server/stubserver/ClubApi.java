/* Part of the stand-in for the club's server (see StubServer): clubs, coaches, members, follows, tips, catering and groups. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ClubApi {

    /** Rows a page of the people lists and the essay list holds. */
    private static final int PAGE = 10;
    /** Courses of each kind the club page shows at once. */
    private static final int CLUB_PAGE = 5;

    private ClubApi() {
    }

    static void register(StubServer s) {
        // the coaches of a club (clubid), or every coach when no club is named
        s.route("efithealth2/mcoachList.do", r -> {
            String clubid = r.param("clubid");
            if (!clubid.isEmpty() && s.find("clubs", "clubid", clubid) == null) {
                return StubServer.refuse("俱乐部不存在");
            }
            List<JsonObject> coaches = new ArrayList<>();
            for (JsonObject member : s.where("members", "memrole", "coach")) {
                if (clubid.isEmpty() || clubid.equals(StubServer.text(member, "clubid")) || clubsOf(member).contains(clubid)) {
                    coaches.add(person(member));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("coachList", StubServer.array(StubServer.page(coaches, r.intParam("pageIndex", 1), PAGE)));
            return StubServer.ok(answer, "");
        });

        // the members holding a card at a club (clubid), or at any club when no club is named
        s.route("efithealth2/mmemberList.do", r -> {
            String clubid = r.param("clubid");
            if (!clubid.isEmpty() && s.find("clubs", "clubid", clubid) == null) {
                return StubServer.refuse("俱乐部不存在");
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : s.rows("members")) {
                for (JsonObject card : s.where("cards", "memid", StubServer.text(member, "memid"))) {
                    if (clubid.isEmpty() || clubid.equals(StubServer.text(card, "clubid"))) {
                        members.add(person(member));
                        break;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("memberList", StubServer.array(StubServer.page(members, r.intParam("pageIndex", 1), PAGE)));
            return StubServer.ok(answer, "");
        });

        // the clubs a member can browse and join (tarid, memid: the asking member)
        s.route("efithealth2/mbclub.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonArray clubs = new JsonArray();
            for (JsonObject club : s.rows("clubs")) {
                JsonObject row = StubServer.pick(club, "clubname", "address", "imgsfilename");
                row.addProperty("memid", StubServer.text(club, "clubmem"));
                clubs.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("clubList", clubs);
            return StubServer.ok(answer, "");
        });

        // a club's page (clubmemid = the club's account): header, follow counts and a page of each kind of course
        s.route("efithealth2/mclubCourse.do", r -> {
            JsonObject club = s.find("clubs", "clubmem", r.param("clubmemid"));
            if (club == null) {
                return StubServer.refuse("俱乐部不存在");
            }
            String clubid = StubServer.text(club, "clubid");
            int pageIndex = r.intParam("pageIndex", 1);
            JsonObject data = new JsonObject();
            data.addProperty("clubid", clubid);
            data.addProperty("club", StubServer.text(club, "clubname"));
            data.addProperty("local", StubServer.text(club, "address"));
            data.addProperty("follownum", s.where("follows", "followerid", r.param("clubmemid")).size());
            data.addProperty("followernum", s.where("follows", "followid", r.param("clubmemid")).size());
            List<JsonObject> pcourses = courses(s, club, "pcourses", "pcourse");
            List<JsonObject> gcourses = courses(s, club, "gcourses", "gcourse");
            data.addProperty("pcoursecount", pcourses.size());
            data.addProperty("gcoursecount", gcourses.size());
            data.add("pcourseList", StubServer.array(StubServer.page(pcourses, pageIndex, CLUB_PAGE)));
            data.add("gcourseList", StubServer.array(StubServer.page(gcourses, pageIndex, CLUB_PAGE)));
            JsonObject answer = new JsonObject();
            answer.add("clubData", data);
            return StubServer.ok(answer, "");
        });

        // a person's page (tarid) as the asking member (memid) sees it: who, counts, whether he follows, posts
        s.route("efithealth2/mdynamicList.do", r -> {
            JsonObject member = s.find("members", "memid", r.param("tarid"));
            if (member == null) {
                return StubServer.refuse("用户不存在");
            }
            String tarid = r.param("tarid");
            JsonObject answer = StubServer.pick(member, "nickname", "imgsfilename", "signature");
            answer.addProperty("follownum", s.where("follows", "followerid", tarid).size());
            answer.addProperty("followernum", s.where("follows", "followid", tarid).size());
            answer.addProperty("isfollow", follow(s, tarid, r.param("memid")) != null);
            List<JsonObject> posts = s.where("dynamics", "authid", tarid);
            posts.sort(Comparator.comparing((JsonObject p) -> StubServer.text(p, "createtime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject post : posts) {
                JsonObject row = StubServer.pick(post, "content", "imgpaths", "createtime");
                row.addProperty("authnickname", StubServer.text(member, "nickname"));
                row.addProperty("imgsfilename", StubServer.text(member, "imgsfilename"));
                list.add(row);
            }
            answer.add("dynamicList", list);
            return StubServer.ok(answer, "");
        });

        // followerid starts following followid
        s.route("efithealth2/mfollow.do", r -> {
            String followid = r.param("followid");
            String followerid = r.param("followerid");
            if (s.find("members", "memid", followid) == null || s.find("members", "memid", followerid) == null) {
                return StubServer.refuse("用户不存在");
            }
            if (followid.equals(followerid)) {
                return StubServer.refuse("不能关注自己");
            }
            if (follow(s, followid, followerid) != null) {
                return StubServer.refuse("已经关注过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("followid", followid);
            row.addProperty("followerid", followerid);
            table(s, "follows").add(row);
            return StubServer.ok(new JsonObject(), "关注成功");
        });

        // the people an account (attentionId) follows, and the people who follow it, a page at a time
        s.route("efithealth2/mattentionList.do", r -> people(s, r, "followerid", "followid", "attentionList"));
        s.route("efithealth2/mfollowerList.do", r -> people(s, r, "followid", "followerid", "fansList"));

        // the kinds of fitness tips
        s.route("efithealth2/messayTypeList.do", r -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : s.rows("essaytypes")) {
                types.add(StubServer.pick(type, "tagid", "tagname"));
            }
            JsonObject answer = new JsonObject();
            answer.add("essayTypeList", types);
            return StubServer.ok(answer, "");
        });

        // the essays of one kind (tagid), newest first, a page at a time (pageindex), with the kind's top essay
        s.route("efithealth2/messayContent.do", r -> {
            if (s.find("essaytypes", "tagid", r.param("tagid")) == null) {
                return StubServer.refuse("分类不存在");
            }
            List<JsonObject> essays = s.where("essays", "tagid", r.param("tagid"));
            essays.sort(Comparator.comparing((JsonObject e) -> StubServer.text(e, "createtime")).reversed());
            JsonArray list = new JsonArray();
            JsonObject top = null;
            for (JsonObject essay : essays) {
                if (top == null && essay.has("top") && essay.get("top").getAsBoolean()) {
                    top = StubServer.pick(essay, "eimgpfilename");
                }
            }
            for (JsonObject essay : StubServer.page(essays, r.intParam("pageindex", 1), PAGE)) {
                list.add(StubServer.pick(essay, "eid", "etitle", "esubhead", "eimgpfilename", "createtime"));
            }
            JsonObject answer = new JsonObject();
            answer.add("essayList", list);
            answer.add("topEssay", top);
            return StubServer.ok(answer, "");
        });

        // the food on sale at the clubs where the member holds a card
        s.route("efithealth2/mfoodmerList.do", r -> {
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            List<String> clubids = new ArrayList<>();
            for (JsonObject card : s.where("cards", "memid", r.param("memid"))) {
                clubids.add(StubServer.text(card, "clubid"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject food : s.rows("foodmers")) {
                JsonObject club = s.find("clubs", "clubid", StubServer.text(food, "clubid"));
                if (club != null && clubids.contains(StubServer.text(club, "clubid"))) {
                    JsonObject row = StubServer.pick(food, "merid", "mername", "clubid", "remark", "imgpfilename",
                            "imgsfilename", "merprice", "integralpay", "ycoinpay");
                    row.addProperty("clubname", StubServer.text(club, "clubname"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("foodmerList", list);
            return StubServer.ok(answer, "");
        });

        // a group found by its number (groupid); the member (memid) who opens it with that number joins it
        s.route("efithealth2/mgroupInfo.do", r -> {
            JsonObject group = s.find("groups", "groupid", r.param("groupid"));
            if (group == null) {
                return StubServer.refuse("团队不存在");
            }
            if (s.find("members", "memid", r.param("memid")) == null) {
                return StubServer.refuse("用户不存在");
            }
            JsonArray members = group.getAsJsonArray("members");
            JsonPrimitive memid = new JsonPrimitive(r.param("memid"));
            if (!members.contains(memid)) {
                members.add(memid);
            }
            JsonObject answer = StubServer.pick(group, "groupid", "groupname", "description");
            answer.addProperty("membercount", members.size());
            answer.addProperty("ismember", true);
            return StubServer.ok(answer, "已加入团队");
        });

        // the members of a group
        s.route("efithealth2/mgroupMemberList.do", r -> {
            JsonObject group = s.find("groups", "groupid", r.param("groupid"));
            if (group == null) {
                return StubServer.refuse("团队不存在");
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement memid : group.getAsJsonArray("members")) {
                JsonObject member = s.find("members", "memid", memid.getAsString());
                if (member != null) {
                    members.add(person(member));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("memberList", StubServer.array(members));
            return StubServer.ok(answer, "");
        });

        // the member leaves the group
        s.route("efithealth2/mquitGroup.do", r -> {
            JsonObject group = s.find("groups", "groupid", r.param("groupid"));
            if (group == null) {
                return StubServer.refuse("团队不存在");
            }
            if (!group.getAsJsonArray("members").remove(new JsonPrimitive(r.param("memid")))) {
                return StubServer.refuse("您不在该团队中");
            }
            return StubServer.ok(new JsonObject(), "已退出团队");
        });
    }

    /** A member as the people lists show him. */
    private static JsonObject person(JsonObject member) {
        JsonObject row = StubServer.pick(member, "memid", "nickname", "imgsfilename", "signature");
        row.addProperty("curmemrole", StubServer.text(member, "memrole"));
        return row;
    }

    private static List<String> clubsOf(JsonObject member) {
        List<String> clubs = new ArrayList<>();
        JsonArray ids = member.getAsJsonArray("clubs");
        if (ids != null) {
            for (JsonElement id : ids) {
                clubs.add(id.getAsString());
            }
        }
        return clubs;
    }

    /** The row saying that followerid follows followid, or null. */
    private static JsonObject follow(StubServer s, String followid, String followerid) {
        for (JsonObject row : s.where("follows", "followid", followid)) {
            if (followerid.equals(StubServer.text(row, "followerid"))) {
                return row;
            }
        }
        return null;
    }

    /** A page of the people on the {@code other} side of the follows whose {@code own} side is attentionId. */
    private static JsonObject people(StubServer s, StubServer.Request r, String own, String other, String name) {
        if (s.find("members", "memid", r.param("attentionId")) == null) {
            return StubServer.refuse("用户不存在");
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject row : s.where("follows", own, r.param("attentionId"))) {
            JsonObject member = s.find("members", "memid", StubServer.text(row, other));
            if (member != null) {
                people.add(person(member));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(name, StubServer.array(StubServer.page(people, r.intParam("pageIndex", 1), PAGE)));
        return StubServer.ok(answer, "");
    }

    /** The courses of one kind held at the club, as the club page's lists read them. */
    private static List<JsonObject> courses(StubServer s, JsonObject club, String table, String prefix) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : s.where(table, "clubid", StubServer.text(club, "clubid"))) {
            JsonObject row = StubServer.pick(course, prefix + "id", prefix + "name", "imgsfile", "imgsfilename",
                    prefix + "price", prefix + "times", prefix + "days");
            row.addProperty("clubname", StubServer.text(club, "clubname"));
            row.addProperty("address", StubServer.text(club, "address"));
            courses.add(row);
        }
        return courses;
    }

    private static JsonArray table(StubServer s, String name) {
        if (!s.data.has(name)) {
            s.data.add(name, new JsonArray());
        }
        return s.data.getAsJsonArray(name);
    }
}
