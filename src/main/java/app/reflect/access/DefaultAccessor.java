/*
 * Opens a member with plain setAccessible(true), and any refusal surfaces as that call's own
 * exception.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 every member can be opened.
 */
public class DefaultAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
