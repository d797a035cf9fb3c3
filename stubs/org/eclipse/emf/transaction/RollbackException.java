/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction;

/**
 * Thrown by a listener before the commit to roll the whole transaction back.
 */
public class RollbackException extends Exception {

    private static final long serialVersionUID = 1L;

    public RollbackException(String message) {
        super(message);
    }

}
