package unnamed;

/**
 * Makes the constraints of a sheet's data validations, and the validations that apply them to
 * ranges of cells.
 */
public interface Factory {

	Settings createUpdate(int operator, String formula1, String formula2);

	Settings createDelete(int operator, String formula1, String formula2, String dateFormat);

	Settings createCall(int operator, String formula1, String formula2);

	Settings createInsert(int operator, String formula1, String formula2);

	Settings createNamed(String listFormula);

	ProjectSettings bind(Settings constraint, EntryList3 regions);

	Settings createStatement(int operator, String formula1, String formula2);

	Settings createBatch(int validationType, int operator, String formula1, String formula2);

	Settings createArray(String[] values);

	Settings createQuery(String formula);
}
