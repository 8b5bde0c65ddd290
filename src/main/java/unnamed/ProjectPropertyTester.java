/*
 * Answers an Eclipse property test. test adapts the receiver to an IProject through the platform
 * adapter manager and reports what AddBuilderHandler.hasBuilder returns for it.
 */
package unnamed;

import com.allatori.iIIIIiIiIi;
import com.allatori.iiIiiIIIII;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

public class ProjectPropertyTester extends PropertyTester {

    private static final String PROPERTY_NAME = iIIIIiIiIi.IIiIIIIIIi(TextDecoder.unscramble(""));

    public ProjectPropertyTester() {
    }

    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        boolean result = false;
        // A different property name or a missing IProject adapter leaves the result false. args
        // and expectedValue are never read.
        if (iiIiiIIIII.IIiIIIIIIi(jj2000.j2k.nuL.j("")).equals(property)) {
            IProject project = (IProject) Platform.getAdapterManager().getAdapter(receiver, IProject.class);
            if (project != null) {
                result = AddBuilderHandler.hasBuilder(project);
            }
        }
        return result;
    }
}
