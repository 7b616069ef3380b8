/*
 * Binds one WeightModel per row: the length with a "cm" suffix in the title view, the date, and
 * the weight with a "Kg" suffix in the content view.
 */
package com.calnozo.dog.isix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.entity.WeightModel;

public class RecordAdapter extends BaseQuickAdapter<WeightModel, BaseViewHolder> {
    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightModel item) {
        helper.setText(R.id.title, item.getLength() + "cm");
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.content, item.getWeight() + "Kg");
    }
}
