/*
 * Keeps, for a Grid tree, an identity index from each referenced EObject to the Elements pointing
 * at it. It uses that index to turn viewer notifications about those objects into refreshes of the
 * affected rows or of the whole grid. The adapter follows containment only through Tuple and
 * Element nodes. It registers each Element's object as that element is adapted, unregisters it on
 * removal and re-registers it when the element's object feature is set or unset. attachListener
 * installs or reuses the single adapter on the grid, then hooks a NotifierListener to an
 * item-provider change notifier. Notifications the listener fires back into that notifier re-enter
 * the same listener, so row refreshes guard against looping.
 */
package grid.edit;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dalvavo.table.Element;
import net.dalvavo.table.Grid;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ElementNotifyAdapter extends EContentAdapter {
	/**
	 * Keys compare by identity, not equals, so two equal but distinct objects keep separate
	 * element sets; an entry exists only while its set is non-empty.
	 */
	protected final Map<Object, Set<Element>> elementsByObject = Maps.newIdentityHashMap();

	/**
	 * The grid gets at most one adapter, shared by every listener attached to it; the returned
	 * handle only removes the listener, leaving the adapter and its index in place.
	 */
	public static IDisposable attachListener(Grid grid, IChangeNotifier notifier) {
		return ElementNotifyAdapter.getOrCreateAdapter(grid, true).new NotifierListener(notifier);
	}

	public static ElementNotifyAdapter findAdapter(EObject element) {
		return getOrCreateAdapter(element, false);
	}

	/**
	 * Lookup goes through isAdapterForType, so an existing instance is reused; with create false a
	 * missing adapter gives null rather than a new one.
	 */
	public static ElementNotifyAdapter getOrCreateAdapter(EObject element, boolean create) {
		EList<Adapter> adapters = element.eAdapters();
		Adapter adapter = EcoreUtil.getAdapter(adapters, ElementNotifyAdapter.class);
		if (adapter instanceof ElementNotifyAdapter) {
			return (ElementNotifyAdapter) adapter;
		}
		if (create) {
			ElementNotifyAdapter newAdapter = new ElementNotifyAdapter();
			adapters.add(newAdapter);
			return newAdapter;
		}
		return null;
	}

	/**
	 * Returns a read-only view of the live set, or an empty set for an object no element refers
	 * to; lookup is by identity.
	 */
	public Collection<Element> getElements(Object object) {
		Set<Element> set = this.elementsByObject.get(object);
		return (set != null) ? Collections.unmodifiableSet(set) : Collections.emptySet();
	}

	/**
	 * Matching only this exact class token lets EcoreUtil.getAdapter single out this adapter among
	 * others on the same object.
	 */
	@Override
	public boolean isAdapterForType(Object type) {
		return type == ElementNotifyAdapter.class;
	}

	/**
	 * Other notifier types are never adapted, so their contents are neither watched nor indexed;
	 * adding the adapter to a Tuple or Element makes EContentAdapter descend into that node's
	 * children in turn.
	 */
	@Override
	protected void addAdapter(Notifier notifier) {
		if (notifier instanceof Tuple) {
			super.addAdapter(notifier); // for children
		} else if (notifier instanceof Element) {
			super.addAdapter(notifier); // for children

			// keep track of element-to-object relation
			Element element = (Element) notifier;
			EObject object = element.getObject();
			if (object != null) {
				registerElement(element, object);
			}
		}
	}

	/**
	 * Unregistration uses the element's current object, which matches the key as long as selfAdapt
	 * has kept the index in step with every change of that feature.
	 */
	@Override
	protected void removeAdapter(Notifier notifier) {
		super.removeAdapter(notifier);

		// unregister a element-object pair
		if (notifier instanceof Element) {
			Element element = (Element) notifier;
			EObject object = element.getObject();
			if (object != null) {
				unregisterElement(element, object);
			}
		}
	}

	/**
	 * super handles containment changes first, adapting added children and releasing removed ones.
	 * Touch notifications carry no real change and are ignored. When an element's object goes from
	 * A to B, A's set loses the element (A's entry is dropped if that empties it) and B's set
	 * gains it; a null side is skipped.
	 */
	@Override
	protected void selfAdapt(Notification original) {
		super.selfAdapt(original);

		final Object notifier = original.getNotifier();
		if (original.isTouch() || !(notifier instanceof Element)) {
			return;
		}

		switch (original.getFeatureID(Element.class)) {
		case 0: // the element's referenced object
			switch (original.getEventType()) {
			case Notification.SET:
			case Notification.UNSET:
				Element element = (Element) notifier;
				Object oldObj = original.getOldValue();
				if (oldObj instanceof EObject) {
					unregisterElement(element, (EObject) oldObj);
				}
				Object newObj = original.getNewValue();
				if (newObj instanceof EObject) {
					registerElement(element, (EObject) newObj);
				}
				break;
			}
		}
	}

	/**
	 * The identity set keeps one entry per element even if the element is registered twice for the
	 * same object.
	 */
	protected void registerElement(Element element, EObject object) {
		elementsByObject.computeIfAbsent(object, obj -> Sets.newIdentityHashSet()).add(element);
	}

	/**
	 * The entry is removed only when this call actually took the element out and left the set
	 * empty, so lookups for unused objects return null.
	 */
	protected void unregisterElement(Element element, EObject object) {
		Set<Element> set = elementsByObject.get(object);
		if (set != null && set.remove(element) && set.isEmpty()) {
			elementsByObject.remove(object);
		}
	}

	/**
	 * Bridges viewer notifications from an item-provider notifier into extra notifications for the
	 * tuples and grid affected; it is registered with the notifier as soon as it is constructed.
	 */
	class NotifierListener implements IDisposable, INotifyChangedListener {
		final IChangeNotifier notifier;

		NotifierListener(IChangeNotifier notifier) {
			notifier.addListener(this);
			this.notifier = notifier;
		}

		@Override
		public void dispose() {
			this.notifier.removeListener(this);
		}

		/**
		 * One notification may be both a label update and a content refresh, in which case both
		 * handlers run.
		 */
		@Override
		public void notifyChanged(Notification notification) {
			if (notification instanceof IViewerNotification) {
				IViewerNotification n = (IViewerNotification) notification;
				if (n.isLabelUpdate()) {
					handleLabelUpdate(n);
				}
				if (n.isContentRefresh()) {
					handleContentRefresh(n);
				}
			}
		}

		/**
		 * An object that is neither a Tuple nor an Element is mapped through the index to every
		 * element referring to it.
		 */
		protected void handleLabelUpdate(IViewerNotification notification) {
			Object element = notification.getElement();
			if (element instanceof Tuple) {
				notifyTuple(this.notifier, notification, (Tuple) element);

			} else if (element instanceof Element) {
				notifyElement(this.notifier, notification, (Element) element);

			} else {
				notifyElementsOf(this.notifier, notification, element);
			}
		}

		/**
		 * For REMOVE the old value is the single removed object, for REMOVE_MANY it is a list of
		 * them; other event types cause no work here.
		 */
		protected void handleContentRefresh(IViewerNotification notification) {
			switch (notification.getEventType()) {
			case Notification.REMOVE:
				notifyElementsOf(this.notifier, notification, notification.getOldValue());
				break;
			case Notification.REMOVE_MANY:
				for (Object node : (List<?>) notification.getOldValue()) {
					notifyElementsOf(this.notifier, notification, node);
				}
				break;
			}
		}
	}

	protected void notifyElementsOf(IChangeNotifier notifier, IViewerNotification notification, Object object) {
		Set<Element> elements = elementsByObject.get(object);
		if (elements != null) {
			// Iterates over a copy because clearing an element's object fires a notification that
			// selfAdapt turns into unregisterElement, which would change this same set mid-loop.
			for (Element element : Lists.newArrayList(elements)) {
				switch (notification.getEventType()) {
				case Notification.REMOVE:
				case Notification.REMOVE_MANY:
					// On either removal kind, an element still pointing at the removed object is
					// detached before its row is refreshed.
					if (element.getObject() == object) {
						element.setObject(null);
					}
				}
				notifyElement(notifier, notification, element);
			}
		}
	}

	/**
	 * Elements not placed in a tuple produce no notification.
	 */
	protected void notifyElement(IChangeNotifier notifier, IViewerNotification notification, Element element) {
		Tuple node = element.getTuple();
		if (node != null) {
			notifyTuple(notifier, notification, node);
		}
	}

	/**
	 * A row change touches only that row, while a column change can alter a cell in every row, so
	 * it escalates to the whole grid; tuples held by any other feature are ignored.
	 */
	protected void notifyTuple(IChangeNotifier notifier, IViewerNotification notification, Tuple node) {
		EReference feature = node.eContainmentFeature();
		if (feature == TablePackage.Literals.GRID__ROWS) {
			notifyTupleChanged(notifier, notification, node);

		} else if (feature == TablePackage.Literals.GRID__COLUMNS) {
			notifyGridChanged(notifier, notification, node);
		}
	}

	protected void notifyGridChanged(IChangeNotifier notifier, IViewerNotification notification, Tuple node) {
		Grid grid = (Grid) node.eContainer();
		// The wrapper keeps the original event type and values but targets the grid, asking for
		// both a content refresh and a label update.
		notifier.fireNotifyChanged(new ViewerNotification(notification, grid, true, true));
	}

	protected void notifyTupleChanged(IChangeNotifier notifier, IViewerNotification notification, Tuple node) {
		// Firing back into the same notifier re-enters this listener with the tuple as element;
		// returning when the notification already targets this tuple stops the cycle, and the
		// refire asks for a label update only.
		if (notification.getElement() == node) {
			return; // avoid infinite recursive processing
		}
		notifier.fireNotifyChanged(new ViewerNotification(notification, node, false, true));
	}
}
