/*
 * Builds tuple-appending commands through the editing domain: create hands the owner and
 * collection to domain.createCommand with no feature, and the constructor passes them straight to
 * InsertCommand.
 */
package grid.edit;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command that appends tuples to a grid's rows.
 */
public class AddCommand extends InsertCommand {

    public static Command create(EditingDomain domain, Object owner, Collection<?> collection) {
        return domain.createCommand(AddCommand.class, new CommandParameter(owner, null, collection));
    }

    public AddCommand(EditingDomain domain, EObject owner, Collection<?> collection) {
        super(domain, owner, collection);
    }

}
