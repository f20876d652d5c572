/*
 * Location of a remote file together with its size in bytes.
 */
package co.quadelix.jugnkr.kspt;

final class RemoteFile {
    String url;
    long size;

    final String getUrl() {
        return this.url;
    }
}
