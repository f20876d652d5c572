/*
 * Holds a user id, device id, audit status and free count, and reconciles the copy stored on disk
 * with a remote JSON record. forInit reads the local copy, merge combines it with a remote
 * instance built from JSON, and saveChanges on the merged result writes back only what differs
 * from the loaded copy. An instance is valid only when both ids are positive and audited is not
 * -1.
 */
package co.quadelix.jugnkr.kspt;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncState {
    public final boolean valid;
    public final long userId;
    public final long deviceId;
    public final int audited;
    public final int frees;
    private SyncState() {
        this.deviceId = SyncState.resolveDeviceId();
        this.userId = FileStore.readLong(StoragePaths.userIdFile());
        JSONObject struct = FileStore.readJson(StoragePaths.stateFile());
        if (struct != null) {
            this.frees = struct.optInt("kk_frees", 0);
            this.audited = struct.optInt("kk_audited", -1);
            this.valid =
                (this.userId > 0 && this.deviceId > 0 && this.audited != -1);
        } else {
            // With no state file, audited defaults to 1 rather than -1, yet valid is forced false
            // even if both ids are positive.
            this.frees = 0;
            this.audited = 1;
            this.valid = false;
        }
    }
    private SyncState(SyncState local, SyncState remote) {
        // A local audited of 0 always wins; otherwise any non-negative remote value replaces the
        // local one, e.g. local 1 with remote -1 keeps 1, while local 1 with remote 0 gives 0.
        if (local.audited == 0) {
            this.audited = 0;
        } else {
            this.audited = remote.audited >= 0 ? remote.audited : local.audited;
        }
        this.frees = remote.frees;
        // An id is taken from remote only when the local one is not positive, so a positive stored
        // id is never replaced.
        this.deviceId =
            (remote.deviceId > 0 && local.deviceId <= 0) ? remote.deviceId : local.deviceId;
        this.userId =
            (remote.userId > 0 && local.userId <= 0) ? remote.userId : local.userId;
        this.valid =
            (this.userId > 0 && this.deviceId > 0 && this.audited != -1);
    }
    SyncState(JSONObject struct) {
        this.deviceId = struct.optLong("kk_edev_id", 0);
        this.userId = struct.optLong("kk_euser_id", 0);
        this.frees = struct.optInt("kk_frees", 0);
        this.audited = struct.optInt("kk_audited", -1);
        this.valid =
            (this.userId > 0 && this.deviceId > 0 && this.audited != -1);
    }
    private JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("kk_frees", this.frees);
            json.put("kk_audited", this.audited);
            return json;
        } catch (JSONException ex) {
            throw new RuntimeException(ex);
        }
    }
    static SyncState forInit() {
        return new SyncState();
    }
    /**
     * Takes the first positive id across the device id files, then rewrites every file holding a
     * different value so all copies agree; e.g. values 0, 42, 7 give 42 and the first and third
     * files are rewritten. If none is positive the id stays 0 and files with negative values are
     * set to 0.
     */
    private static long resolveDeviceId() {
        File[] files = StoragePaths.deviceIdFiles();
        long[] ids = new long[files.length];
        long id = 0;
        for (int i=0; i<files.length; ++i) {
            long stored = FileStore.readLong(files[i]);
            ids[i] = stored;
            if (id <= 0 && stored > 0) {
                id = stored;
            }
        }
        for (int i=0; i<ids.length; ++i) {
            if (id != ids[i]) {
                FileStore.writeLong(files[i], id);
            }
        }
        return id;
    }
    /**
     * Ids are written only when the loaded copy lacked one; frees and audited are written together
     * as JSON whenever either changed.
     */
    final void saveChanges(SyncState saved) {
        if (saved.deviceId <= 0 && this.deviceId > 0) {
            for (File f : StoragePaths.deviceIdFiles()) {
                FileStore.writeLong(f, this.deviceId);
            }
        }
        if (saved.userId <= 0 && this.userId > 0) {
            FileStore.writeLong(StoragePaths.userIdFile(), this.userId);
        }
        if (!(this.frees == saved.frees && this.audited == saved.audited)) {
            FileStore.writeJson(StoragePaths.stateFile(), this.toJson());
        }
    }
    /**
     * Both 0 and -1 count as not passed.
     */
    public final boolean isAuditPassed() {
        return this.audited > 0;
    }
    final SyncState merge(SyncState remote) {
        return new SyncState(this, remote);
    }
}
