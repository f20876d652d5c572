package co.quadelix.jugnkr.kspt;

/**
 * Looks up a value by its name.
 */
public abstract class ValueSource {
    /**
     * The result is an untyped Object, so callers cast it to the type expected for that name.
     */
    public abstract Object get(String name);
}
