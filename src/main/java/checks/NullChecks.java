/*
 * Provides a guard that passes a non-null value through unchanged and fails at once on null.
 */
package checks;

public final class NullChecks {

    /**
     * Returns value, or throws NullPointerException naming it when it is null.
     */
    public static Object checkValue(Object value, String name) {
        // Example: checkValue(null, "view") throws with the message "view must not be null".
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
