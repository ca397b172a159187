// Replacement for the command library la.dahuo.command, served nowhere here.
package la.dahuo.command;

/** A command sent by a web page, built by its {@link CommandFactory}. */
public abstract class Command {
    public abstract void execute();
}
