/*
 * Reflection helpers that call public methods by name; invoke calls a method with no arguments and
 * ignores every failure, including a missing method.
 */
package co.quadelix.jugnkr.kspt;

final class ReflectUtils {
    static Object invokeWithTypes(Object target, String name, Class<?>[] types, Object... args)
            throws Exception {
        return target.getClass().getMethod(name, types).invoke(target, args);
    }
    static void invoke(Object target, String name) {
        try {
            ReflectUtils.invokeWithTypes(target, name, new Class<?>[0]);
        } catch (Exception ignore) {}
    }
}
