/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

/**
 * A listener told both before and after the commit, that triggers nothing and does nothing.
 */
public class ResourceSetListenerImpl implements ResourceSetListener {

    /**
     * Unlike EMF Transaction, no default filter drops touch notifications.
     */
    @Override
    public boolean isPrecommitOnly() {
        return false;
    }

    @Override
    public boolean isPostcommitOnly() {
        return false;
    }

    @Override
    public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
        return null;
    }

    @Override
    public void resourceSetChanged(ResourceSetChangeEvent event) {
    }

}
