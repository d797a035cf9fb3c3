/*
 * Checks that a GridRefreshListener registered on a transactional domain recomputes the grid's
 * rows when the host package changes. It covers both a grid in that domain and a grid in another
 * domain, and checks that disposing the listener stops the refreshing.
 */
package grid.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.junit.jupiter.api.Test;

class GridRefreshListenerTest {

    boolean addHostClass(GridFixture fixture, TransactionalEditingDomain domain, String name) {
        return fixture.execute(domain, AddCommand.create(domain, fixture.host, EcorePackage.Literals.EPACKAGE__ECLASSIFIERS, fixture.hostClass(name)));
    }

    @Test
    void refreshBeforeCommitInTheGridsDomain() {
        GridFixture fixture = new GridFixture(true);
        TransactionalEditingDomain domain = (TransactionalEditingDomain) fixture.domain;
        // Class A is added without a command and before the listener exists, so no rows are built
        // for it yet.
        fixture.host.getEClassifiers().add(fixture.hostClass("A"));
        new GridRefreshListener(domain, fixture.grid);

        assertTrue(addHostClass(fixture, domain, "B"));
        // Two rows, one for A and one for B, show the refresh read the whole package, not just the
        // added class.
        assertEquals(2, fixture.grid.getRows().size());
        assertEquals(2, fixture.host.getEClassifiers().size());

        // Undo also empties the rows, so the refresh ran before the commit, inside the same
        // undoable command that added B.
        fixture.domain.getCommandStack().undo();
        assertEquals(0, fixture.grid.getRows().size());
        assertEquals(1, fixture.host.getEClassifiers().size());
    }

    @Test
    void refreshAfterCommitInAnotherDomain() {
        GridFixture fixture = new GridFixture();
        TransactionalEditingDomain domain = new TransactionalEditingDomainImpl(fixture.hostFactory);
        ResourceImpl hostResource = new ResourceImpl();
        hostResource.getContents().add(fixture.host);
        domain.getResourceSet().getResources().add(hostResource);
        GridRefreshListener listener = new GridRefreshListener(domain, fixture.grid);

        assertTrue(addHostClass(fixture, domain, "A"));
        assertEquals(1, fixture.grid.getRows().size());
        // The grid's own stack stays empty: the refresh after the commit in the host's domain
        // leaves nothing to undo in the grid's domain.
        assertTrue(fixture.domain.getCommandStack().getUndoCommand() == null);

        listener.dispose();
        assertTrue(addHostClass(fixture, domain, "B"));
        // Still one row: after dispose the listener no longer reacts to the host's changes.
        assertEquals(1, fixture.grid.getRows().size());
    }

}
