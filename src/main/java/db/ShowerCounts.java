/*
 * Counts each ten showers as one level. Below the last level it returns the showers past the last
 * full ten, times ten: for example, 23 showers give 3 × 10 = 30 percent when LEVELS has at least
 * four entries.
 */
package db;

import app.repository.ShowerRecord;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Progress in percent towards the next level (ShowerLabels): full at the last level.
 */
public final class ShowerCounts implements Function1<List<ShowerRecord>, Integer> {
    public static final ShowerCounts INSTANCE = new ShowerCounts();

    @Override
    public Integer invoke(List<ShowerRecord> showers) {
        return showers.size() / 10 >= ShowerLabels.LEVELS.length - 1 ? 100 : showers.size() % 10 * 10;
    }
}
