/*
 * Static helpers for files, directories, bitmaps and the app's cache paths. writeToCache streams
 * an OkHttp response body into a memory-mapped region of a file, so a download can resume at a
 * byte offset. The directory helpers wrap mkdirs, and saveBmp writes PNGs under
 * Constant.CACHE_DIR. Most failures are printed and turned into null, false or an unchanged return
 * value rather than thrown.
 */
package com.brilalix.healthclub.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.brilalix.healthclub.common.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

public class FileUtils {

    public static void deleteFile(String pathName) {
        File file = new File(pathName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the File for the path, creating an empty file if none exists. Returns null only if
     * createNewFile throws IOException.
     */
    public static File newFile(String pathName) {
        File file = null;
        try {
            file = new File(pathName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * The result of mkdirs is not checked, so the returned File may point to a directory that does
     * not exist. Null comes back only if an exception is thrown.
     */
    public static File newDir(String pathName) {
        File file = null;
        try {
            file = new File(pathName);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    public static Bitmap readBitmapFile(String fullPhotoPath) {
        File file = new File(fullPhotoPath);
        if (!file.exists()) {
            return null;
        }
        // decodeFile itself returns null when the file exists but cannot be decoded.
        return BitmapFactory.decodeFile(fullPhotoPath);
    }

    /**
     * Writes the body into the file starting at byte offset readLength. Returns false when reading
     * or writing the body fails.
     */
    public static boolean writeToCache(ResponseBody responseBody, String pathName, long readLength, long totalLength) {
        try {
            File file = FileUtils.newFile(pathName);
            long fileSize = 0;
            // A totalLength of 0 means the full size is unknown, so the body's own content length
            // sets the mapped size.
            if (totalLength == 0) {
                fileSize = responseBody.contentLength();
            } else {
                fileSize = totalLength - readLength;
            }
            // With READ_WRITE mode, mapping past the current end of the file enlarges the file to
            // cover the region.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            FileChannel channelOut = randomAccessFile.getChannel();
            // The mapped region ends at the total length, e.g. readLength 1000 and totalLength 4000
            // map the last 3000 bytes of a 4000-byte file.
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, readLength, fileSize);
            byte[] buffer = new byte[1024 * 8];
            int len;
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                // The body must fit the mapped size, because put past the buffer's limit throws
                // BufferOverflowException, which is not an IOException.
                mappedBuffer.put(buffer, 0, len);
            }
            responseBody.byteStream().close();
            if (channelOut != null) {
                channelOut.close();
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isExistSDCard() {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    public static File getCacheDir() {
        return newDir(Constant.CACHE_DIR);
    }

    public static File getCachePicDir() {
        File file = getCacheDir();
        // getCacheDir runs first, and newDir then returns the image subdirectory.
        return newDir(Constant.CACHE_DIR_IMAGE);
    }

    public static String saveBmpWithRandomName(Bitmap bmp) {
        // The name is the current time in milliseconds, so two calls in the same millisecond get
        // the same path, and the later write replaces the earlier one.
        String filename = Constant.CACHE_DIR + System.currentTimeMillis() + ".png";
        return saveBmp(bmp, filename);
    }

    public static String saveBmp(Bitmap bmp, String filename) {
        FileOutputStream out = null;
        try {
            File file = new File(Constant.CACHE_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            out = new FileOutputStream(filename);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // filename is returned even when opening the stream failed, so the caller cannot tell from
        // the result whether a file was written.
        return filename;
    }

}
