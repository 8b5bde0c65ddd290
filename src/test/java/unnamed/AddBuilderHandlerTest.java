/*
 * Checks AddBuilderHandler.hasBuilder on projects made of dynamic proxies instead of a running
 * workbench. Each proxy answers only the one method the check reads and returns null for any other
 * call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.junit.jupiter.api.Test;

class AddBuilderHandlerTest {

    /** A project, as Eclipse hands it in, whose build spec names the given builders. */
    private static IProject project(String... builders) {
        ICommand[] commands = new ICommand[builders.length];
        for (int i = 0; i < builders.length; i++) {
            String name = builders[i];
            // The loop copies each builder name into its own local, so every command proxy returns
            // its own name from getBuilderName. The description and project proxies answer only
            // getBuildSpec and getDescription, so any other call the handler makes gets null.
            commands[i] = (ICommand) Proxy.newProxyInstance(ICommand.class.getClassLoader(), new Class<?>[] {ICommand.class},
                    (p, m, a) -> m.getName().equals("getBuilderName") ? name : null);
        }
        IProjectDescription description = (IProjectDescription) Proxy.newProxyInstance(IProjectDescription.class.getClassLoader(),
                new Class<?>[] {IProjectDescription.class}, (p, m, a) -> m.getName().equals("getBuildSpec") ? commands : null);
        return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] {IProject.class},
                (p, m, a) -> m.getName().equals("getDescription") ? description : null);
    }

    @Test
    void findsTheBuilderInTheProjectsBuildSpec() {
        // the builder's name is a hidden string, empty here; Eclipse's platform itself is not started
        assertTrue(AddBuilderHandler.hasBuilder(project("other", "")));
        // A build spec without the handler's builder must give false.
        assertFalse(AddBuilderHandler.hasBuilder(project("other")));
    }
}
