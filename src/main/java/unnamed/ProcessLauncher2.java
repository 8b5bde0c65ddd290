package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public abstract
class ProcessLauncher2
implements LauncherConfig
{
    public Process start(
        
        CommandLine command_line,
        Map<String, String> environment
        
    ) throws IOException
    {
        String[] env =
            EnvironmentUtil.toEnvArray(environment);
        
        String[] cmdarray =
            command_line.getCommandArray();
        
        // When env is non-null, Runtime.exec gives the child only those variables; the child's
        // working directory is this process's own.
        Process process_handle =
            Runtime.getRuntime().exec(cmdarray, env);
        
        return process_handle;
    }
    
    public abstract Process startInDirectory(
        
        CommandLine command_line,
        Map<String, String> environment,
        
        File working_directory
    
    ) throws IOException;
    
    /**
     * Any status other than 0 counts, negative ones included: -1 gives true, 0 gives false.
     */
    public boolean isNonZero(int exit_status)
    {
        if (exit_status != 0)
        {
            return true;
        }
        
        return false;
    }
}
