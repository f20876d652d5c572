/*
 * Data holder for one offer's text fields, its icon and its screenshot files.
 */
package co.quadelix.jugnkr.kspt;

final class Offer {
    String name;
    String coolWord;
    String action;
    String provider;
    String intro;
    RemoteFile icon;
    RemoteFile[] screenshots;
}
