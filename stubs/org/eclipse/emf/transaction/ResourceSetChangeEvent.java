/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction;

import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

/**
 * The changes that one transaction made to a resource set.
 */
public class ResourceSetChangeEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final transient List<Notification> notifications;

    public ResourceSetChangeEvent(TransactionalEditingDomain source, List<Notification> notifications) {
        super(source);
        this.notifications = notifications;
    }

    public TransactionalEditingDomain getEditingDomain() {
        return (TransactionalEditingDomain) getSource();
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

}
