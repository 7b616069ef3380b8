/*
 * Lets the user add a life event or edit one passed in the launching intent, then writes it with
 * LitePal and returns it as the activity result. initViews decides the mode from the intent extra,
 * fills the form when editing, builds the two pickers and wires the top bar and click handlers.
 * The icon sheet and the period picker write their choices straight into eventModel. validateInput
 * copies the typed text into it only when save is pressed, and saveModel then inserts or updates
 * and finishes with RESULT_OK. All view lookups go through findCachedView.
 */
package com.calnozo.dog.isix.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.ViewIds;
import com.calnozo.dog.isix.adapter.ResourceImageAdapter;
import com.calnozo.dog.isix.context.BaseActivity;
import com.calnozo.dog.isix.entity.MyLifeEventModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.litepal.LitePal;

public final class EventModifyActivity extends BaseActivity {

    /**
     * The record being edited; the pickers, validateInput and saveModel all write to this one
     * object, so initViews must set it before any click handler can run.
     */
    private MyLifeEventModel eventModel;
    /**
     * Chooses insert versus update in saveModel; it becomes false only when a model arrived in the
     * intent.
     */
    private boolean isNewEvent = true;
    private OptionPicker picker;
    /**
     * Zero-based period index derived from flag in bindModelToViews, e.g. flag 3 gives 2, shown as
     * 月.
     */
    private int pickerIndex;
    private BottomSheetDialog pickerIcon;

    /**
     * Copies the form into eventModel and returns false, with a toast, when the name or the
     * frequency is empty. Number text that does not fit an int gets the frequency toast too.
     */
    private final boolean validateInput() {
        EditText et_event = (EditText) findCachedView(ViewIds.et_event);
        eventModel.setEvent(et_event.getText().toString());
        if (TextUtils.isEmpty(eventModel.getEvent())) {
            Toast.makeText(this, "请输入事件名称！", Toast.LENGTH_LONG).show();
            return false;
        }
        EditText et_event_num = (EditText) findCachedView(ViewIds.et_event_num);
        String numStr = et_event_num.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            Toast.makeText(this, "请输入事件频率！", Toast.LENGTH_LONG).show();
            return false;
        }
        // The frequency is stored before the second field is parsed, so a bad second number
        // returns false with the new frequency already on eventModel.
        try {
            eventModel.setFrequency(Integer.parseInt(numStr));
            EditText et_event_num1 = (EditText) findCachedView(ViewIds.et_event_num1);
            String numStr1 = et_event_num1.getText().toString();
            // A blank second number defaults frequencyFlag to 1.
            if (TextUtils.isEmpty(numStr1)) {
                eventModel.setFrequencyFlag(1);
            } else {
                eventModel.setFrequencyFlag(Integer.parseInt(numStr1));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入事件频率！", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private final void setupPickers() {
        // Builds the icon names event01 to event23; %02d pads to two digits, so i = 7 gives
        // event07, and these names are later resolved as mipmap resources.
        ArrayList dataList = new ArrayList();
        for (int i = 1; i <= 23; i++) {
            String format = String.format(Locale.CHINA, "event%02d", i);
            dataList.add(format);
        }
        // The sheet is built once here and shown again on each tap of the icon button.
        this.pickerIcon = new BottomSheetDialog(this, R.style.CustomDialog);
        pickerIcon.setDismissWithAnimation(true);
        pickerIcon.setContentView(R.layout.dialog_event_picker);
        ResourceImageAdapter myAdapter = new ResourceImageAdapter(dataList);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Closes the sheet, shows the chosen mipmap on the icon button by looking up its
                // id from the name, and stores the name on the model.
                pickerIcon.cancel();
                String icon = (String) myAdapter.getItem(position);
                ((QMUIAlphaImageButton) findCachedView(ViewIds.btn_event_icon))
                        .setImageResource(getResources().getIdentifier(icon, "mipmap", getPackageName()));
                eventModel.setIcon(icon);
            }
        });
        RecyclerView recyclerView = (RecyclerView) pickerIcon.findViewById(ViewIds.recycler_event_picker);
        // Two rows, scrolling sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(myAdapter);
        this.picker = new OptionPicker(this);
        // Option order defines the stored flag: index 0 to 3 becomes flag 1 to 4 in the listener
        // below, the inverse of the mapping in bindModelToViews.
        picker.setData("日", "周", "月", "年");
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public final void onOptionPicked(int index, Object object) {
                TextView tv_event_num = (TextView) findCachedView(ViewIds.tv_event_num);
                tv_event_num.setText(object.toString());
                eventModel.setFlag(index + 1);
            }
        });
    }

    /**
     * A new model is inserted with save(); an existing one is updated by its id with exactly five
     * columns, so no other model field is written here. Either way the model goes back to the
     * caller under the key MyLifeEventModel with RESULT_OK, and the screen closes.
     */
    private final void saveModel() {
        String message;
        Intent intent;
        if (isNewEvent) {
            eventModel.save();
            message = "保存成功！";
        } else {
            ContentValues values = new ContentValues();
            values.put("icon", eventModel.getIcon());
            values.put("event", eventModel.getEvent());
            values.put("frequency", Integer.valueOf(eventModel.getFrequency()));
            values.put("frequencyFlag", Integer.valueOf(eventModel.getFrequencyFlag()));
            values.put("flag", Integer.valueOf(eventModel.getFlag()));
            LitePal.update(MyLifeEventModel.class, values, eventModel.getId());
            message = "修改成功！";
        }
        showToast(message);
        intent = new Intent();
        intent.putExtra("MyLifeEventModel", eventModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final void bindModelToViews() {
        QMUIAlphaImageButton btn_event_icon = (QMUIAlphaImageButton) findCachedView(ViewIds.btn_event_icon);
        Resources resources = getResources();
        // The stored icon name is turned into a mipmap id at runtime, so it has to match a
        // resource name such as event01.
        btn_event_icon.setImageResource(resources.getIdentifier(eventModel.getIcon(), "mipmap", getPackageName()));
        EditText editText = (EditText) findCachedView(ViewIds.et_event);
        editText.setText(eventModel.getEvent());
        editText = (EditText) findCachedView(ViewIds.et_event_num);
        editText.setText(String.valueOf(eventModel.getFrequency()));
        editText = (EditText) findCachedView(ViewIds.et_event_num1);
        editText.setText(String.valueOf(eventModel.getFrequencyFlag()));
        // Flags 1 to 4 pick one of the four period labels; any other flag leaves the label as the
        // layout set it.
        this.pickerIndex = eventModel.getFlag() - 1;
        switch (this.pickerIndex) {
            case 0:
                TextView tv_event_num = (TextView) findCachedView(ViewIds.tv_event_num);
                tv_event_num.setText("日");
                return;
            case 1:
                tv_event_num = (TextView) findCachedView(ViewIds.tv_event_num);
                tv_event_num.setText("周");
                return;
            case 2:
                tv_event_num = (TextView) findCachedView(ViewIds.tv_event_num);
                tv_event_num.setText("月");
                return;
            case 3:
                TextView tv_event_num1 = (TextView) findCachedView(ViewIds.tv_event_num);
                tv_event_num1.setText("年");
                return;
            default:
                return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_modify;
    }

    @Override
    protected void initViews() {

        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Saving proceeds only after validateInput has copied the form into the model and
                // accepted it.
                if (validateInput()) {
                    saveModel();
                }
            }
        });
        Serializable serializableExtra = getIntent().getSerializableExtra("MyLifeEventModel");
        // A missing extra and an extra of another type both count as a new event, which starts
        // with icon event01 and flag 1, shown as 日.
        if (serializableExtra == null || !(serializableExtra instanceof MyLifeEventModel)) {
            ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("添加事件");
            this.eventModel = new MyLifeEventModel();
            eventModel.setIcon("event01");
            eventModel.setFlag(1);
        } else {
            ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("修改事件");
            this.eventModel = (MyLifeEventModel) serializableExtra;
            // The form is filled from the passed model before the pickers are built.
            bindModelToViews();
            this.isNewEvent = false;
        }
        // Creates pickerIcon and picker, which the icon and period click handlers below show.
        setupPickers();
        ((QMUIAlphaImageButton) findCachedView(ViewIds.btn_event_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pickerIcon.show();
            }
        });
        ((TextView) findCachedView(ViewIds.tv_event_num)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                picker.show();
            }
        });
        showBanner((FrameLayout) findCachedView(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int i) {
        // The map is created on first use; an id not found in the layout stores null and is looked
        // up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private HashMap viewCache;

}
