/*
 * Grid2D extension whose one method yields a SettingsState from grid arguments.
 */
package unnamed;

public interface Transformer2 extends Grid2D {

    public SettingsState transform(int from, int to, int element_index, QuadNode value,
                                   int count, int grid_info, SettingsState rule_set);
}
