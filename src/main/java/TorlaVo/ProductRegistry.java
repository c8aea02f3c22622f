package TorlaVo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The property definitions of each product, read from properties.tsv beside this class. Each line
 * of that file is a product name followed by one definition row, all separated by tabs.
 */
public class ProductRegistry {

  /**
   * Loaded once at class initialization; a failure leaves the class unusable, with later uses
   * raising NoClassDefFoundError.
   */
  private static final Map<String, List<String[]>> definitions = load();

  /**
   * The products in the order of the data file. Index 0 is "jdbc", the generic definitions; each
   * later entry is an alias product.
   */
  public static String[] productNames = definitions.keySet().toArray(new String[0]);

  /**
   * Returns a new cursor over the product's definitions, or null when there are none.
   */
  public static PropertyDefinitions getDefinitions(String product) {
    List<String[]> rows = definitions.get(product);
    // Each call returns a new cursor before its first row, so callers never share a position.
    return rows == null ? null : new PropertyDefinitions(rows);
  }

  private static Map<String, List<String[]>> load() {
    // LinkedHashMap keeps products in first-appearance order, which productNames follows.
    Map<String, List<String[]>> result = new LinkedHashMap<String, List<String[]>>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        ProductRegistry.class.getResourceAsStream("properties.tsv"), StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null;) {
        if (line.isEmpty()) {
          continue;
        }
        // Limit -1 keeps trailing empty fields, so blank final columns still exist in the row.
        String[] fields = line.split("\t", -1);
        if (!result.containsKey(fields[0])) {
          result.put(fields[0], new ArrayList<String[]>());
        }
        // The row omits the product name; a line without a tab gives an empty row.
        String[] row = new String[fields.length - 1];
        System.arraycopy(fields, 1, row, 0, row.length);
        result.get(fields[0]).add(row);
      }
    } catch (IOException e) {
      throw new ExceptionInInitializerError(e);
    }
    return result;
  }
}
