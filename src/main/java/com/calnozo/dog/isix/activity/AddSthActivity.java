/*
 * Screen for creating or editing an event record with a title, content and an optional picked
 * image. openEditor starts it with a mode and a SthModel. In mode 1, initViews copies that model
 * into the form; in other modes the form starts blank. The image goes through a storage permission
 * request and a one-image picker, as in the expense screen. saveRecord rejects a fully blank form
 * and otherwise persists through SthModel.save and posts an UpdateEvent.
 */
package com.calnozo.dog.isix.activity;

import android.content.Context;
import android.content.Intent;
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
import com.calnozo.dog.isix.entity.SthModel;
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

public class AddSthActivity extends BaseActivity {

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private String titleText;
    private String imagePath;
    private String contentText;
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
     * Insert (0) or edit (1) mode, read from the "type" extra with a default of 0; other values
     * save nothing.
     */
    private int sthType;
    /**
     * Set only when sthType is 1, and saveRecord reads it only in that mode.
     */
    private SthModel currentModel;

    /**
     * The model travels as a Serializable extra; initViews reads it back only for type 1.
     */
    public static void openEditor(Context context, SthModel model, int type) {
        Intent intent = new Intent(context, AddSthActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sth;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("事件添加");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onCancelClicked(v));
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> onSaveClicked(v));
        sthType = getIntent().getIntExtra("type", 0);
        int pos = getIntent().getIntExtra("pos", -1);
        if (sthType == 1) {
            currentModel = (SthModel) getIntent().getSerializableExtra("model");
            currentModel.getId();
            // Copies the record into the form. imagePath keeps the old image, so saving without
            // picking a new one leaves the image unchanged.
            et_title.setText(currentModel.getTitle());
            et_content.setText(currentModel.getContent());
            imagePath = currentModel.getImg();
            Glide.with(activityContext).load(imagePath).into(img);
        }

        // Registered while the activity is being created, as the Activity Result API requires
        // before STARTED.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(result));
        add.setOnClickListener(v -> onAddImageClicked(v));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String date = sdf.format(System.currentTimeMillis());
        time.setText(date);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onPickResult(PickerMediaResult selectData) {
        // Cancelled picks and results with request codes other than 1 leave imagePath untouched.
        if (!selectData.isPicker() || selectData.getRequestCode() != 1) {
            return;
        }
        // Uses the first selected item, and a new pick replaces any image loaded from the edited
        // record.
        imagePath = ((MediaModel) selectData.getResultData().get(0)).getPath();
        Glide.with(activityContext).load(imagePath).into(img);
    }

    private void onAddImageClicked(View view) {
        XXPermissions permission = XXPermissions.with(this);
        permission.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
        permission.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean allGranted) {
                // The picker is launched only when every requested permission is granted;
                // otherwise a toast is shown.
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

    private void saveRecord() {
        titleText = et_title.getText().toString();
        contentText = et_content.getText().toString();

        // The save is refused only when title and content are both blank after trimming; either
        // one alone is enough.
        if (contentText.trim().isEmpty() && titleText.trim().isEmpty()) {
            showTipDialog(topbar, "请输入内容！");
            return;
        }

        SimpleDateFormat datesdf = new SimpleDateFormat("yyyyMM/dd");
        datesdf.format(System.currentTimeMillis());
        SimpleDateFormat monthsdf = new SimpleDateFormat("MM月");
        SimpleDateFormat daysdf = new SimpleDateFormat("dd");
        SimpleDateFormat hoursdf = new SimpleDateFormat("HH:mm");
        // New records take their month and day strings from these formats at the moment of saving.
        String month = monthsdf.format(System.currentTimeMillis());
        String day = daysdf.format(System.currentTimeMillis());
        String hour = hoursdf.format(System.currentTimeMillis());

        // Type 0 inserts a record and type 1 updates the one it opened. In every case the event
        // list is opened and this screen is closed.
        if (sthType == 0) {
            SthModel sthModel = new SthModel();
            sthModel.setMonth(month);
            sthModel.setDay(day);
            sthModel.setTitle(titleText);
            sthModel.setContent(contentText);
            sthModel.setImg(imagePath);
            // Every inserted record starts with state "0".
            sthModel.setState("0");
            sthModel.save();
            EventBus.getDefault().post(new UpdateEvent());
        } else if (sthType == 1) {
            // Editing replaces only the title, content and image; the month, day and state of the
            // original record stay as they were.
            currentModel.setTitle(titleText);
            currentModel.setContent(contentText);
            currentModel.setImg(imagePath);
            currentModel.save();
            EventBus.getDefault().post(new UpdateEvent());
        }
        startActivity(new Intent(activityContext, RecordSthActivity.class));
        finish();
    }
}
