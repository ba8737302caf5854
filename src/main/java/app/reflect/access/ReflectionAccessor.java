/*
 * Picks one accessor once, when the class loads: DefaultAccessor below Java 9, ModernAccessor from
 * 9 on. getInstance always returns that same object.
 */
package app.reflect.access;

import app.reflect.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    private static final ReflectionAccessor instance =
            JavaVersion.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new ModernAccessor();

    public static ReflectionAccessor getInstance() {
        return instance;
    }

    public abstract void makeAccessible(AccessibleObject ao);
}
