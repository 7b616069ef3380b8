// Stand-in for the audio recorder library the translator uses (the library itself is not known): records through MediaRecorder.
package com.calnozo.dog.isix.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioRecorder {

    private final Builder config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private Listener listener;
    private String path;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onVolume(recorder.getMaxAmplitude());
            handler.postDelayed(this, config.interval);
        }
    };

    AudioRecorder(Builder config) {
        this.config = config;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void release() {
        handler.removeCallbacks(tick);
        if (recorder != null) recorder.release();
        recorder = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts recording into the cache dir. */
    public void start() {
        if (recorder != null) return;
        MediaRecorder r = new MediaRecorder();
        try {
            path = File.createTempFile("record", ".amr", config.context.getCacheDir()).getPath();
            r.setAudioSource(config.source);
            r.setOutputFormat(config.format);
            r.setAudioEncoder(config.encoder);
            r.setOutputFile(path);
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            listener.onError(-1);
            return;
        }
        recorder = r;
        listener.onStart();
        handler.postDelayed(tick, config.interval);
    }

    /** Stops recording, then hands over the file. */
    public void stop() {
        if (recorder == null) return;
        handler.removeCallbacks(tick);
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        recorder.release();
        recorder = null;
        listener.onStop();
        if (saved) listener.onResult(path);
        else listener.onError(-1);
    }

    public static class Builder {
        final Context context;
        int source, encoder, format, interval = 500;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAudioSource(int audioSource) {
            source = audioSource;
            return this;
        }

        public Builder setAudioEncoder(int audioEncoder) {
            encoder = audioEncoder;
            return this;
        }

        public Builder setOutputFormat(int outputFormat) {
            format = outputFormat;
            return this;
        }

        public Builder setInterval(int intervalMs) {
            interval = intervalMs;
            return this;
        }

        public AudioRecorder build() {
            return new AudioRecorder(this);
        }
    }

    public interface Listener {
        void onError(int errorCode);

        void onResult(String filePath);

        void onVolume(int amplitude);

        void onStart();

        void onStop();
    }
}
