package com.brilalix.healthclub.utils;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into one file as AAC (in an ADTS stream, so the .aac file plays back
 * directly). startRecord() begins, stopRecord() ends and returns the length in milliseconds.
 */
public class AudioRecoderUtils {

    private final File file;
    private MediaRecorder mediaRecorder;
    private long startTime;

    public AudioRecoderUtils(File file) {
        this.file = file;
    }

    /**
     * Starts recording into the file, replacing what it held. A failure is logged and leaves
     * nothing recording.
     */
    public void startRecord() {
        if (mediaRecorder != null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            Log.e("AudioRecoderUtils", "startRecord failed", e);
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Stops recording and frees the recorder.
     *
     * @return the recorded length in milliseconds; 0 if nothing was being recorded or the
     * recording could not be finished
     */
    public long stopRecord() {
        if (mediaRecorder == null) {
            return 0;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid audio was captured (e.g. stopped right after start).
            Log.e("AudioRecoderUtils", "stopRecord failed", e);
            length = 0;
            file.delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        return length;
    }
}
