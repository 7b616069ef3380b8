/*
 * Lets the user write one growth log and stores it through LitePal, either as a new row or as an
 * edit of an existing one. start packs the mode under "type" and a LogModel under "model".
 * initViews reads them back, fills the text and time fields, and wires the back and save buttons.
 * saveLog checks the text and then writes it, inserting in new mode or updating only the content
 * column in edit mode, so an edited log keeps the date and time it was first saved with.
 */
package com.calnozo.dog.isix.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

/**
 * Writes a growth log. Type 0 adds a log of the kind given as "pos" (1 to 6); type 1 opens the
 * LogModel passed as "model" and saves changes to its row.
 */
public class LogActivity extends BaseActivity {
    /**
     * Titles indexed by log type minus one, so type 1 shows the first and type 6 the last; a type
     * outside 1 to 6 throws ArrayIndexOutOfBoundsException at the title line.
     */
    private static final String[] KINDS = {"日记", "体重", "大事", "喂食", "游戏", "洗澡"};

    private QMUITopBarLayout topbar;
    private EditText content;
    private int logType;
    private LogModel model;

    /**
     * Any type other than 1 is handled as a new log by initViews, which then builds a fresh
     * LogModel and ignores the one passed here.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        topbar = findViewById(R.id.topbar);
        content = findViewById(R.id.content);
        TextView time = findViewById(R.id.time);
        logType = getIntent().getIntExtra("type", 0);
        if (logType == 1) {
            // Edit mode needs a LogModel under "model"; its id is the row saveLog later updates.
            model = (LogModel) getIntent().getSerializableExtra("model");
            content.setText(model.getContent());
            time.setText(model.getDate() + " " + model.getTime());
        } else {
            model = new LogModel();
            // A new log takes its kind from the "pos" extra, falling back to 1 (the first title)
            // when it is absent.
            model.setType(getIntent().getIntExtra("pos", 1));
            // Shown only; the stored date and time are read again at save, with different
            // patterns.
            time.setText(new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss").format(System.currentTimeMillis()));
        }
        topbar.setTitle(KINDS[model.getType() - 1]);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> saveLog());
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void saveLog() {
        String text = content.getText().toString();
        // Text of only spaces counts as empty; the tip dialog keeps the screen open and nothing is
        // written.
        if (text.trim().isEmpty()) {
            showTipDialog(topbar, "请输入内容！");
            return;
        }
        if (logType == 1) {
            ContentValues values = new ContentValues();
            values.put("content", text);
            // Changes only the content column of the row with this id; type, date and time stay as
            // stored.
            LitePal.update(LogModel.class, values, model.getId());
        } else {
            // One instant feeds both patterns, so the stored date and time cannot fall on either
            // side of midnight.
            long now = System.currentTimeMillis();
            model.setDate(new SimpleDateFormat("yyyy-MM-dd").format(now));
            model.setTime(new SimpleDateFormat("HH:mm").format(now));
            model.setContent(text);
            model.save();
        }
        finish();
    }
}
