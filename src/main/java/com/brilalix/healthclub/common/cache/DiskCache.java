/*
 * Every public method is synchronized on the instance, so calls through one DiskCache run one at a
 * time; two instances on the same folder do not share that lock. Text entries go through put and
 * get as UTF-8, while putFileCache and getFileCache move raw bytes to the same per-key files, so a
 * key written one way can be read the other. I/O errors are printed and turned into null or a
 * no-op instead of being thrown.
 */
package com.brilalix.healthclub.common.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Cache kept as files in the app's cache directory ("diskcache"), one file per key; the file
 * name is the MD5 of the key.
 */
public class DiskCache implements Cache {

    private static final String DIR_NAME = "diskcache";
    private static final String CHARSET = "UTF-8";

    private final File mDir;

    public DiskCache(Context context) {
        mDir = new File(context.getCacheDir(), DIR_NAME);
        // The result is ignored; the two put methods call mkdirs again, so a folder deleted later
        // is recreated on the next write.
        mDir.mkdirs();
    }

    /**
     * @return the stored text, or null when the key has none
     */
    @Override
    public synchronized String get(String key) {
        File file = fileOf(key);
        // Covers both a missing file and a folder with that name, returning null as for an absent
        // key.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decodes as UTF-8; bytes stored through putFileCache that are not valid UTF-8 come
            // back with replacement characters.
            return out.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    @Override
    public synchronized void put(String key, String value) {
        // A null value deletes the entry, so a later get returns null just as for a key never
        // stored.
        if (value == null) {
            remove(key);
            return;
        }
        OutputStream out = null;
        try {
            mDir.mkdirs();
            // Opening truncates any existing file, so a put replaces the whole entry; an error
            // during the write can leave a partial file behind.
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Writes the whole stream to the key's file and closes the stream.
     */
    public synchronized void putFileCache(String key, InputStream inputStream) {
        OutputStream out = null;
        try {
            mDir.mkdirs();
            out = new FileOutputStream(fileOf(key));
            copy(inputStream, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            // Closes the caller's stream too, even when the copy failed.
            closeQuietly(inputStream);
        }
    }

    /**
     * @return a stream on the key's file (the caller closes it), or null when there is none
     */
    public synchronized InputStream getFileCache(String key) {
        try {
            // The lock is held only while the file is opened; reading happens after return, so a
            // concurrent put or remove can change the file under an open stream.
            return new FileInputStream(fileOf(key));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * @return true if an entry was removed
     */
    @Override
    public synchronized boolean remove(String key) {
        File file = fileOf(key);
        // Short-circuits, so a missing key returns false without attempting a delete.
        return file.isFile() && file.delete();
    }

    /**
     * Removes every entry.
     */
    public synchronized void deleteCache() {
        // Null when the folder is missing or unreadable, which is treated as nothing to delete.
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Each delete result is ignored, so a file that cannot be removed stays without any
            // signal.
            file.delete();
        }
    }

    private File fileOf(String key) {
        return new File(mDir, md5(key));
    }

    private static String md5(String key) {
        try {
            // MD5 gives 16 bytes, so every file name is 32 hex characters whatever the key's
            // length.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(CHARSET));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns each signed byte into 0 to 255 with two digits, for example -1
                // becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java requires both MD5 and UTF-8 on every platform, so this path is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks, so large streams never sit whole in memory here.
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream; a return of 0 just loops again.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
