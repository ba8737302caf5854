/*
 * Uses trySetAccessible, which reports a refusal as false rather than throwing, and turns that
 * false into an IllegalStateException.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on the module system decides: a member it keeps closed fails with an error that
 * names it.
 */
public class ModernAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject ao) {
        if (!ao.trySetAccessible()) {
            throw new IllegalStateException("Cannot make accessible: " + ao);
        }
    }
}
