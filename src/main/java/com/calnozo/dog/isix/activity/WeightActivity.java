/*
 * Collects a body length and a weight and stores them with today's date as a new WeightModel row.
 * initViews wires the two fields, shows today's date and adds the back and save buttons.
 * saveRecord refuses when both fields are blank, turns each text into a double through
 * AddCostActivity.parseAmount and saves, then closes the screen.
 */
package com.calnozo.dog.isix.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.WeightModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;

/**
 * Enters a growth record, length in cm and weight in kg; type 0 stores it as a WeightModel.
 */
public class WeightActivity extends BaseActivity {
    private QMUITopBarLayout topbar;
    private EditText length;
    private EditText weight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight;
    }

    @Override
    protected void initViews() {
        topbar = findViewById(R.id.topbar);
        length = findViewById(R.id.length);
        weight = findViewById(R.id.weight);
        topbar.setTitle("添加记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> saveRecord());
        TextView time = findViewById(R.id.time);
        // Header date uses dots; the stored date uses dashes.
        time.setText(new SimpleDateFormat("yyyy.MM.dd").format(System.currentTimeMillis()));
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void saveRecord() {
        String lengthText = length.getText().toString();
        String weightText = weight.getText().toString();
        // Either figure is enough; a blank one counts as 0.
        if (lengthText.trim().isEmpty() && weightText.trim().isEmpty()) {
            showTipDialog(topbar, "请输入内容！");
            return;
        }
        // Only the default mode 0 writes a row; with any other "type" the screen closes without
        // saving.
        if (getIntent().getIntExtra("type", 0) == 0) {
            WeightModel model = new WeightModel();
            model.setLength(AddCostActivity.parseAmount(lengthText));
            model.setWeight(AddCostActivity.parseAmount(weightText));
            // Stored as yyyy-MM-dd text, one row per save, so several saves on one day give
            // several rows.
            model.setDate(new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis()));
            model.save();
        }
        finish();
    }
}
