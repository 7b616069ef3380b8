/*
 * Screen for entering one expense record made of four amounts (eat, live, play, disease), an
 * optional picked image and a timestamp. The add button requests storage permission and launches a
 * single-image picker, and the pick result sets imagePath. Saving with type 0 stores a CostModel,
 * adds the four amounts to the total kept in the first CountModel row, and posts an UpdateEvent.
 * Any other type saves nothing. The screen closes once the empty-input check passes.
 */
package com.calnozo.dog.isix.activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.CostModel;
import com.calnozo.dog.isix.entity.CountModel;
import com.calnozo.dog.isix.entity.UpdateEvent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AddCostActivity extends BaseActivity {

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.eat)
    EditText eat;
    @BindView(R.id.live)
    EditText live;
    @BindView(R.id.play)
    EditText play;
    @BindView(R.id.disease)
    EditText disease;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private String eatText;
    private String liveText;
    private String playText;
    private String diseaseText;
    private String imagePath;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.img)
    ImageView img;

    private void onCancelClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveRecord();
    }

    /**
     * Read from the "type" extra with a default of 0; saveRecord writes only when it is 0.
     */
    private int recordType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_cost;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("账单添加");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onCancelClicked(v));
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> onSaveClicked(v));
        recordType = getIntent().getIntExtra("type", 0);
        int pos = getIntent().getIntExtra("pos", -1);

        // The Activity Result API accepts this registration only before the activity is STARTED,
        // so it has to stay in the creation path.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
        add.setOnClickListener(v -> onAddImageClicked(v));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        // The displayed time is captured once when the screen opens; the stored date is taken
        // separately at save time.
        String date = sdf.format(System.currentTimeMillis());
        time.setText(date);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onPickResult(PickerMediaResult selectData) {
        // Ignores a cancelled pick and results for any request code other than 1, which is the
        // code the launch below uses.
        if (!selectData.isPicker() || selectData.getRequestCode() != 1) {
            return;
        }
        // Takes the first selected item; max(1) in the request limits the picker to one image.
        imagePath = ((MediaModel) selectData.getResultData().get(0)).getPath();
        Glide.with(activityContext).load(imagePath).into(img);
    }

    private void onAddImageClicked(View view) {
        XXPermissions permission = XXPermissions.with(this);
        permission.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        permission.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                // The picker opens only when every requested permission is granted; otherwise a
                // short toast is shown and nothing is launched.
                if (allGranted) {
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.image();
                    parameter.max(1);
                    parameter.requestCode(1);
                    pickLauncher.launch(parameter);
                } else {
                    Toast.makeText(activityContext, "未授予访问存储权限，无法访问本地数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // Defers to the interface's default onDenied handling.
                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
            }
        });
    }

    // Blank amount fields, and text that is no number such as a lone ".", count as zero
    static Double parseAmount(String text) {
        try {
            // Emptiness is judged on the trimmed text, but Double.valueOf also ignores surrounding
            // whitespace. So " 12 " gives 12.0, "abc" gives 0.0 through the catch, and "" gives
            // 0.0.
            return text.trim().isEmpty() ? 0.0 : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private void saveRecord() {
        eatText = eat.getText().toString();
        liveText = live.getText().toString();
        playText = play.getText().toString();
        diseaseText = disease.getText().toString();

        // The save is rejected only when all four fields are blank after trimming. Any one filled
        // field is enough, and the blank ones are then stored as 0.
        if (eatText.trim().isEmpty() && liveText.trim().isEmpty() && playText.trim().isEmpty() && diseaseText.trim().isEmpty()) {
            showTipDialog(topbar, "请输入内容！");
            return;
        }

        // The stored date uses the pattern yyyy/MM/dd-HH:mm, with minute precision.
        SimpleDateFormat datesdf = new SimpleDateFormat("yyyy/MM/dd-HH:mm");
        String date = datesdf.format(System.currentTimeMillis());
        SimpleDateFormat monthsdf = new SimpleDateFormat("MM月");
        SimpleDateFormat daysdf = new SimpleDateFormat("dd");
        SimpleDateFormat hoursdf = new SimpleDateFormat("HH:mm");
        String month = monthsdf.format(System.currentTimeMillis());
        String day = daysdf.format(System.currentTimeMillis());
        String hour = hoursdf.format(System.currentTimeMillis());

        if (recordType == 0) {
            CostModel costModel = new CostModel();
            costModel.setDate(date);
            costModel.setEat(parseAmount(eatText));
            costModel.setLive(parseAmount(liveText));
            costModel.setPlay(parseAmount(playText));
            costModel.setDisease(parseAmount(diseaseText));
            costModel.setImg(imagePath);
            costModel.save();

            // Reads the first CountModel row, then writes its total plus this record's sum back to
            // the row with that id.
            CountModel countModel =LitePal.findFirst(CountModel.class);

            // Example: eat "12.5", live blank, play "abc" and disease "7" give 12.5 + 0 + 0 + 7 =
            // 19.5, so a stored total of 100.0 becomes 119.5.
            Double total = parseAmount(eatText) + parseAmount(liveText) + parseAmount(playText) + parseAmount(diseaseText);
            ContentValues values = new ContentValues();
            values.put("total", total + countModel.getTotal());
            LitePal.update(CountModel.class, values, countModel.getId());
            // The event is posted after both the insert and the total update, so subscribers that
            // reload see both.
            EventBus.getDefault().post(new UpdateEvent());
        }
        // Reached for every type once the empty check passes, so a non-zero type closes the screen
        // without saving.
        finish();
    }

}
