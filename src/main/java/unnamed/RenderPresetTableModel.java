package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import solvazo.LocalizedText;
import solvazo.settings.RenderPreset;

public class RenderPresetTableModel extends AbstractTableModel
{
	final private static String[] columnNames = {
			solvazo.LocalizedText.get(TreeNode2.decodeText("")),
			solvazo.LocalizedText.get(FormatLabel.format("")),
			solvazo.LocalizedText.get(TreeNode2.decodeText("")),
			solvazo.LocalizedText.get(FormatLabel.format("")),
			TreeNode2.decodeText(""),
			solvazo.LocalizedText.get(FormatLabel.format("")) };

	/** list of render presets */
	private ArrayList<RenderPreset> presets;

	/**
	 * No argument constructor for {@link RenderPresetTableModel}.
	 */
	public RenderPresetTableModel()
	{
		super();
		presets = new ArrayList<RenderPreset>();
	}

	@Override
	public String getColumnName(int column)
	{
		return columnNames[column];
	}

	@Override
	public Object getValueAt(final int row, final int col)
	{
		switch (col)
		{
			case 0:
				return presets.get(row).getName();
			case 1:
				return presets.get(row).getEncoder();
			case 2:
				return ImageSequence.resolutionName(presets.get(row).getOutputResV());
			case 3:
				return presets.get(row).getQualityName();
			case 4:
				return presets.get(row).getFrameRate();
			case 5:
				return presets.get(row).getGamutLabel();
		}

		return "";
	}

	/**
	 * add new preset at the end of the table model
	 * 
	 * @param preset
	 *        a RenderPreset
	 */
	public void addPreset(final RenderPreset preset)
	{
		presets.add(preset);
		fireTableRowsInserted(presets.size() - 1, presets.size() - 1);
	}

	/**
	 * remove a preset from list
	 * 
	 * @param index
	 *        index
	 */
	public void removePreset(final int index)
	{
		presets.remove(index);
		fireTableRowsDeleted(index, index);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount()
	{
		return columnNames.length;
	}

	/**
	 * change one preset in list
	 * 
	 * @param index
	 *        index
	 * @param preset
	 *        RenderPreset bean
	 */
	public void setPreset(int index, RenderPreset preset)
	{
		this.presets.set(index, preset);
		this.fireTableRowsUpdated(index, index);
	}

	/**
	 * get complete presets list
	 * 
	 * @return ArrayList<RenderPreset>
	 */
	public ArrayList<RenderPreset> getPresets()
	{
		return this.presets;
	}

	/**
	 * get one preset
	 * 
	 * @param index
	 *        index
	 * @return RenderPreset
	 */
	public RenderPreset getPreset(int index)
	{
		return this.presets.get(index);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount()
	{
		return presets.size();
	}

}
