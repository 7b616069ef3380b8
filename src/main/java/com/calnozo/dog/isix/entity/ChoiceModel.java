/*
 * Immutable record of an image name, a title and a number.
 */
package com.calnozo.dog.isix.entity;

public final class ChoiceModel {
    private final int num;
    private final String title;
    private final String img;

    /**
     * The arguments run img, title, num, which is not the order the fields are declared in.
     */
    public ChoiceModel(String img, String title, int num) {
        this.img = img;
        this.title = title;
        this.num = num;
    }

    public final int getNum() {
        return num;
    }

    public final String getTitle() {
        return title;
    }

    public final String getImg() {
        return img;
    }
}
