package grid.edit;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;

/**
 * Chains commands, leaving out a second command that does nothing.
 */
public final class CommandCombiner {

    private CommandCombiner() {
    }

    public static Command combine(Command first, Command second) {
        // Only the shared IdentityCommand.INSTANCE is left out; any other command is chained.
        return second == IdentityCommand.INSTANCE ? first : first.chain(second);
    }

}
