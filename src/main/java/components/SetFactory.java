/*
 * Holds state only. values is a HashSet, so duplicate entries collapse into one, and provided
 * starts out null.
 */
package components;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects providers into values; once provided is set, their current values go there instead.
 */
public final class SetFactory {
    public final Set<Object> values = new HashSet<>();
    public Set<Object> provided;
}
