package TorlaVo;

import cdata.jdbc.greenplum.GreenplumConnection;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Helpers that the driver shares with its connections.
 */
public class DriverSupport {

  /**
   * Returns the text of the config file that the connection string names, or the connection
   * string itself when it names none.
   */
  public static String resolveConnectionString(String connectionString) throws IOException {
    File config = ConnectionManager.getInstance().findConfig(connectionString);
    if (config == null) {
      return connectionString;
    }
    // The whole file is read as UTF-8; a read failure reaches the caller as IOException.
    return new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
  }

  public static SQLException toSQLException(Exception e) {
    if (e instanceof SQLException) {
      // An SQLException passes through unchanged, keeping its SQLState and error code; anything
      // else is wrapped with its message and cause.
      return (SQLException) e;
    }
    return new SQLException(e.getMessage(), e);
  }

  public static ConnectionHandle getHandle(Connection connection) {
    // Any other connection class throws ClassCastException.
    return ((GreenplumConnection) connection).getHandle();
  }
}
