package cdata.jdbc.greenplum;

import TorlaVo.ConnectionHandle;
import TorlaVo.ConnectionSettings;
import org.postgresql.jdbc.PgConnection;
import org.postgresql.util.HostSpec;

import java.sql.SQLException;
import java.util.Properties;

/**
 * A connection to a Greenplum server. Greenplum speaks PostgreSQL's wire protocol, so the
 * PostgreSQL driver's connection does the protocol work.
 */
public class GreenplumConnection extends PgConnection {

  private final ConnectionHandle handle = new ConnectionHandle();

  public GreenplumConnection(ConnectionSettings settings) throws SQLException {
    // Integer.parseInt throws NumberFormatException on a non-numeric port before any connection is
    // made.
    super(new HostSpec[] {new HostSpec(settings.get("server"), Integer.parseInt(port(settings)))},
        properties(settings),
        "jdbc:postgresql://" + settings.get("server") + ":" + port(settings) + "/" + database(settings));
  }

  public ConnectionHandle getHandle() {
    return handle;
  }

  /**
   * The database is never null; an empty name means the user's default database.
   */
  private static String database(ConnectionSettings settings) {
    return settings.get("database") == null ? "" : settings.get("database");
  }

  /**
   * No port in the settings means 5432, Greenplum's default port.
   */
  private static String port(ConnectionSettings settings) {
    return settings.get("port") == null ? "5432" : settings.get("port");
  }

  private static Properties properties(ConnectionSettings settings) {
    Properties properties = new Properties();
    // Always set, even when empty, so the database never comes from elsewhere.
    properties.setProperty("PGDBNAME", database(settings));
    for (String name : new String[] {"user", "password"}) {
      // Absent values are skipped because Properties rejects null values.
      if (settings.get(name) != null) {
        properties.setProperty(name, settings.get(name));
      }
    }
    return properties;
  }
}
