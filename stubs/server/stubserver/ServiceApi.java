/* Part of the stand-in for the club's server (see StubServer): app update and uploads. */
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ServiceApi {

    private ServiceApi() {
    }

    static void register(StubServer s) {
        // the newest release of the app (table appversions) and the address of its APK, which the object store
        // (GET /oss/apk/efithealth-<versionname>.apk) then serves
        s.route("efithealth2/mupdata.do", r -> {
            List<JsonObject> versions = s.rows("appversions");
            if (versions.isEmpty()) {
                return StubServer.refuse("暂无新版本");
            }
            versions.sort(Comparator.comparingInt((JsonObject v) -> v.get("versioncode").getAsInt()).reversed());
            JsonObject newest = versions.get(0);
            String name = "apk/efithealth-" + StubServer.text(newest, "versionname") + ".apk";
            s.files.put(name, apk(StubServer.text(newest, "versionname")));
            JsonObject answer = StubServer.pick(newest, "versioncode", "versionname", "descr");
            answer.addProperty("url", "http://127.0.0.1:" + s.port() + "/oss/" + name);
            return StubServer.ok(answer, "");
        });
    }

    /** A small APK (a zip archive) that names its version. */
    private static byte[] apk(String versionname) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(versionname.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
