/*
 * Keeps a grid's rows in line with its table by running a RefreshGridCommand whenever a
 * transactional editing domain's resource set changes. When the grid belongs to that same domain,
 * the listener works only before commit and returns the refresh as a trigger command, so the
 * refresh runs inside the committing transaction. Otherwise it works only after commit and
 * executes the refresh itself. It registers itself on construction and must be disposed to
 * unregister.
 */
package grid.edit;

import java.util.Objects;

import net.dalvavo.table.Grid;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 *
 * Refresh grid when the resource set changes
 *
 */

public class GridRefreshListener extends ResourceSetListenerImpl implements IDisposable {

    protected final TransactionalEditingDomain transactionDomain;
    protected final Grid grid;

    public GridRefreshListener(TransactionalEditingDomain domain, Grid grid) {
        this.transactionDomain = Objects.requireNonNull(domain, "domain");
        this.grid = Objects.requireNonNull(grid, "grid");
        domain.addResourceSetListener(this);
    }

    @Override
    public void dispose() {
        if (transactionDomain != null) {
            transactionDomain.removeResourceSetListener(this);
        }
    }

    @Override
    public boolean isPrecommitOnly() {
        // The two flags are exact opposites, so each evaluation selects exactly one of the two
        // callbacks below.
        return TransactionUtil.getEditingDomain(grid) == transactionDomain;
    }

    @Override
    public boolean isPostcommitOnly() {
        return TransactionUtil.getEditingDomain(grid) != transactionDomain;
    }

    @Override
    public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
        Command refreshCommand = createRefreshCommand();
        // An unexecutable refresh is disposed and null is returned, which contributes no trigger
        // command.
        if (refreshCommand.canExecute()) {
            return refreshCommand;
        }
        refreshCommand.dispose();
        return null;
    }

    @Override
    public void resourceSetChanged(ResourceSetChangeEvent event) {
        Command refreshCommand = createRefreshCommand();
        if (refreshCommand.canExecute()) {
            refreshCommand.execute();
        }
        // The command is disposed even after executing, so nothing is kept for undo.
        refreshCommand.dispose();
    }

    protected Command createRefreshCommand() {
        // The command uses whatever editing domain is found for the grid, which in the postcommit
        // case is not transactionDomain.
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(grid);
        return new RefreshGridCommand(domain, grid);
    }
}
