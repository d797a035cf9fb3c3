/*
 * Removes the element at one index from each of several tuples, as one undoable compound command.
 * On prepare it builds one removal command per tuple through CellDescriptors, passing the tuple's
 * own dataset. It appends these commands in the collection's iteration order. The compound can
 * execute only if every appended part can. The static create methods let the editing domain
 * construct the command from a CommandParameter that carries the index.
 */
package grid.edit;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 *
 * Deleting tuple elements from Tuple
 *
 */
public class DeleteTupleElementCommand extends CompoundCommand implements GridCommand {

    public static Command create(EditingDomain domain, Object owner, Object value, int index) {
        return create(domain, owner, Collections.singleton(value), index);
    }

    public static Command create(EditingDomain domain, Object owner, Collection<?> collection, int index) {
        // The index rides in the CommandParameter next to owner and collection, while the feature
        // slot stays null.
        return domain.createCommand(DeleteTupleElementCommand.class,
                new CommandParameter(owner, null, collection, index));
    }

    public DeleteTupleElementCommand(EditingDomain domain, EObject owner, Object value, int index) {
        this(domain, owner, Collections.singleton(value), index);
    }

    public DeleteTupleElementCommand(EditingDomain domain, EObject owner, Collection<?> collection, int index) {
        super("DeleteTupleElementCommand", "Delete tuple element model");
        this.domain = domain;
        this.object = owner;
        this.collection = collection;
        this.index = index;
    }

    protected EditingDomain domain;
    protected EObject object;
    protected Collection<?> collection;
    protected int index;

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

    public int getIndex() {
        return index;
    }

    @Override
    protected boolean prepare() {
        // A null or empty selection makes the command unexecutable instead of preparing an empty
        // compound.
        if (collection == null || collection.isEmpty()) {
            return false;
        }
        AdapterFactory factory = DomainUtil.getAdapterFactory(domain);
        // Values that are not Tuples are skipped silently. Example: for two tuples and index 2,
        // two removal commands are appended, each dropping position 2 of its own tuple.
        for (Tuple tuple : Iterables.filter(collection, Tuple.class)) {
            Dataset dataset = tuple.getDataset();
            Command elements = CellDescriptors.createRemoveElementCommand(factory, domain, dataset, tuple, index);
            append(elements);
        }
        // If no Tuple was found, nothing was appended, and CompoundCommand's prepare returns false
        // for an empty command list.
        return super.prepare();
    }

}
