package TorlaVo;

/**
 * Access to the driver's settings and the rules for property names.
 */
public class Settings {

  /**
   * Returns the JVM system property of the given name, or the default when it is not set.
   */
  public static String getProperty(String name, String defaultValue) {
    // Read on every call, so a property set or cleared at run time applies at once.
    return System.getProperty(name, defaultValue);
  }

  /**
   * Two property names are equal when they differ only in letter case.
   */
  public static boolean nameEquals(String a, String b) {
    return a.equalsIgnoreCase(b);
  }
}
