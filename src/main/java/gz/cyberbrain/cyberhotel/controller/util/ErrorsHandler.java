/*
 * Holds one process-wide static list of ErrorItem entries, which any caller can clear, add to,
 * remove from, and read back by index or as a whole.
 */
package gz.cyberbrain.cyberhotel.controller.util;

import java.util.Vector;

public class ErrorsHandler {

  private static Vector<ErrorItem> errors = new Vector<ErrorItem>();

  public static void clear() {
    errors.clear();
  }

  public static void add(ErrorItem errorMessage) {
    errors.add(errorMessage);
  }

  public static void remove(ErrorItem errorMessage) {
    errors.remove(errorMessage);
  }

  /**
   * Returns the shared Vector itself, not a copy.
   */
  public static Vector getErrors() {
    return errors;
  }


  public static ErrorItem getErrorAt(int index) {
    return errors.elementAt(index);
  }

 
}
