/*
 * Builds the file names of the male and female voices from a fixed pattern: prefix, underscore,
 * two-digit index from 1 to 15, and ".wav".
 */
package com.calnozo.dog.isix.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The translator's voices: file names under assets/voice/, fifteen of each.
 */
public final class NameRepository {

    public static List<String> getMaleVoices() {
        return voices("male");
    }

    public static List<String> getFemaleVoices() {
        return voices("female");
    }

    /**
     * Returns a new list on each call, so callers may change it freely.
     */
    private static List<String> voices(String prefix) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            // Locale.US keeps the digits ASCII; i = 1 gives "male_01.wav" and i = 15 gives
            // "male_15.wav".
            names.add(String.format(Locale.US, "%s_%02d.wav", prefix, i));
        }
        return names;
    }
}
