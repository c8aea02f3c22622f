package TorlaVo;

import java.io.File;
import java.util.Hashtable;

/**
 * Finds config files and creates the settings of new connections.
 */
public class ConnectionManager {

  private static final ConnectionManager instance = new ConnectionManager();

  public static ConnectionManager getInstance() {
    return instance;
  }

  /**
   * Returns the config file that the connection string names when it is the path of an existing
   * file, else null.
   */
  public File findConfig(String connectionString) {
    File file = new File(connectionString);
    // Directories and missing paths give null, so such a string is used as a connection string
    // itself.
    return file.isFile() ? file : null;
  }

  /**
   * kind and name are not used; both tables are stored as given.
   */
  public ConnectionSettings createSettings(String kind, String name, Hashtable settings, Hashtable attributes) {
    return new ConnectionSettings(settings, attributes);
  }
}
