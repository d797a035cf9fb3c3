/*
 * Rebuilds a grid's rows from the tuples its table currently yields, as one compound command.
 * prepare picks the table and adapts it to a TupleSource through the domain's adapter factory. It
 * then appends up to three parts: a SetCommand when the grid must point at a different table, and
 * one synchronizing command each for the main rows and the additional rows. Each row list is
 * filled outright when it is empty; otherwise it is merged using the source's own tuple
 * equivalence.
 */
package grid.edit;

import com.google.common.base.Equivalence;
import com.google.common.collect.Lists;

import java.util.List;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Table;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 *
 * Refresh the tuples of grid model from its table
 *
 */

public class RefreshGridCommand extends CompoundCommand implements GridCommand {

    public static Command create(EditingDomain domain, Grid owner) {
        // Uses the grid's current table, so the resulting command refreshes the rows without
        // switching tables.
        return create(domain, owner, owner.getTable());
    }

    public static Command create(EditingDomain domain, Grid owner, Table table) {
        CommandParameter param = new CommandParameter(owner, null, table);
        return domain.createCommand(RefreshGridCommand.class, param);
    }

    public RefreshGridCommand(EditingDomain domain, EObject owner) {
        this(domain, owner, null);
    }

    public RefreshGridCommand(EditingDomain domain, EObject owner, Object value) {
        super("RefreshGridCommand", "Refresh the grid model with re-executing queries");
        this.domain = domain;
        this.object = owner;
        this.value = value;
    }

    protected void populate(Grid grid, Table table, TupleSource source) {
        if (grid.getTable() != table) {
            append(new SetCommand(domain, grid, TablePackage.Literals.GRID__TABLE, table));
        }
        EList<Tuple> rows = grid.getRows();
        EList<Tuple> additionalRows = grid.getAdditionalRows();
        // Tuples come from the table passed in, not from grid.getTable(), because the SetCommand
        // above has only been appended, not executed, at prepare time.
        synchronize(rows, table, table.getDatasets(), source);
        synchronize(additionalRows, table, table.getAdditionalDatasets(), source);
    }

    protected EditingDomain domain;
    protected EObject object;
    protected Object value;

    @Override
    public EditingDomain getDomain() {
        return domain;
    }

    @Override
    public EObject getObject() {
        return object;
    }

    public Object getValue() {
        return value;
    }

    @Override
    protected boolean prepare() {
        if (domain == null || !(object instanceof Grid)) {
            return false;
        }
        Grid grid = (Grid) object;
        // A value that is not a Table, including the null from the two-argument constructor, falls
        // back to the grid's own table.
        Table table = value instanceof Table ? (Table) value : grid.getTable();
        if (table == null) {
            return false;
        }

        AdapterFactory factory = DomainUtil.getAdapterFactory(domain);
        TupleSource source = (TupleSource) DomainUtil.adapt(factory, table, TupleSource.class);
        // Without a TupleSource adapter the table cannot produce tuples, so the command is
        // unexecutable.
        if (source == null) {
            return false;
        }

        populate(grid, table, source);
        // super.prepare returns false when nothing was appended, for example when both
        // synchronizing commands were unexecutable and no SetCommand was needed.
        return super.prepare();
    }

    protected void synchronize(EList<Tuple> target, Table table, List<Dataset> inputs, TupleSource source) {
        Iterable<Tuple> tuples = source.createTuples(table, inputs);
        if (target.isEmpty()) {
            // simply add without any checking
            appendIfCanExecute(new AddCommand(domain, target, Lists.newArrayList(tuples)));
        } else {
            Equivalence<Tuple> equivTest = source.getTupleEquivalence(table);
            // Overrides ReplaceTuplesCommand's equals hook with the source's equivalence, so the
            // table's tuple source decides which existing and new tuples count as the same row.
            appendIfCanExecute(new ReplaceTuplesCommand(domain, target, tuples) {
                @Override
                protected boolean equals(Object left, Object right) {
                    return equivTest.equivalent((Tuple) left, (Tuple) right);
                }
            });
        }
    }

}
