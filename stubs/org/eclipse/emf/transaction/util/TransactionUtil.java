/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class TransactionUtil {

    private TransactionUtil() {
    }

    /**
     * The object's editing domain where it is transactional, else null.
     */
    public static TransactionalEditingDomain getEditingDomain(EObject eObject) {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(eObject);
        return domain instanceof TransactionalEditingDomain ? (TransactionalEditingDomain) domain : null;
    }

}
