/*
 * Drives the Greenplum driver through DriverManager, as a JDBC user would, and needs a PostgreSQL
 * server on localhost:5432 with a database named test and a postgres/postgres login. Each test
 * covers one area: URL prefixes, running SQL, property-name checks, config-file forms, the alias
 * product, property listings, version numbers, which values win, and malformed strings. The shared
 * helpers build Properties, fetch the registered driver, read one value from a query, or assert
 * that a connection is refused. One test sets a JVM-wide system property and clears it in a
 * finally block so the other tests see default prefix handling.
 */
package TorlaVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import org.junit.Test;

/**
 * Uses the driver as a JDBC user does, against PostgreSQL on localhost:5432.
 */
public class GreenplumDriverTest {

  /**
   * Entries are joined with ';' in the form ConfigParser splits, so tests can add more entries
   * after it, as in ";Foo=1".
   */
  private static final String SERVER = "Server=localhost;Port=5432;Database=test;User=postgres;Password=postgres";

  /**
   * Takes alternating keys and values, so ("user", "postgres") gives one entry; an odd count fails
   * with an index error on the last key.
   */
  private static Properties properties(String... keysAndValues) {
    Properties info = new Properties();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      info.setProperty(keysAndValues[i], keysAndValues[i + 1]);
    }
    return info;
  }

  private static GreenplumDriver driver() throws SQLException {
    return (GreenplumDriver) DriverManager.getDriver("jdbc:greenplum:");
  }

  /**
   * Returns the first column of the first row. Try-with-resources closes the result set before the
   * connection.
   */
  private static String query(String url, Properties info, String sql) throws SQLException {
    try (Connection connection = DriverManager.getConnection(url, info);
        ResultSet rs = connection.createStatement().executeQuery(sql)) {
      rs.next();
      return rs.getString(1);
    }
  }

  /**
   * A successful connect ends in fail(), whose AssertionError is not an SQLException and so is not
   * caught here. The message check is a case-sensitive substring match.
   */
  private static void assertRefused(String url, Properties info, String expected) {
    try {
      DriverManager.getConnection(url, info).close();
      fail("connected with " + url);
    } catch (SQLException e) {
      assertTrue(e.getMessage(), e.getMessage().contains(expected));
    }
  }

  @Test
  public void driverManagerFindsTheDriverForItsPrefixes() throws SQLException {
    GreenplumDriver driver = driver();
    // Matching ignores letter case, and every prefix must resolve to the same registered instance.
    for (String url : new String[] {"JDBC:GreenPlum:", "jdbc:cdata:greenplum:", "Jdbc:CData:Greenplum:"}) {
      assertTrue(DriverManager.getDriver(url) == driver);
    }
    assertFalse(driver.acceptsURL(null));
    assertFalse(driver.acceptsURL(""));
    assertFalse(driver.acceptsURL("jdbc:postgresql://localhost/test"));
    // With this property set, only the cdata and torlavo prefixes are accepted; the bare
    // jdbc:greenplum: prefix is refused.
    System.setProperty("cdata.jdbc.useCDataPrefixOnly", "true");
    try {
      assertFalse(driver.acceptsURL("jdbc:greenplum:"));
      assertTrue(driver.acceptsURL("jdbc:cdata:greenplum:"));
      assertTrue(driver.acceptsURL("torlavo:jdbc:greenplum:"));
      assertTrue(driver.acceptsURL("torlavo:jdbc:cdata:greenplum:"));
    } finally {
      System.clearProperty("cdata.jdbc.useCDataPrefixOnly");
    }
  }

  @Test
  public void connectsAndRunsSql() throws SQLException {
    Properties info = properties("user", "postgres", "password", "postgres");
    // The user and password come from the Properties, and the server comes from the URL.
    try (Connection connection = DriverManager.getConnection("jdbc:greenplum:Server=localhost;Port=5432;Database=test", info)) {
      connection.createStatement().execute("create temp table items (id int, name text)");
      try (PreparedStatement insert = connection.prepareStatement("insert into items values (?, ?)")) {
        for (int id = 1; id <= 2; id++) {
          insert.setInt(1, id);
          insert.setString(2, "item " + id);
          insert.executeUpdate();
        }
      }
      try (ResultSet rs = connection.createStatement().executeQuery("select id, name from items order by id")) {
        assertTrue(rs.next());
        assertEquals("item 1", rs.getString(2));
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        assertFalse(rs.next());
      }
    }
  }

  @Test
  public void validatesPropertyNames() throws SQLException {
    // The URL gives "Foo" and the info gives "Bar", yet the expected texts are lower case, so the
    // error must name the normalised key. Unknown names are refused from either source.
    assertRefused("jdbc:greenplum:" + SERVER + ";Foo=1", new Properties(), "foo");
    assertRefused("jdbc:greenplum:" + SERVER, properties("Bar", "1"), "bar");
    // The novalidation: segment after the prefix lets the unknown Foo entry through.
    assertEquals("2", query("jdbc:greenplum:novalidation:" + SERVER + ";Foo=1", new Properties(), "select 1+1"));
    // "Use SSL" and "use_ssl" are both accepted as names, so spaces, underscores and letter case
    // are tolerated.
    assertEquals("2", query("jdbc:greenplum:" + SERVER, properties("Use SSL", "false", "use_ssl", "false"), "select 1+1"));
  }

  @Test
  public void connectsWithConfigForms() throws Exception {
    File config = File.createTempFile("greenplum", ".conf");
    config.deleteOnExit();
    // Entries separated by line breaks, which ConfigParser treats like ';'.
    Files.write(config.toPath(), "Server=localhost\nUser=postgres\n".getBytes(StandardCharsets.UTF_8));
    // The file names no port and no database: the caller's database is not used, so the user's default is.
    assertEquals("postgres", query("jdbc:greenplum:" + config.getPath(), properties("Database", "nosuchdb"), "select current_database()"));
    // With config: after the prefix, the text that follows is read as an inline connection string.
    assertEquals("test", query("jdbc:cdata:greenplum:config:" + SERVER, new Properties(), "select current_database()"));
  }

  @Test
  public void servesTheAliasProduct() throws SQLException {
    assertEquals("2", query("torlavo:jdbc:greenplum:Server=localhost;Database=test;User=postgres", new Properties(), "select 1+1"));
    DriverPropertyInfo[] infos = driver().getPropertyInfo("torlavo:jdbc:greenplum:", new Properties());
    // The alias product lists 6 properties, while the generic jdbc product lists 62.
    assertEquals(6, infos.length);
    assertEquals("Server", infos[0].name);
    assertTrue(infos[0].required);
    assertEquals("FirewallType", infos[5].name);
    assertFalse(infos[5].required);
    assertArrayEquals(new String[] {"NONE", "TUNNEL", "SOCKS4", "SOCKS5"}, infos[5].choices);
  }

  private static String value(DriverPropertyInfo[] infos, String name) {
    for (DriverPropertyInfo info : infos) {
      if (info.name.equals(name)) {
        return info.value;
      }
    }
    throw new AssertionError(name + " is not listed");
  }

  @Test
  public void listsTheFixedProperties() throws SQLException {
    GreenplumDriver driver = driver();
    DriverPropertyInfo[] infos = driver.getPropertyInfo("jdbc:greenplum:", new Properties());
    assertEquals(62, infos.length);
    assertEquals("5432", value(infos, "Port"));
    assertEquals("", value(infos, "User "));
    assertEquals("", value(infos, "Password "));
    // Values from the URL show up in the listing, and Use_SSL is reported under the name UseSSL.
    infos = driver.getPropertyInfo("JDBC:GreenPlum:Port=5433;Use_SSL=true", new Properties());
    assertEquals("5433", value(infos, "Port"));
    assertEquals("true", value(infos, "UseSSL"));
  }

  @Test
  public void reportsItsIdentity() throws SQLException {
    GreenplumDriver driver = driver();
    assertEquals("26.0", driver.getMajorVersion() + "." + driver.getMinorVersion());
    assertFalse(driver.jdbcCompliant());
  }

  @Test
  public void urlValuesWinAndPortDefaults() throws SQLException {
    // The info asks for nosuchuser, but the URL's User wins. The URL gives no port, so the server
    // must be reached on 5432.
    Properties info = properties("user", "nosuchuser");
    assertEquals("postgres", query("jdbc:greenplum:Server=localhost;Database=test;User=postgres", info, "select current_user"));
    assertEquals("5432", query("jdbc:greenplum:Server=localhost;Database=test;User=postgres", info, "select inet_server_port()"));
  }

  @Test
  public void badConnectionStringsAreSqlExceptions() {
    // An entry with no '=' and a non-numeric port must both reach the caller as SQLException, with
    // a message that names the bad text.
    assertRefused("jdbc:greenplum:Server=localhost;Database", new Properties(), "Database");
    assertRefused("jdbc:greenplum:Server=localhost;Port=abc", new Properties(), "abc");
  }
}
