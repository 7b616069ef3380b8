// Stand-in for the audio recorder the app calls by its shrunk names f.d.a.a (library unknown): records through MediaRecorder.
package f.d.a;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class a {

    private final c config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private d_2 listener;
    private String path;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.c(recorder.getMaxAmplitude());
            handler.postDelayed(this, config.interval);
        }
    };

    a(c config) {
        this.config = config;
    }

    /** Is recording. */
    public boolean l() {
        return recorder != null;
    }

    /** Release. */
    public void m() {
        handler.removeCallbacks(tick);
        if (recorder != null) recorder.release();
        recorder = null;
    }

    /** Set the listener. */
    public void n(d_2 listener) {
        this.listener = listener;
    }

    /** Start recording into the cache dir. */
    public void o() {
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
            listener.a(-1);
            return;
        }
        recorder = r;
        listener.start();
        handler.postDelayed(tick, config.interval);
    }

    /** Stop recording, then hand over the file. */
    public void p() {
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
        listener.stop();
        if (saved) listener.b(path);
        else listener.a(-1);
    }

    /** Builder. */
    public static class c {
        final Context context;
        int source, encoder, format, interval = 500;

        public c(Context context) {
            this.context = context;
        }

        public c h(int audioSource) {
            source = audioSource;
            return this;
        }

        public c g(int audioEncoder) {
            encoder = audioEncoder;
            return this;
        }

        public c j(int outputFormat) {
            format = outputFormat;
            return this;
        }

        public c i(int intervalMs) {
            interval = intervalMs;
            return this;
        }

        public a f() {
            return new a(this);
        }
    }

    /** Listener: a error code, b finished file, c amplitude. */
    public interface d_2 {
        void a(int errorCode);

        void b(String filePath);

        void c(int amplitude);

        void start();

        void stop();
    }
}
