/*
 * Checks WeightedChooser. An override object is layered over defaults, with override scalars
 * winning and arrays joined defaults first, and pickWeighted never returns an entry whose weight
 * is 0.
 */
package co.quadelix.jugnkr.kspt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;

public final class WeightedChooserTest {
    @Test
    public void skipsWeightZeroMergesArraysAndOverridesWin() throws Exception {
        JSONObject defaults = new JSONObject("{\"_weight\":5,\"title\":\"base\",\"hosts\":[\"a\"]}");
        WeightedChooser off = new WeightedChooser(defaults,
            new JSONObject("{\"_weight\":0,\"title\":\"off\",\"hosts\":[\"b\"]}"));
        WeightedChooser on = new WeightedChooser(defaults, null);
        // Repeated 20 times, 1 ms apart, so that a single lucky pick can't pass the test.
        for (int i = 0; i < 20; i++) {
            assertSame(on, WeightedChooser.pickWeighted(Arrays.asList(off, on)));
            Thread.sleep(1);
        }
        assertEquals("off", off.getString("title"));
        assertEquals("base", on.getString("title"));
        assertEquals("[\"a\",\"b\"]", off.getArray("hosts").toString());
    }
}
