/* Part of the stand-in for the club's server (see StubServer): signing in and the account. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

public final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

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

        // a code for registering a new number (mobphone, mempass, nickname, gender)
        s.route("efithealth2/mrsendCode.do", r -> {
            if (s.find("members", "mobphone", r.param("mobphone")) != null) {
                return StubServer.refuse("该手机号已注册");
            }
            return sendCode(s, r.param("mobphone"));
        });

        // a code for resetting the password of a registered number (mobphone)
        s.route("efithealth2/mrpwCode.do", r -> {
            if (s.find("members", "mobphone", r.param("mobphone")) == null) {
                return StubServer.refuse("该手机号尚未注册");
            }
            return sendCode(s, r.param("mobphone"));
        });

        // mobphone, identcode: the right code is used up and answers a token for the next step
        s.route("efithealth2/mcheckCode.do", r -> {
            JsonObject sms = s.find("smscodes", "mobphone", r.param("mobphone"));
            if (sms == null || !sms.has("identcode") || !r.param("identcode").equals(StubServer.text(sms, "identcode"))) {
                return StubServer.refuse("验证码错误");
            }
            sms.remove("identcode");
            sms.addProperty("token", UUID.randomUUID().toString());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", StubServer.text(sms, "token"));
            return StubServer.ok(answer, "验证成功");
        });

        // mempass, nickname, gender, mobphone, token: a new member, who can then sign in
        s.route("efithealth2/mregister.do", r -> {
            if (!takeToken(s, r.param("mobphone"), r.param("token"))) {
                return StubServer.refuse("验证已失效，请重新获取验证码");
            }
            if (s.find("members", "mobphone", r.param("mobphone")) != null) {
                return StubServer.refuse("该手机号已注册");
            }
            int next = 1;
            while (s.find("members", "memid", "m" + (5000 + next)) != null) {
                next++;
            }
            JsonObject member = new JsonObject();
            member.addProperty("memid", "m" + (5000 + next));
            member.addProperty("mobphone", r.param("mobphone"));
            member.addProperty("mempass", r.param("mempass"));
            member.addProperty("nickname", r.param("nickname"));
            member.addProperty("gender", r.param("gender"));
            member.addProperty("memrole", "mem");
            member.addProperty("clubid", "");
            member.addProperty("imgsfilename", "");
            member.addProperty("signature", "");
            s.data.getAsJsonArray("members").add(member);
            return StubServer.ok(new JsonObject(), "注册成功");
        });

        // mempass, mobphone, token: the member's new password
        s.route("efithealth2/mrsetPw.do", r -> {
            JsonObject member = s.find("members", "mobphone", r.param("mobphone"));
            if (!takeToken(s, r.param("mobphone"), r.param("token")) || member == null) {
                return StubServer.refuse("验证已失效，请重新获取验证码");
            }
            member.addProperty("mempass", r.param("mempass"));
            return StubServer.ok(new JsonObject(), "密码修改成功");
        });
    }

    /** "Sends" a fresh six-digit code to the number: it is kept in the table smscodes until checked. */
    private static JsonObject sendCode(StubServer s, String mobphone) {
        JsonObject sms = s.find("smscodes", "mobphone", mobphone);
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("mobphone", mobphone);
            if (!s.data.has("smscodes")) {
                s.data.add("smscodes", new JsonArray());
            }
            s.data.getAsJsonArray("smscodes").add(sms);
        }
        sms.remove("token");
        sms.addProperty("identcode", String.format("%06d", RANDOM.nextInt(1000000)));
        return StubServer.ok(new JsonObject(), "验证码已发送");
    }

    /** True, and the token is used up, when {@code token} is the one the number's code check answered. */
    private static boolean takeToken(StubServer s, String mobphone, String token) {
        JsonObject sms = s.find("smscodes", "mobphone", mobphone);
        if (sms == null || token.isEmpty() || !token.equals(StubServer.text(sms, "token"))) {
            return false;
        }
        sms.remove("token");
        return true;
    }

    /** The code last sent to {@code mobphone} and not yet checked (what the phone's owner reads in the SMS), or null. */
    public static String smsCode(StubServer s, String mobphone) {
        synchronized (s) {
            JsonObject sms = s.find("smscodes", "mobphone", mobphone);
            return sms == null ? null : StubServer.text(sms, "identcode");
        }
    }
}
