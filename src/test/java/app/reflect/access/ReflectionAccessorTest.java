/*
 * Tests that the reflection accessor picked for the running JVM opens a private field of this test
 * class but refuses a private JDK field, failing with IllegalStateException. Also checks that the
 * major Java version is parsed from the java.version property under both the old "1.x" and the
 * newer numbering.
 */
package app.reflect.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.reflect.JavaVersion;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReflectionAccessorTest {
    private final String secret = "hidden";

    @Test
    public void accessorForTheRunningJavaOpensAPrivateField() throws Exception {
        ReflectionAccessor accessor = ReflectionAccessor.getInstance();
        // The test assumes a Java on which getInstance picks ModernAccessor; on any other Java it
        // stops here.
        assertTrue(accessor instanceof ModernAccessor);

        Field field = ReflectionAccessorTest.class.getDeclaredField("secret");
        accessor.makeAccessible(field);
        assertEquals("hidden", field.get(this));

        Field closed = String.class.getDeclaredField("value");
        try {
            accessor.makeAccessible(closed);
            fail();
        } catch (IllegalStateException expected) {
            // The message is expected to name the refused field as its declaring class plus field
            // name.
            assertTrue(expected.getMessage().contains("java.lang.String.value"));
        }
    }

    @Test
    public void majorJavaVersion() {
        String running = System.getProperty("java.version");
        try {
            // "1.8.0_392" must map to 8, so the leading "1." is skipped rather than read as the
            // major version.
            System.setProperty("java.version", "1.8.0_392");
            assertEquals(8, JavaVersion.getMajorJavaVersion());
            System.setProperty("java.version", "17.0.15");
            assertEquals(17, JavaVersion.getMajorJavaVersion());
        } finally {
            // Restored in finally so later tests in the same JVM see the real version even if an
            // assertion fails.
            System.setProperty("java.version", running);
        }
    }
}
