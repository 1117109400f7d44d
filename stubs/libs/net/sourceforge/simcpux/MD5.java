/* Stand-in for the WeChat Pay demo's MD5 helper (not served by any registry): only the members this app calls. */
package net.sourceforge.simcpux;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

    private MD5() {
    }

    /** The 32-character lower-case hex MD5 of the bytes, or null when it cannot be computed. */
    public static String getMessageDigest(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] hex = "0123456789abcdef".toCharArray();
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[2 * i] = hex[(digest[i] >> 4) & 0xf];
                out[2 * i + 1] = hex[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
