/*
 * Pairs a table row index with whether that row is selected.
 */
package solvazo;

class RowState {
    public int row = -1;
    public boolean selected = false;

    public RowState(FolderProcessor parent, int row, boolean selected) {
        this.row = row;
        this.selected = selected;
    }
}
