/*
 * Wraps one int from the constructor; same-package code can reassign it.
 */
package unnamed;

public class ValueHolder {
    int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
