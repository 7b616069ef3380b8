/*
 * Binds one LogModel per row. Its numeric type chooses a title and an icon, and its time, date and
 * content are copied as they are.
 */
package com.calnozo.dog.isix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;
import com.calnozo.dog.isix.entity.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        ImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        // Each type from 1 to 6 sets its own label and icon pair. A type outside that range
        // matches no case, so this call leaves the title and icon views as they were.
        switch (item.getType()) {
            case 1:
                title.setText("日记");
                img.setImageResource(R.mipmap.icon_rj);
                break;
            case 2:
                title.setText("体重");
                img.setImageResource(R.mipmap.icon_tz);
                break;
            case 3:
                title.setText("大事");
                img.setImageResource(R.mipmap.icon_ds);
                break;
            case 4:
                title.setText("喂食");
                img.setImageResource(R.mipmap.icon_sw);
                break;
            case 5:
                title.setText("游戏");
                img.setImageResource(R.mipmap.icon_yx);
                break;
            case 6:
                title.setText("洗澡");
                img.setImageResource(R.mipmap.icon_xz);
                break;
        }
        // These three fields are set for every item, whatever its type.
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.content, item.getContent());
    }
}
