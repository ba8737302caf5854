/*
 * Reads the java.version property and reduces it to its major number.
 */
package app.reflect;

public class JavaVersion {

    /**
     * The major version of the running Java: "1.8.0_392" gives 8, "17.0.15" gives 17.
     */
    public static int getMajorJavaVersion() {
        String[] parts = System.getProperty("java.version").split("[._+-]");
        int major = Integer.parseInt(parts[0]);
        // For "21-ea", the split gives 21 and "ea", and 21 is returned.
        return major == 1 ? Integer.parseInt(parts[1]) : major;
    }
}
