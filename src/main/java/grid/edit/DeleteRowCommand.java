/*
 * Removes one or more tuples from a grid's rows by wrapping an EMF RemoveCommand on the grid's
 * rows feature. The static create methods route through the editing domain, so the domain's item
 * providers decide which command object is built. The constructors build the command directly.
 * Either way, CommandWrapper creates the inner remove command only when the wrapper is prepared.
 */
package grid.edit;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 *
 * Deleting tuples from GridModel.
 */
public class DeleteRowCommand extends CommandWrapper implements GridCommand {

    public static Command create(EditingDomain domain, Object owner, Object value) {
        return create(domain, owner, Collections.singleton(value));
    }

    public static Command create(EditingDomain domain, Object owner, Collection<?> collection) {
        // The feature slot is left null here because createCommand below always supplies the rows
        // feature itself.
        return domain.createCommand(DeleteRowCommand.class, new CommandParameter(owner, null, collection));
    }

    public DeleteRowCommand(EditingDomain domain, EObject owner, Object value) {
        this(domain, owner, Collections.singleton(value));
    }

    public DeleteRowCommand(EditingDomain domain, EObject owner, Collection<?> collection) {
        super("DeleteRowCommand", "Delete row from grid model");
        this.domain = domain;
        this.object = owner;
        this.collection = collection;
    }

    protected EditingDomain domain;
    protected EObject object;
    protected Collection<?> collection;

    @Override
    public EditingDomain getDomain() {
        return domain;
    }

    @Override
    public EObject getObject() {
        return object;
    }

    public Collection<?> getCollection() {
        return collection;
    }

    @Override
    protected Command createCommand() {
        // Called by CommandWrapper during prepare. If any value in the collection is not currently
        // among this grid's rows, the remove command cannot execute, and so neither can this
        // wrapper.
        return RemoveCommand.create(domain, object, TablePackage.Literals.GRID__ROWS, collection);
    }
}
