package TorlaVo;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;

/**
 * The base class of the driver. The first instance registers itself with DriverManager, which is
 * how DriverManager, after creating the driver listed in META-INF/services, comes to use it.
 */
public abstract class BaseDriver {

  /**
   * Read and set only under the class lock, so exactly one instance is ever registered, whatever
   * the subclass.
   */
  private static boolean registered = false;

  protected BaseDriver() throws SQLException {
    synchronized (BaseDriver.class) {
      if (!registered) {
        // The cast fails for a subclass that does not also implement Driver.
        DriverManager.registerDriver((Driver) this);
        registered = true;
      }
    }
  }

  /**
   * Throws an SQLException naming the property when the name is not one of the recognized ones.
   */
  protected void validateProperty(HashSet<String> recognized, String name) throws SQLException {
    if (!recognized.contains(name)) {
      throw new SQLException("The connection property " + name + " is not recognized.");
    }
  }
}
