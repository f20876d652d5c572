/*
 * Resolves a resource id in the app's package from its type and name; unknown names give 0.
 */
package co.quadelix.jugnkr.kspt;

final class ViewUtils {
    static int getResourceId(String type, String name) {
        return ImageLoader.context.getResources()
            .getIdentifier(name, type, ImageLoader.context.getPackageName());
    }
}
