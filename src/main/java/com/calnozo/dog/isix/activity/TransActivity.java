/*
 * Records the user through the microphone and answers with a delayed, randomly picked result.
 * Butterknife binds the views; tapping qibr sets mode 1, and tapping qibmg sets mode 2 or 3 by
 * maleMode, before showAd runs. Once the layout is ready, a permission request runs. On grant, it
 * starts a recording, or stops a running one and, after three seconds, shows either a playable
 * voice clip (mode 1) or a random sentence (modes 2 and 3). The qibmy button toggles playback of
 * the chosen clip from the assets. The recorder and the player are both released in onDestroy.
 */
package com.calnozo.dog.isix.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.recorder.AudioRecorder;
import com.calnozo.dog.isix.utils.NameRepository;
import com.calnozo.dog.isix.utils.PermissionHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.Random;

/**
 * @Description 翻译狗
 */
public class TransActivity extends BaseActivity {

    /**
     * These fields are package-visible so that TransActivity_ViewBinding can assign them.
     */
    @BindView(R.id.qibmg)
    ImageView qibmg;
    @BindView(R.id.qibmy)
    QMUIAlphaImageButton qibmy;
    @BindView(R.id.qibr)
    ImageView qibr;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_npc)
    TextView tv_npc;
    @BindView(R.id.tvmg)
    TextView tvmg;
    @BindView(R.id.tvmgfy)
    TextView tvmgfy;
    @BindView(R.id.tvr)
    TextView tvr;

    /**
     * Set true in the recorder's onStart callback and false in onStop.
     */
    private boolean recording;
    /**
     * Picks the male or female voice list for mode 1, and mode 2 or 3 for a qibmg tap.
     */
    private boolean maleMode = true;
    /**
     * -1 until a record button is tapped. With -1, the recorder callbacks and the delayed result
     * leave every text unchanged.
     */
    private int mode = -1;
    private boolean playing;
    /**
     * Asset name under voice/, picked after a mode 1 recording and played by qibmy.
     */
    private String currentWord = "";

    /**
     * Modes 2 and 3 show one entry chosen by a random index in [0, length).
     */
    private static String[] sentences = {
        "", "", "", "",
        "", "", "", "", "", "",
        "", "", "", "",
        "", "", "", "",
        "", "", "", "",
        "", "", "", "",
        "", "", "", "", "",
        "", "", "", "",
        "", "", "", "", ""
    };
        
    private AudioRecorder recorder;


    private MediaPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans;
    }

    /**
     * Builds the recorder on the first call only; later calls reuse it along with its listener.
     */
    private void initRecorder() {

        if (recorder == null) {
            AudioRecorder.Builder builder = new AudioRecorder.Builder(hostActivity);
            builder.setAudioSource(MediaRecorder.AudioSource.MIC);
            builder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            builder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
            builder.setInterval(500);
            recorder = builder.build();
            recorder.setListener(new AudioRecorder.Listener() {
                @Override
                public void onError(int errorCode) {
                }

                @Override
                public void onResult(String filePath) {
                }

                @Override
                public void onVolume(int amplitude) {
                }

                @Override
                public void onStart() {
                    // Shows the recording prompt in tvr for mode 1, or in tvmg for modes 2 and 3.
                    switch (mode) {
                        case 1:
                            tvr.setText("正在录音,点击完成");
                            break;
                        case 2:
                        case 3:
                            tvmg.setText("正在录音,点击完成");
                    }
                    recording = true;
                }

                @Override
                public void onStop() {
                    recording = false;
                    // Clears the same text view that onStart filled.
                    switch (mode) {
                        case 1:
                            tvr.setText("");
                            break;
                        case 2:
                        case 3:
                            tvmg.setText("");
                    }
                }
            });
        }

    }

    @Override
    protected void initViews() {
        topbar.setTitle("");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

    }
    @Override
    protected void onLayoutReady() {
        // Posting to topbar defers the permission request to a later turn of the main thread's
        // queue.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Each grant toggles the recorder: a running recording is stopped and answered
                // after a delay; otherwise a new recording starts.
                PermissionHelper.request(hostActivity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Resets the play flag so that the next qibmy tap starts playback.
                        playing = false;
                        initRecorder();
                        if (recorder.isRecording()) {
                            recorder.stop();
                            // 正在加载
                            showLoadingDialog("");
                            // postDelayed takes milliseconds, so the result appears three seconds
                            // after the stop, and the loading dialog stays up until then.
                            topbar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Random random = new Random();
                                    int index = random.nextInt(sentences.length);
                                    switch (mode) {
                                        case 1:
                                            qibmy.setVisibility(View.VISIBLE);
                                            tv_npc.setVisibility(View.VISIBLE);
                                            Random wordRandom = new Random();
                                            // nextInt(15) returns 0–14, so each voice list needs
                                            // at least 15 entries.
                                            currentWord = maleMode ? NameRepository.getMaleVoices().get(wordRandom.nextInt(15)) : NameRepository.getFemaleVoices().get(wordRandom.nextInt(15));
                                            break;
                                        case 2:
                                        case 3:
                                            tvmgfy.setVisibility(View.VISIBLE);
                                                tvmgfy.setText(sentences[index]);
                                            break;
                                    }
                                    dismissLoadingDialog();
                                }
                            }, 3000);

                        } else {
                            recorder.start();
                        }
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
            }
        });
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qibr:
                mode = 1;
                showAd();
                break;
            case R.id.qibmg:
                // mode is set before showAd so that the recorder callbacks label the right text
                // view.
                mode = maleMode ? 2 : 3;
                showAd();
                break;
            case R.id.qibmy:
                // Each qibmy tap flips playing; the icon shows pause while playback is on.
                playing = !playing;
                if (playing) {
                    qibmy.setImageResource(R.mipmap.record_voice_pause);
                    playVoice(currentWord);
                } else {
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    if (player != null) {
                        // stop leaves the player stopped. playVoice calls reset before the next
                        // use.
                        player.stop();
                    }
                }
                break;
        }
    }

    private void onBackClicked(View view) {
            finish();
    }

    /**
     * Reuses one MediaPlayer for every clip. It plays the asset voice/word asynchronously and
     * restores the play icon and flag when the clip ends.
     */
    private void playVoice(String word) {
        if (player == null) {
            player = new MediaPlayer();
        }
        if (player.isPlaying()) {
            player.stop();
        }
        try {
            // reset returns the player to its idle state, which setDataSource requires after an
            // earlier playback or stop.
            player.reset();
            AssetFileDescriptor fd = hostActivity.getAssets().openFd("voice/" + word + "");
            // An asset is a slice of the packaged app file, so the offset and length are passed
            // along with the descriptor.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            // prepareAsync returns at once; playback begins in onPrepared.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    playing = false;
                }
            });
            player.setScreenOnWhilePlaying(true);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each object exists only if its first use happened, hence the null checks.
        if(recorder != null) recorder.release();
        if (player != null) player.release();
    }
}
