/*
 * Wraps a required defaults JSON object and an optional overrides object, read through getString
 * and getArray, and carries a weight that pickWeighted uses to choose one wrapper at random in
 * proportion to its weight. The weight comes from "_weight" in overrides when that key is present,
 * else from defaults, with 10 as the fallback.
 */
package co.quadelix.jugnkr.kspt;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeightedChooser {
    final JSONObject defaults;
    final JSONObject overrides;
    final int weight;

    public WeightedChooser(JSONObject defaults, JSONObject overrides) {
        this.defaults = defaults;
        this.overrides = overrides;
        this.weight =
            (overrides != null && overrides.has("_weight")) ?
            overrides.optInt("_weight", 10) :
            defaults.optInt("_weight", 10);
    }

    public static WeightedChooser pickWeighted(List<WeightedChooser> options) {
        if (options != null) {
            // A value in [0, total) is rolled and the first entry whose running weight sum exceeds
            // it wins; e.g. weights 10 and 30 give total 40, and roll 25 picks the second since 10
            // <= 25 < 40. A single option is returned without reading weights, an empty list
            // throws from get(0), and a total of 0 makes nextInt throw.
            if (options.size() >= 2) {
                int total = 0;
                for (WeightedChooser entry : options) {
                    total += entry.weight;
                }
                int roll = new Random(
                    System.currentTimeMillis()).nextInt(total);
                int base = 0;
                for (WeightedChooser entry : options) {
                    base += entry.weight;
                    if (base > roll) {
                        return entry;
                    }
                }
                return options.get(0);
            } else {
                return options.get(0);
            }
        } else {
            return null;
        }
    }
    private static void appendArray(JSONArray target, JSONArray source) {
        int size = source.length();
        for (int i=0; i<size; ++i) {
            target.put(source.opt(i));
        }
    }
    /**
     * When both objects hold an array under the key, the result is a new array with the default
     * items first and the override items after; otherwise whichever exists is returned, or null.
     */
    final JSONArray getArray(String key) {
        if (this.overrides != null) {
            JSONArray original = this.defaults.optJSONArray(key);
            JSONArray overridden = this.overrides.optJSONArray(key);
            if (original != null) {
                if (overridden == null) {
                    return original;
                }
                JSONArray merged = new JSONArray();
                WeightedChooser.appendArray(merged, original);
                WeightedChooser.appendArray(merged, overridden);
                return merged;
            }
            return overridden;
        }
        return this.defaults.optJSONArray(key);
    }
    final String getString(String key) {
        // An override key wins even when its value is empty; a key missing from both yields the
        // empty string from optString.
        return (this.overrides != null && this.overrides.has(key)) ?
            this.overrides.optString(key) : this.defaults.optString(key);
    }
}
