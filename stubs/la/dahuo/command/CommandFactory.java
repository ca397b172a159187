// Replacement for the command library la.dahuo.command, served nowhere here.
package la.dahuo.command;

import java.util.Map;

/** Builds a command from the parameters that the page sent with it. */
public interface CommandFactory {
    Command create(Map<String, Object> param);
}
