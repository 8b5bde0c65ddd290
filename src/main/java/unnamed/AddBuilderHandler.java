/*
 * Command handler that adds a builder command to the project selected in the workbench.
 * getSelectedProject supplies the project, and execute stops early if there is none or if
 * hasBuilder finds a command whose name equals the one from IIiiIIIiiI. Otherwise execute builds a
 * new command, inserts it into a copy of the build spec, and writes the description back to the
 * project. A CoreException is printed and not rethrown, so the handler always returns null.
 */
package unnamed;

import com.allatori.IIiiIIIiiI;
import com.allatori.iIiiiiiiIi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddBuilderHandler extends AbstractHandler implements IHandler {
    /**
     * Gets the selected project.
     * 
     * @param event
     *            the execution event.
     * @return the selected project or null.
     */
    public static IProject getSelectedProject(ExecutionEvent event) {
        // Stays null unless the selection is structured and its first element adapts to IProject,
        // so callers must check for null.
        IProject project = null;
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        if (selection instanceof IStructuredSelection) {
            Object element = ((IStructuredSelection) selection).getFirstElement();
            // The adapter manager returns null when the element has no IProject adapter, and that
            // null passes through the cast unchanged.
            project = (IProject) Platform.getAdapterManager().getAdapter(element, IProject.class);
        }
        return project;
    }

    public Object execute(ExecutionEvent event) {
        IProject project = getSelectedProject(event);
        if (project != null) {
            try {
                if (!hasBuilder(project)) {
                    IProjectDescription description = project.getDescription();
                    ICommand command = description.newCommand();
                    String name = IIiiIIIiiI.IIiIIIIIIi(TextException.decode(""));
                    command.setBuilderName(name);
                    List<ICommand> commands = new ArrayList<ICommand>();
                    commands.addAll(Arrays.asList(description.getBuildSpec()));
                    // insert right after the matching builder, or at the end if there is none
                    int i = 0;
                    for (ICommand c : commands) {
                        // The index is incremented before the name check, so a match at position k
                        // leaves i at k + 1. For example, in [A, B, C] a match on B gives i = 2.
                        i++;
                        if (iIiiiiiiIi.IIiIIIIIIi(SeparatorTextLookup.decode("")).equals(c.getBuilderName())) {
                            break;
                        }
                    }
                    // If nothing matched, i equals the list size and the add appends. An empty
                    // build spec gives i = 0.
                    commands.add(i, command);
                    description.setBuildSpec((ICommand[]) commands.toArray(new ICommand[commands.size()]));
                    // The project keeps its old build spec until this call stores the edited
                    // description; the null argument passes no progress monitor.
                    project.setDescription(description, null);
                }
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final boolean hasBuilder(IProject project) {
        try {
            for (ICommand command : project.getDescription().getBuildSpec()) {
                if (IIiiIIIiiI.IIiIIIIIIi(SeparatorTextLookup.decode("")).equals(command.getBuilderName())) {
                    return true;
                }
            }
        } catch (CoreException e) {
        }
        // Also reached when the description cannot be read, so a read failure counts as having no
        // builder.
        return false;
    }
}
