/*
 * Formats a byte count with base-1024 units and one decimal: 500 gives 500B and 12800 gives 12.5K.
 */
package co.quadelix.jugnkr.kspt;

import java.util.Locale;

final class SizeFormatter {
    static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // Locale.US keeps the dot as decimal separator.
            return String.format(Locale.US, "%.1fK", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024.0));
    }
}
