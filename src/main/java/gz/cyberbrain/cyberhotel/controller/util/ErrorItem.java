package gz.cyberbrain.cyberhotel.controller.util;

/**
 * One error found by a controller, told by a key that the windows know (e.g. "delete").
 */
public class ErrorItem {

  private String item;

  public ErrorItem(String item) {
    this.item = item;
  }

  public String getItem() {
    return item;
  }
}
