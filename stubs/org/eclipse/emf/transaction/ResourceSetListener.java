/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

/**
 * Listens to the changes of a transactional editing domain's resource set.
 */
public interface ResourceSetListener {

    /**
     * Only told before the commit.
     */
    boolean isPrecommitOnly();

    /**
     * Only told after the commit.
     */
    boolean isPostcommitOnly();

    /**
     * Before the commit: the command returned runs inside the same transaction.
     */
    Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException;

    /**
     * After the commit.
     */
    void resourceSetChanged(ResourceSetChangeEvent event);

}
