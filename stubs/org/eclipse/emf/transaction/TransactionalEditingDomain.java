/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An editing domain whose command stack runs each command as a transaction and tells its
 * listeners of the changes.
 */
public interface TransactionalEditingDomain extends EditingDomain {

    void addResourceSetListener(ResourceSetListener listener);

    void removeResourceSetListener(ResourceSetListener listener);

}
