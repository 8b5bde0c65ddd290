package unnamed;

public abstract class AbstractRuleBase extends RuleNode implements RuleElement {

    public static AbstractRuleBase create(ValueMapInterface valueMap, CodingParams2 params) {
        return new ValueMapRuleBase(valueMap, params);
    }

    public AbstractRuleBase(Bounds bounds, CodingParams2 params) {
        super(bounds, params);
    }

}
