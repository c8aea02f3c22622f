package TorlaVo;

import java.util.List;

/**
 * A forward cursor over one product's definition rows. The columns are 0 name, 1 type,
 * 2 category, 3 default value, 4 comma-separated choices, 5 description, 6 required and
 * 7 common.
 */
public class PropertyDefinitions {

  private final List<String[]> rows;
  /**
   * -1 is before the first row; next() must be called before get().
   */
  private int current = -1;

  PropertyDefinitions(List<String[]> rows) {
    this.rows = rows;
  }

  /**
   * Moves to the next row; false past the last one.
   */
  public boolean next() {
    // The index keeps growing past the end, so later calls also return false.
    return ++current < rows.size();
  }

  /**
   * Returns column i of the current row.
   */
  public String get(int i) {
    return rows.get(current)[i];
  }

  /**
   * Whether the current row is common to every product.
   */
  public boolean isCommon() {
    // Only "true", in any letter case, counts as common; blank or other text is false.
    return Boolean.parseBoolean(get(7));
  }
}
