/*
 * Exercises the grid editing commands through the fixture's editing domain: content, inserting,
 * adding, deleting and moving rows, deleting tuple elements, and refreshing rows from the host
 * package. Undo is checked along the way. Tuples a and b use the main dataset, c the additional
 * one, and each starts with two elements.
 */
package grid.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.dalvavo.table.Element;
import net.dalvavo.table.Grid;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;
import net.dalvavo.table.VoidElement;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.junit.jupiter.api.Test;

class GridCommandsTest {

    final GridFixture fixture = new GridFixture();
    final Grid grid = fixture.grid;
    final Tuple a = GridFixture.tuple(fixture.dataset, fixture.hostClass("A"), null);
    final Tuple b = GridFixture.tuple(fixture.dataset, fixture.hostClass("B"), null);
    final Tuple c = GridFixture.tuple(fixture.additional, fixture.hostClass("C"), null);

    @Test
    void gridContentIsItsRows() {
        grid.getRows().addAll(List.of(a, b));
        Object provider = fixture.factory.adapt(grid, IStructuredItemContentProvider.class);
        assertTrue(provider instanceof GridCommandFactory);
        // The grid's item provider is GridCommandFactory, and both its elements and its children
        // are exactly the rows in order.
        assertEquals(List.of(a, b), ((IStructuredItemContentProvider) provider).getElements(grid));
        assertEquals(List.of(a, b), ((IEditingDomainItemProvider) provider).getChildren(grid));
    }

    @Test
    void insertRowsAtIndex() {
        grid.getRows().add(c);
        assertTrue(fixture.execute(InsertCommand.create(fixture.domain, grid, List.of(a, b), 0)));
        assertEquals(List.of(a, b, c), grid.getRows());

        // Row 2 is now c, so the new tuple takes c's additional dataset; it has two elements, the
        // first a VoidElement.
        Tuple atRow = InsertCommand.newTuple(grid, 2);
        assertSame(fixture.additional, atRow.getDataset());
        assertEquals(2, atRow.getElements().size());
        assertTrue(atRow.getElements().get(0) instanceof VoidElement);
        // Index -1 yields a tuple of the main dataset.
        assertSame(fixture.dataset, InsertCommand.newTuple(grid, -1).getDataset());
    }

    @Test
    void addRowsGivesTheirObjectsAPlace() {
        grid.getRows().add(c);
        EClass homeless = (EClass) a.getElements().get(0).getObject();
        // a's class has no resource beforehand. AddCommand appends a after c and places the class
        // in the fixture's resource, and undo reverses both.
        assertTrue(fixture.execute(AddCommand.create(fixture.domain, grid, List.of(a))));
        assertEquals(List.of(c, a), grid.getRows());
        assertSame(fixture.resource, homeless.eResource());

        fixture.domain.getCommandStack().undo();
        assertEquals(List.of(c), grid.getRows());
        assertEquals(null, homeless.eResource());
    }

    @Test
    void domainCommandNeedsAResourceOnlyForHomelessObjects() {
        EClass placed = fixture.hostClass("Placed");
        fixture.host.getEClassifiers().add(placed);
        // A class already inside the host package needs no domain work, so the factory returns the
        // shared IdentityCommand.
        assertSame(IdentityCommand.INSTANCE, DomainCommandFactory.create(fixture.domain, List.of(placed)));
        AdapterFactoryEditingDomain empty = new AdapterFactoryEditingDomain(fixture.factory, new BasicCommandStack());
        // A homeless class in a domain with no resources has nowhere to go, so the command cannot
        // execute.
        assertFalse(DomainCommandFactory.create(empty, List.of(fixture.hostClass("Homeless"))).canExecute());
    }

    @Test
    void deleteRowsWhereverTheyStand() {
        grid.getRows().addAll(List.of(a, b, c));
        // The rows to delete are given out of order, c before a, and both are still removed.
        assertTrue(fixture.execute(DeleteRowCommand.create(fixture.domain, grid, List.of(c, a))));
        assertEquals(List.of(b), grid.getRows());
    }

    @Test
    void deleteTupleElement() {
        grid.getRows().addAll(List.of(a, b));
        Element first = a.getElements().get(0);
        // Index 0 is removed from every listed tuple, leaving a and b with one element each and a
        // without its original first element.
        assertTrue(fixture.execute(DeleteTupleElementCommand.create(fixture.domain, grid, List.of(a, b), 0)));
        assertEquals(1, a.getElements().size());
        assertEquals(1, b.getElements().size());
        assertFalse(a.getElements().contains(first));

        // After that delete, a only has index 0, so index 1 is out of range; an empty tuple list
        // also cannot execute.
        assertFalse(DeleteTupleElementCommand.create(fixture.domain, grid, List.of(a), 1).canExecute());
        assertFalse(DeleteTupleElementCommand.create(fixture.domain, grid, List.of(), 0).canExecute());
    }

    @Test
    void moveRow() {
        grid.getRows().addAll(List.of(a, b, c));
        assertTrue(fixture.execute(MoveCommand.create(fixture.domain, grid, TablePackage.Literals.GRID__ROWS, c, 0)));
        assertEquals(List.of(c, a, b), grid.getRows());
    }

    @Test
    void refreshFollowsTheTupleSource() {
        EClass kept = fixture.hostClass("Kept");
        EClass gone = fixture.hostClass("Gone");
        fixture.host.getEClassifiers().addAll(List.of(kept, gone));
        // With the host holding Kept and Gone, refresh builds two rows and two additional rows;
        // the first row shows Kept, and the additional ones use the additional dataset.
        assertTrue(fixture.execute(RefreshGridCommand.create(fixture.domain, grid)));
        assertEquals(2, grid.getRows().size());
        assertEquals(2, grid.getAdditionalRows().size());
        Tuple keptRow = grid.getRows().get(0);
        assertSame(kept, keptRow.getElements().get(0).getObject());
        assertSame(fixture.additional, grid.getAdditionalRows().get(0).getDataset());
        // Nothing has changed since then, so a second refresh cannot execute.
        assertFalse(RefreshGridCommand.create(fixture.domain, grid).canExecute());

        EClass added = fixture.hostClass("Added");
        fixture.host.getEClassifiers().remove(gone);
        fixture.host.getEClassifiers().add(0, added);
        List<Tuple> before = List.copyOf(grid.getRows());
        // After Gone leaves and Added is put first, refresh yields Added at row 0 and reuses the
        // very tuple that showed Kept at row 1.
        assertTrue(fixture.execute(RefreshGridCommand.create(fixture.domain, grid)));
        assertEquals(2, grid.getRows().size());
        assertSame(added, grid.getRows().get(0).getElements().get(0).getObject());
        assertSame(keptRow, grid.getRows().get(1));

        fixture.domain.getCommandStack().undo();
        // Undo restores the earlier row list, tuple for tuple.
        assertEquals(before, grid.getRows());

        // Given a freshly created table, the refresh cannot execute.
        assertFalse(RefreshGridCommand.create(fixture.domain, grid, GridFixture.TABLE.createTable()).canExecute());
    }

}
