package androidx.activity.result;

/**
 * Stands in for a minified library class that AppCache extends; nothing of it is used.
 */
public class c_2 {
}
