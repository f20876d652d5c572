/*
 * Pairs an offer with its version string and its downloadable file.
 */
package co.quadelix.jugnkr.kspt;

final class OfferInfo {
    Offer offer;
    String version;
    RemoteFile download;
}
