/*
 * Holds six public constant int arrays, named for a tab, pager, segment, top bar, list and button.
 * The values inside each array are in ascending order, and some values are shared between arrays:
 * 2130904252 appears in three of them and 2130903147 in two.
 */
package com.calnozo.dog.isix;

public final class StyleableIds {

    public static final int[] tabAttrs = new int[]{
            2130903149, 2130903234, 2130903582, 2130904104, 2130904252, 2130904259
    };

    public static final int[] pagerAttrs = new int[]{
            2130903117, 2130903147, 2130903687, 2130903690, 2130903691, 2130903692, 2130903693,
            2130904252, 2130904259
    };

    public static final int[] segmentAttrs = new int[]{
            2130903147, 2130903189, 2130903234, 2130903329, 2130903639, 2130904126, 2130904252
    };

    public static final int[] topBarAttrs = new int[]{
            2130903148, 2130903190, 2130903447, 2130903617, 2130904127, 2130904145
    };

    public static final int[] listAttrs = new int[]{
            2130903109, 2130903151, 2130903343, 2130903391, 2130903559, 2130903687, 2130904118
    };

    public static final int[] buttonAttrs = new int[]{
            2130903356, 2130903686, 2130904149, 2130904150, 2130904159, 2130904173, 2130904315};
}
