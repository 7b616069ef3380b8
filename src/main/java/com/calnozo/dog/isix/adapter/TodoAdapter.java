/*
 * Binds one SthModel per row: title, month, day and content are copied as stored, and the state
 * string picks one of two status labels.
 */
package com.calnozo.dog.isix.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.entity.SthModel;

public class TodoAdapter extends BaseQuickAdapter<SthModel, BaseViewHolder> {
    public TodoAdapter() {
        super(R.layout.item_sth);
    }

    @Override
    protected void convert(BaseViewHolder helper, SthModel item) {
        TextView finish = helper.getView(R.id.finish);
        // Only the exact string "0" gives the first label; any other value gives the second.
        finish.setText(item.getState().equals("0") ? "未完成" : "已完成");
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.month, item.getMonth());
        helper.setText(R.id.day, item.getDay());
        helper.setText(R.id.content, item.getContent());
    }
}
