/*
 * Holds state only. UNSET is a unique object, so comparing value to it by identity tells whether a
 * value exists yet; value is volatile so other threads see the write.
 */
package components;

/**
 * A factory whose provider is set once, later than its creation.
 */
public final class DelegateFactory {
    // The value before any provider is set.
    public static final Object UNSET = new Object();

    public volatile Object value = UNSET;
    // Held until the provider is set, then cleared.
    public Object pending;
}
