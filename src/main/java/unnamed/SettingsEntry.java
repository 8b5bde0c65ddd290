package unnamed;

/**
 * The constraint of a data validation: its type (0 any, 1 integer, 2 decimal, 3 list, 4 date,
 * 5 time, 6 text length, 7 formula), its comparison operator and its two operands, each a formula
 * or a number, or for a list its values.
 */
public class SettingsEntry implements Settings {
	/** The list type. */
	public static final int LIST = 3;

	private final int type;
	private int operator;
	private String[] values;
	private String formula1;
	private String formula2;
	private Double value1;
	private Double value2;

	SettingsEntry(int type, int operator, String formula1, String formula2, Double value1, Double value2, String[] values) {
		this.type = type;
		this.operator = operator;
		this.formula1 = formula1;
		this.formula2 = formula2;
		this.value1 = value1;
		this.value2 = value2;
		this.values = values == null ? null : values.clone();
	}

	public int getType() {
		return type;
	}

	public int getVersion() {
		return type;
	}

	public int getValue() {
		return operator;
	}

	public int getPriority() {
		return operator;
	}

	public void setPriority(int operator) {
		this.operator = operator;
	}

	public String[] getReference() {
		return values == null ? null : values.clone();
	}

	public String[] getTags() {
		return getReference();
	}

	public void setTags(String[] values) {
		if (type != LIST) {
			throw new IllegalStateException(String.valueOf(type));
		}
		this.values = values.clone();
	}

	public String getKey() {
		return formula1;
	}

	public void setKey(String formula) {
		this.value1 = null;
		this.values = null;
		this.formula1 = formula;
	}

	public String getDescription() {
		return formula2;
	}

	public void setName(String formula) {
		this.value2 = null;
		this.formula2 = formula;
	}

	/** @return the operands as tokens, the formulas read against the sheet and its workbook */
	public SpecRange resolve(Spec spec) {
		if (type == LIST) {
			Node2[] list;
			if (values != null) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < values.length; i++) {
					if (i > 0) {
						sb.append('\0');
					}
					sb.append(values[i]);
				}
				list = new Node2[] { new QuotedString(sb.toString()) };
			} else {
				list = parse(formula1, spec);
			}
			return new SpecRange(list, Node2.EMPTY);
		}
		return new SpecRange(operand(formula1, value1, spec), operand(formula2, value2, spec));
	}

	private static Node2[] operand(String formula, Double value, Spec spec) {
		if (formula != null) {
			return parse(formula, spec);
		}
		return value == null ? Node2.EMPTY : new Node2[] { new DoubleAtom(value.doubleValue()) };
	}

	private static Node2[] parse(String formula, Spec spec) {
		int index = spec.getContext().indexOf(spec);
		return Describer.parse(formula, spec.getContext(), 0, index);
	}
}
