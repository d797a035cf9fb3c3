package grid.edit;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 *
 * Commands operating on a grid implement this interface
 *
 */

public interface GridCommand extends Command {

	/**
	 * The editing domain the command runs in and the object it acts on.
	 */
	public EditingDomain getDomain();
	public EObject getObject();

}
