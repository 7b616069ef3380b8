/*
 * Pairs an image resource id with a title. getRecommend builds a new two-entry list on each call,
 * in a fixed order.
 */
package com.calnozo.dog.isix.entity;

import com.calnozo.dog.isix.R;

import java.util.ArrayList;
import java.util.List;

public class CardModel {
    public String title;
    public int img;

    public CardModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public static List<CardModel> getRecommend() {
        List<CardModel> data = new ArrayList<>();
        data.add(new CardModel(R.mipmap.ic_main1_menu_style, "更换样式"));
        data.add(new CardModel(R.mipmap.ic_set, "更改时间"));
        return data;
    }
}
