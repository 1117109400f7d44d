/* Part of the stand-in for the club's server (see StubServer): signing in and the account. */
package stubserver;

import com.google.gson.JsonObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        // mobphone, mempass (lower-case hex MD5 of the password), phonedeviceno, iswakeup
        s.route("efithealth2/mlogin.do", r -> {
            JsonObject member = s.find("members", "mobphone", r.param("mobphone"));
            if (member == null) {
                return StubServer.refuse("该手机号尚未注册");
            }
            if (!r.param("mempass").equalsIgnoreCase(StubServer.text(member, "mempass"))) {
                return StubServer.refuse("密码错误");
            }
            member.addProperty("phonedeviceno", r.param("phonedeviceno"));
            return StubServer.ok(StubServer.pick(member, "memid"), "登录成功");
        });
    }
}
