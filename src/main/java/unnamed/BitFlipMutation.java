/*
 * Produces a copy of a bit string solution with one randomly chosen position toggled: a 0 becomes
 * 1 and any other value becomes 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutation that flips one randomly chosen bit of a solution
 */
public class BitFlipMutation implements Mutator {
    public ScoredItem mutate(ScoredItem item) throws ArithmeticError {
        if (!(item instanceof BitStringSolution)) {
            throw new ArithmeticError(LocalizedFormats.BC);
        }

        final BitStringSolution candidate = (BitStringSolution) item;
        // The values are copied first so the candidate's own list stays unchanged, and only the
        // copy is handed to withValues.
        List<Integer> mChromosome = new ArrayList<Integer>(candidate.getValues());

        int changeIndex = RandomProvider.getRandom().nextInt(candidate.size2());
        mChromosome.set(changeIndex, candidate.getValues().get(changeIndex) == 0 ? 1 : 0);

        return candidate.withValues(mChromosome);
    }
}
