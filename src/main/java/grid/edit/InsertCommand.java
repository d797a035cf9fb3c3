/*
 * Adds tuples to a grid's rows at an optional position by wrapping an EMF AddCommand on the rows
 * feature. Overloads without an index default to CommandParameter.NO_INDEX, which appends at the
 * end. Overloads taking one value wrap it in a singleton collection. The static create methods let
 * the editing domain build the command from a CommandParameter. newTuple builds a blank row that
 * is ready to insert.
 */
package grid.edit;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.table.Grid;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;

public class InsertCommand extends CommandWrapper implements GridCommand {

    public static Command create(EditingDomain domain, Object owner, Object value) {
		// The feature slot stays null; createCommand below always targets the rows feature.
		return create(domain, owner, Collections.singleton(value), CommandParameter.NO_INDEX);
	}

    public static Command create(EditingDomain domain, Object owner, Object value, int index) {
		return create(domain, owner, Collections.singleton(value), index);
	}

    public static Command create(EditingDomain domain, Object owner, Collection<?> collection) {
		return create(domain, owner, collection, CommandParameter.NO_INDEX);
	}

    public static Command create(EditingDomain domain, Object owner, Collection<?> collection, int index) {
		return domain.createCommand(InsertCommand.class,
				new CommandParameter(owner, null, collection, index));
	}

    public InsertCommand(EditingDomain domain, EObject owner, Object value) {
		this(domain, owner, Collections.singleton(value), CommandParameter.NO_INDEX);
	}

    public InsertCommand(EditingDomain domain, EObject owner, Object value, int index) {
		this(domain, owner, Collections.singleton(value), index);
	}

    public InsertCommand(EditingDomain domain, EObject owner, Collection<?> collection) {
		this(domain, owner, collection, CommandParameter.NO_INDEX);
	}

    public InsertCommand(EditingDomain domain, EObject owner, Collection<?> collection, int index) {
		super("AddRowCommand", "Add new row to grid model");
		this.domain = domain;
		this.object = owner;
		this.collection = collection;
		this.index = index;
	}

    public static Tuple newTuple(Grid grid, int index) {
		Tuple tuple = TableFactory.eINSTANCE.createTuple();
		EList<Tuple> tuples = grid.getRows();
		// An index in range copies the dataset of the row currently at that position. A negative
		// index such as NO_INDEX, or one at or past the end, falls back to the table's first
		// dataset, or to null when the table has none.
		if (index >= 0 && index < tuples.size()) {
			tuple.setDataset(tuples.get(index).getDataset());
		} else {
            tuple.setDataset(Iterables.getFirst(grid.getTable().getDatasets(), null));
		}

		// ensure one tuple element per column
		int columns = grid.getTable().getColumns().size();
		EList elements = tuple.getElements();
		// This only pads and never trims. Example: with 3 columns, a fresh tuple holding 0
		// elements gets 3 void elements, and a tuple already holding more than 3 keeps them all.
		while (elements.size() < columns) {
			elements.add(TableFactory.eINSTANCE.createVoidElement());
		}
		return tuple;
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
    protected Command createCommand() {
        // Run by CommandWrapper on prepare. With NO_INDEX the collection is appended after the
        // existing rows.
        return AddCommand.create(domain, object, TablePackage.Literals.GRID__ROWS, collection, index);
    }

}
