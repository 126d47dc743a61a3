// Picked item.
package content;

public class Item {
}
