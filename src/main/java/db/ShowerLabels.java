/*
 * Turns a list of showers into a level label by dividing the list's size by ten with integer
 * division.
 */
package db;

import app.repository.ShowerRecord;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * The user's level label, from the number of showers: a level every ten showers.
 */
public final class ShowerLabels implements Function1<List<ShowerRecord>, String> {
    public static final ShowerLabels INSTANCE = new ShowerLabels();
    static final String[] LEVELS = {"Lukewarm", "Chilly", "Cold", "Icy", "Frozen"};

    @Override
    public String invoke(List<ShowerRecord> showers) {
        // Capped at the last index: 3 showers give 3 / 10 = 0, the first label, and 57 give 5,
        // which is clamped to 4, the last label.
        return LEVELS[Math.min(showers.size() / 10, LEVELS.length - 1)];
    }
}
