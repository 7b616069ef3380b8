/*
 * Shows images named by string: each item is a mipmap resource name, turned into a resource id at
 * bind time by looking it up in the app's own package.
 */
package com.calnozo.dog.isix.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnozo.dog.isix.R;

import java.util.List;

public class ResourceImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ResourceImageAdapter(List<String> data) {
        super(R.layout.item_event_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getIdentifier returns 0 when no mipmap has that name.
        helper.setImageResource(R.id.iv_item,
                getContext().getResources().getIdentifier(
                        item,"mipmap", getContext().getPackageName()));
    }
}
