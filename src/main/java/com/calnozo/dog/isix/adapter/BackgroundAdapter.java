/*
 * Shows background choices as image cells with a check box each: an item is a path under the app's
 * assets, and an empty string stands for the built-in default image. The only shared state is
 * selectedPath. convert ticks the box whose item equals it, and setSelectedPath moves it.
 */
package com.calnozo.dog.isix.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selectedPath;

    public BackgroundAdapter(List<String> data, String selectedPath) {
        super(R.layout.item_change_bg, data);
        this.selectedPath = selectedPath;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_item);
        if(item.isEmpty()) {
            imageView.setImageResource(R.mipmap.ic_main1_default_bg);
        } else {
            String imageUrl = "file:///android_asset/" + item;
            Glide.with(getContext())
                    .load(imageUrl).into(imageView);
        }

        CheckBox cb = helper.getView(R.id.cb_item);
        cb.setChecked(item.equals(selectedPath));
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        if(this.selectedPath.equals(selectedPath)){
            return;
        }
        // The old row is looked up before the field changes, because getItemPosition finds rows by
        // value. Both rows are then rebound, so one box clears and the other ticks without
        // rebinding the whole list.
        int oldPosition = getItemPosition(this.selectedPath);
        this.selectedPath = selectedPath;
        notifyItemChanged(oldPosition);
        notifyItemChanged(getItemPosition(this.selectedPath));
    }
}
