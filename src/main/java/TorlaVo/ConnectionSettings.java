package TorlaVo;

import java.util.Hashtable;

/**
 * The settings of one connection: the normalised settings, with lower-case keys, and the
 * attributes as the caller gave them.
 */
public class ConnectionSettings {

  private final Hashtable settings;
  private final Hashtable attributes;

  ConnectionSettings(Hashtable settings, Hashtable attributes) {
    this.settings = settings;
    this.attributes = attributes;
  }

  /**
   * Returns the setting's value as text, or null when it is not set.
   */
  public String get(String name) {
    // The lookup is case-sensitive, so the name must match the key's exact case.
    Object value = settings.get(name);
    return value == null ? null : value.toString();
  }
}
