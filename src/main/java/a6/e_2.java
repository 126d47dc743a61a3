// Function applied to a database or a cursor.
package a6;

public interface e_2 {
    Object apply(Object input);
}
