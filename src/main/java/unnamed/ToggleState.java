/*
 * Holds an index plus selected and enabled flags from the constructor; only selected can change
 * afterwards, through setSelected.
 */
package unnamed;

public class ToggleState {
    private int index;
    private boolean selected;
    private boolean enabled;

    public ToggleState(int index, boolean selected,boolean enable) {
        this.index = index;
        this.selected = selected;
        this.enabled=enable;
    }
    public int getIndex()
    {
        return index;
    }
    public boolean getSelected()
    {
        return selected;
    }
    public void setSelected(boolean flag)
    {
        selected=flag;
    }
}
