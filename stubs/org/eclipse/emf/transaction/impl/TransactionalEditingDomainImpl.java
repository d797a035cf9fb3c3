/*
 * Stand-in for EMF Transaction, which runs only inside an OSGi framework: the members that this
 * library calls, written for a plain JVM. It is left out of the jar.
 */
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * An editing domain whose command stack runs each command as a transaction: the resource set's
 * notifications are recorded while the command executes; listeners told before the commit may
 * return commands that run in the same undoable command, or roll it all back; then the listeners
 * told after the commit get the same event.
 */
public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements TransactionalEditingDomain {

    protected final List<ResourceSetListener> listeners = new CopyOnWriteArrayList<>();

    public TransactionalEditingDomainImpl(AdapterFactory adapterFactory) {
        super(adapterFactory, null);
        commandStack = new BasicCommandStack() {
            @Override
            public void execute(Command command) {
                super.execute(command == null ? null : new TransactionCommand(command));
            }
        };
    }

    @Override
    public void addResourceSetListener(ResourceSetListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeResourceSetListener(ResourceSetListener listener) {
        listeners.remove(listener);
    }

    /**
     * A command with the commands that the listeners trigger before the commit.
     */
    protected class TransactionCommand extends CompoundCommand {

        protected TransactionCommand(Command command) {
            super(command.getLabel(), command.getDescription());
            append(command);
        }

        @Override
        public void execute() {
            List<Notification> notifications = new ArrayList<>();
            EContentAdapter recorder = new EContentAdapter() {
                @Override
                public void notifyChanged(Notification notification) {
                    super.notifyChanged(notification);
                    notifications.add(notification);
                }
            };
            // Unlike EMF Transaction, changes made outside a command are not refused, and
            // listeners never hear of them.
            resourceSet.eAdapters().add(recorder);
            ResourceSetChangeEvent event = new ResourceSetChangeEvent(TransactionalEditingDomainImpl.this, notifications);
            try {
                super.execute();
                for (ResourceSetListener listener : listeners) {
                    if (!listener.isPostcommitOnly()) {
                        Command trigger = listener.transactionAboutToCommit(event);
                        if (trigger != null) {
                            // Unlike EMF Transaction, listeners are not called again for the
                            // changes a trigger makes.
                            appendAndExecute(trigger);
                        }
                    }
                }
            } catch (RollbackException exception) {
                undo();
                throw new AbortExecutionException(exception);
            } finally {
                resourceSet.eAdapters().remove(recorder);
            }
            for (ResourceSetListener listener : listeners) {
                if (!listener.isPrecommitOnly()) {
                    listener.resourceSetChanged(event);
                }
            }
        }
    }

}
