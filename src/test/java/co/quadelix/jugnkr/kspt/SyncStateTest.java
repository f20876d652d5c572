/*
 * Tests SyncState persistence and merging. An answer JSON with device and user IDs, a free count
 * and an audit flag is merged into an empty state, saved and reloaded. The device ID is then
 * expected to come back after its internal copy is deleted.
 */
package co.quadelix.jugnkr.kspt;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class SyncStateTest {
    static SyncState answer(int device, int user, int audited) throws Exception {
        return new SyncState(new JSONObject().put("kk_edev_id", device).put("kk_euser_id", user)
            .put("kk_frees", 3).put("kk_audited", audited));
    }

    @Test
    public void mergedAnswerIsSavedReloadedAndLostDeviceIdRestored() throws Exception {
        // Needed because StoragePaths resolves every file through this static context.
        ImageLoader.context = RuntimeEnvironment.getApplication();
        SyncState empty = SyncState.forInit();
        assertFalse(empty.valid);
        empty.merge(answer(77, 5, 1)).saveChanges(empty);
        SyncState loaded = SyncState.forInit();
        assertTrue(loaded.valid && loaded.isAuditPassed());
        assertEquals(5, loaded.userId);
        assertEquals(3, loaded.frees);
        // Deleting the internal copy leaves only the external one, from which forInit should
        // return 77 and rewrite the internal file.
        assertTrue(StoragePaths.deviceIdFiles()[0].delete());
        assertEquals(77, SyncState.forInit().deviceId);
        assertEquals(77, FileStore.readLong(StoragePaths.deviceIdFiles()[0]));
    }

    @Test
    public void failedAuditAndKnownIdsSurviveAMerge() throws Exception {
        // Expected result: the first state's IDs and its failed audit (0) win over the answer
        // merged into it.
        SyncState merged = answer(1, 2, 0).merge(answer(9, 8, 1));
        assertFalse(merged.isAuditPassed());
        assertEquals(1, merged.deviceId);
        assertEquals(2, merged.userId);
    }
}
