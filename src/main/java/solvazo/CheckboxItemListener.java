/*
 * Keeps the owner window's enabled flag in step with the autoSelect checkbox and switches the
 * checkbox tooltip to the text that matches the flag.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.DataSet;
import unnamed.TooltipText;

class CheckboxItemListener implements ItemListener {
	final MainWindow owner;

	public void itemStateChanged(ItemEvent e) {

		// The setter is called only when the flag and the checkbox disagree.
		if (this.owner.isEnabledFlag() != owner.autoSelect.isSelected())
			owner.setEnabledFlag(owner.autoSelect.isSelected());

		owner.autoSelect.setToolTipText(
				this.owner.isEnabledFlag()
						? LocalizedText.get(DataSet.decode(""))
						: LocalizedText.get(TooltipText.decode(""))
		);
	}

	CheckboxItemListener(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
