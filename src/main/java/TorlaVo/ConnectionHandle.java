package TorlaVo;

import java.sql.Driver;
import java.util.Properties;

/**
 * Keeps how a connection was opened: the driver, the caller's normalised properties and the URL.
 */
public class ConnectionHandle {

  private Driver driver;
  private Properties properties;
  private String url;

  /**
   * The only setter for both fields, so driver and properties always change together.
   */
  public void setDriver(Driver driver, Properties properties) {
    this.driver = driver;
    this.properties = properties;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
