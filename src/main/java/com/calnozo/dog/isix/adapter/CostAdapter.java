/*
 * Binds one CostModel per row: the date as stored, then each of the four amounts after its fixed
 * label.
 */
package com.calnozo.dog.isix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.entity.CostModel;

public class CostAdapter extends BaseQuickAdapter<CostModel, BaseViewHolder> {
    public CostAdapter() {
        super(R.layout.item_cost);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostModel item) {
        helper.setText(R.id.date, item.getDate());
        // A double joined to a string keeps its decimal part, so an amount of 12 shows as "12.0".
        helper.setText(R.id.eat, "狗粮：" + item.getEat());
        helper.setText(R.id.live, "狗窝：" + item.getLive());
        helper.setText(R.id.play, "玩具：" + item.getPlay());
        helper.setText(R.id.disease, "医疗：" + item.getDisease());
    }
}
