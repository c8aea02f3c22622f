package TorlaVo;

import java.util.Hashtable;

/**
 * Parses a connection string of the form Key=Value;Key=Value.
 */
public class ConfigParser {

  /**
   * Entries are separated by ';' or line breaks, and empty entries are skipped. Each entry is
   * split at its first '='; keys are kept as written.
   */
  public static Hashtable<String, String> parse(String connectionString) {
    Hashtable<String, String> result = new Hashtable<String, String>();
    // A CRLF break yields an empty entry between '\r' and '\n', which the check below skips.
    for (String entry : connectionString.split("[;\r\n]")) {
      if (entry.trim().isEmpty()) {
        continue;
      }
      int equals = entry.indexOf('=');
      if (equals < 0) {
        throw new IllegalArgumentException("The connection string entry '" + entry + "' has no '='.");
      }
      // Split at the first '=', so values may contain '=': "a=b=c" gives key "a" and value "b=c".
      result.put(entry.substring(0, equals), entry.substring(equals + 1));
    }
    return result;
  }
}
