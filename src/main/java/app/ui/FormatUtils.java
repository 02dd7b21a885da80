/*
 * Builds display text: temperatures with one decimal and an optional unit letter, dates from epoch
 * milliseconds, and durations as minutes and two-digit seconds. The mask-taking static helpers
 * fill in defaulted arguments first; temperature and date text follow the default locale.
 */
package app.ui;

import kotlin.collections.IntIterator;
import ranges.IntRange;
import ranges.IntRangeIterator;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {
    public static final Formatter formatter = new Formatter(null);

    public static final class Formatter {
        public Formatter(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // Fills in the default arguments selected by the bit mask
        public static String formatTemperatureDefault(Formatter formatter, Float temperature, boolean fahrenheit, boolean showUnit, int defaults) {
            // Bit 2 forces fahrenheit to false and bit 4 forces showUnit to true; with defaults 6,
            // Celsius with the unit letter is used whatever was passed.
            if ((defaults & 2) != 0) {
                fahrenheit = false;
            }
            if ((defaults & 4) != 0) {
                showUnit = true;
            }
            return formatter.formatTemperature(temperature, fahrenheit, showUnit);
        }

        public static String formatDate(Formatter formatter, long time, String format, int defaults) {
            if ((defaults & 2) != 0) {
                // Without bit 2 the caller's pattern is used as given; time is read as
                // milliseconds since the epoch and shown in the default time zone.
                format = "d MMM y";
            }
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            String str2 = simpleDateFormat.format(date);
            return str2;
        }

        public final String formatTemperature(Float temperature, boolean fahrenheit, boolean showUnit) {
            String str = fahrenheit ? "F" : "C";
            if (!showUnit) {
                str = "";
            }
            // Input is Celsius: 20 becomes 20 * 1.8 + 32 = 68, printed "68.0" then char 176 and
            // "F". A null temperature yields "N/A" whatever the flags.
            Float converted = fahrenheit && temperature != null ? Float.valueOf((float) ((temperature.floatValue() * 1.8d) + 32)) : temperature;
            return temperature != null ? String.format("%.1f", Arrays.copyOf(new Object[]{converted}, 1)) + (char) 176 + str : "N/A";
        }

        public final String formatDuration(int seconds) {
            int minutes = seconds / 60;
            String string = String.valueOf(seconds % 60);
            CharSequence str;
            // With 125 seconds, minutes is 2 and the remainder "5" is padded below to "05", giving
            // "2:05"; 59 seconds gives "0:59".
            if (2 <= string.length()) {
                str = string.subSequence(0, string.length());
            } else {
                // Left-pads the seconds with zeros to two digits
                StringBuilder sb = new StringBuilder(2);
                IntIterator it = new IntRange(1, 2 - string.length()).iterator();
                while (((IntRangeIterator) it).hasMore) {
                    it.nextInt();
                    sb.append('0');
                }
                sb.append((CharSequence) string);
                str = sb;
            }
            String string2 = str.toString();
            return minutes > 0 ? minutes + ":" + string2 : "0:" + string2;
        }
    }
}
