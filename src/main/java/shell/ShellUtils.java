package shell;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs shell commands and looks for binaries on PATH.
 */
public class ShellUtils {

    /**
     * Runs command through sh with its standard input closed, so that an interactive command
     * such as su ends at once. Gives the lines of its standard output, or an empty list when it
     * cannot run.
     */
    public static List<String> run(String command) {
        List<String> lines = new ArrayList<>();
        try {
            Process process = new ProcessBuilder("sh", "-c", command)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            process.getOutputStream().close();
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
            process.waitFor();
        } catch (IOException e) {
            lines.clear();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return lines;
    }

    /**
     * Gives the full path of each directory on PATH that holds a file named name, in PATH order.
     */
    public static List<String> findBinary(String name) {
        List<String> dirs = new ArrayList<>();
        String path = System.getenv("PATH");
        if (path == null) return dirs;
        for (String dir : path.split(File.pathSeparator)) {
            if (!dir.isEmpty() && new File(dir, name).isFile()) {
                dirs.add(new File(dir).getAbsolutePath());
            }
        }
        return dirs;
    }
}
